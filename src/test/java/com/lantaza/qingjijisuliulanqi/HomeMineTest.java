/*
 * Drives MainActivity's home page and Mine page through their views. On Home it checks the
 * hot-list rows, switching tabs, retrying after a failed load, and quick links and searches that
 * start WebBrowserActivity. On Mine it checks the rows that start the document, info, about and
 * feedback screens, and that the feedback event reaches the backend. It also checks that only the
 * shown fragment survives recreation and that the consent dialog's link opens WebViewActivity.
 * Each navigation check taps a view, then calls started or next with the expected activity class.
 */
package com.lantaza.qingjijisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivatec.gremorelib.fk.bean.ReportDeviceBean;
import com.lantaza.qingjijisuliulanqi.activity.AboutActivity;
import com.lantaza.qingjijisuliulanqi.activity.CollectedInfoActivity;
import com.lantaza.qingjijisuliulanqi.activity.DocViewActivity;
import com.lantaza.qingjijisuliulanqi.activity.FeedbackActivity;
import com.lantaza.qingjijisuliulanqi.activity.MainActivity;
import com.lantaza.qingjijisuliulanqi.activity.SplashActivity;
import com.lantaza.qingjijisuliulanqi.activity.WebBrowserActivity;
import com.lantaza.qingjijisuliulanqi.activity.WebViewActivity;
import com.lantaza.qingjijisuliulanqi.api.DataFetcher;
import com.lantaza.qingjijisuliulanqi.fragment.HomeFragment;
import com.lantaza.qingjijisuliulanqi.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The home page (search, quick links, hot lists) and the Mine page. */
public class HomeMineTest extends AppTestBase {

    /**
     * Builds and sets up a fresh MainActivity, then idles 300 ms so work posted during setup runs
     * before the test touches views.
     */
    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        return main;
    }

    /** Waits for the hot list's HTTP answer; returns the list's titles. */
    static String rows(MainActivity main) {
        RecyclerView news = main.findViewById(R.id.rvNews);
        StringBuilder sb = new StringBuilder();
        // Polls up to 50 times at 100 ms until at least one row is attached. Each row appends its
        // title and a ';', so two rows give "热点一;热点二;" and the error row gives its single text.
        for (int i = 0; i < 50 && sb.length() == 0; i++) {
            await(100);
            for (int j = 0; j < news.getChildCount(); j++) {
                sb.append(((TextView) news.getChildAt(j).findViewById(R.id.tvNewsTitle)).getText()).append(';');
            }
        }
        return sb.toString();
    }

    /**
     * The row must already be attached: getChildAt returns null past the child count.
     */
    static Intent openNews(MainActivity main, int row) {
        ((RecyclerView) main.findViewById(R.id.rvNews)).getChildAt(row).performClick();
        return started(main, WebBrowserActivity.class);
    }

    @Test
    public void homeSearchesOpensLinksAndShowsHotLists() {
        MainActivity main = main();
        assertEquals("热点一;热点二;", rows(main));
        assertEquals("https://example.com/2", openNews(main, 1).getStringExtra("url"));
        // The second tab loads the same two titles, from neteaseNewsUrl.
        main.findViewById(R.id.tvNeteaseTab).performClick();
        assertEquals("热点一;热点二;", rows(main));
        String netease = DataFetcher.neteaseNewsUrl;
        // Nothing is expected to listen on loopback port 1, so the fetch fails and the list shows
        // only the retry row.
        DataFetcher.neteaseNewsUrl = "http://127.0.0.1:1/none";
        main.findViewById(R.id.tvNeteaseTab).performClick();
        assertEquals("加载失败，点击重试;", rows(main));
        // The URL is restored before tapping the retry row, so the retry succeeds. Because the
        // field is static, later tests also see the working URL again.
        DataFetcher.neteaseNewsUrl = netease;
        ((RecyclerView) main.findViewById(R.id.rvNews)).getChildAt(0).performClick();
        assertEquals("热点一;热点二;", rows(main));

        ((RecyclerView) main.findViewById(R.id.rvQuickLinks)).getChildAt(0).performClick();
        // Quick link 0 must carry both url and title extras into WebBrowserActivity.
        Intent link = started(main, WebBrowserActivity.class);
        assertEquals("https://www.baidu.com", link.getStringExtra("url"));
        assertEquals("百度", link.getStringExtra("title"));

        EditText search = main.findViewById(R.id.etSearch);
        search.setText("猫");
        main.findViewById(R.id.btnSearch).performClick();
        // endRewardAd sits between the tap and reading the started intent, so the browser is
        // expected to start only after the ad ends.
        endRewardAd();
        // Plain text becomes a search URL with the term percent-encoded as UTF-8 (猫 is the three
        // bytes E7 8C AB). The search box is cleared afterwards.
        assertEquals("https://www.baidu.com/s?wd=%E7%8C%AB", started(main, WebBrowserActivity.class).getStringExtra("url"));
        assertEquals("", search.getText().toString());
        search.setText("news.163.com/a");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        endRewardAd();
        assertEquals("https://news.163.com/a", started(main, WebBrowserActivity.class).getStringExtra("url"));
    }

    @Test
    public void mineOpensDocumentsAboutAndSendsFeedback() {
        MainActivity main = main();
        main.findViewById(R.id.btnMine).performClick();
        idle(300);
        // docs and types are parallel arrays: the row at index i must start DocViewActivity with
        // types[i] as its type extra.
        int[] docs = {R.id.itemUserAgreement, R.id.itemPrivacy, R.id.itemShared};
        String[] types = {"user", "privacy", "shared"};
        for (int i = 0; i < docs.length; i++) {
            main.findViewById(docs[i]).performClick();
            assertEquals(types[i], started(main, DocViewActivity.class).getStringExtra("type"));
        }
        main.findViewById(R.id.itemCollected).performClick();
        started(main, CollectedInfoActivity.class);
        main.findViewById(R.id.itemAbout).performClick();
        started(main, AboutActivity.class);

        main.findViewById(R.id.itemFeedback).performClick();
        // next returns the started FeedbackActivity instance, so the test can use its views.
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        // Submitting with empty content only shows a toast and keeps the screen open.
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        feedback.findViewById(R.id.btnComplaint).performClick();
        // 0xFFFFFFFF is opaque white, the text color the tapped type button takes when selected.
        assertEquals(0xFFFFFFFF, ((TextView) feedback.findViewById(R.id.btnComplaint)).getCurrentTextColor());
        ((EditText) feedback.findViewById(R.id.etContent)).setText("页面打不开");
        ((EditText) feedback.findViewById(R.id.etContact)).setText("qq 123");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        // The event is sent asynchronously. info1 joins the selected type's label, the content and
        // the contact with '#', so "广告投诉#页面打不开#qq 123" proves the complaint type was the one
        // chosen.
        boolean received = false;
        for (int i = 0; i < 50 && !received; i++) {
            await(100);
            for (ReportDeviceBean e : backend.events) {
                received |= "FeedbackEvent".equals(e.eventName) && "广告投诉#页面打不开#qq 123".equals(e.info1);
            }
        }
        assertTrue(received);
    }

    @Test
    public void recreatedMainKeepsTheShownPageOnly() {
        // recreate simulates a configuration change. After it the fragment manager must hold only
        // the page that was showing, not both pages.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(300);
        controller.recreate();
        List<Fragment> shown = controller.get().getSupportFragmentManager().getFragments();
        assertTrue(shown.size() == 1 && shown.get(0) instanceof HomeFragment);
        // navigateToMine switches pages directly, and after the second recreate only MineFragment
        // may remain.
        controller.get().navigateToMine();
        idle(300);
        controller.recreate();
        shown = controller.get().getSupportFragmentManager().getFragments();
        assertTrue(shown.size() == 1 && shown.get(0) instanceof MineFragment);
    }

    @Test
    public void policyLinkOpensInWebView() {
        // The splash shows dialogs over time, so this polls up to 50 times at 200 ms for a showing
        // dialog that has a tv_desc view, which marks it as the consent dialog.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = null;
        for (int i = 0; i < 50 && consent == null; i++) {
            idle(200);
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.tv_desc) != null) consent = d;
        }
        // Calls the first ClickableSpan's onClick directly, as a tap on the link would. The title
        // check below shows this span is the user agreement.
        TextView desc = consent.findViewById(R.id.tv_desc);
        ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class)[0].onClick(desc);
        WebViewActivity web = next(splash, WebViewActivity.class);
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        // The WebView must have loaded exactly the url extra it was started with.
        assertEquals(web.getIntent().getStringExtra("url"), shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        web.findViewById(R.id.btnBack).performClick();
        assertTrue(web.isFinishing());
    }
}
