/*
 * Walks one user session through the whole app and prints what each screen shows rather than
 * asserting on it. Each new screen is built from the intent the previous one started. show and
 * collect flatten a window into one line of text, tap clicks and then idles, and toast prints a
 * toast only when its text differs from the one held in lastToast. launch, main and backTo move
 * between screens; main keeps an ActivityController so the home screen can be resumed later. start
 * runs the steps in a fixed order and then calls browse, and later steps depend on earlier ones:
 * the PIN set in the lock step is what the second launch and the lock sheet ask for.
 */
package com.lantaza.qingjijisuliulanqi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivatec.gremorelib.fk.bean.ReportDeviceBean;
import com.lantaza.qingjijisuliulanqi.activity.BookmarksActivity;
import com.lantaza.qingjijisuliulanqi.activity.DownloadsActivity;
import com.lantaza.qingjijisuliulanqi.activity.FeedbackActivity;
import com.lantaza.qingjijisuliulanqi.activity.HistoryActivity;
import com.lantaza.qingjijisuliulanqi.activity.MainActivity;
import com.lantaza.qingjijisuliulanqi.activity.PrivacyLockSetupActivity;
import com.lantaza.qingjijisuliulanqi.activity.PrivacyLockVerifyActivity;
import com.lantaza.qingjijisuliulanqi.activity.ScanActivity;
import com.lantaza.qingjijisuliulanqi.activity.SettingsActivity;
import com.lantaza.qingjijisuliulanqi.activity.SplashActivity;
import com.lantaza.qingjijisuliulanqi.activity.TabsActivity;
import com.lantaza.qingjijisuliulanqi.activity.WebBrowserActivity;
import com.lantaza.qingjijisuliulanqi.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start: launches SplashActivity with the stand-in servers running and walks a user
 * through the app, printing what each screen shows. Not part of the test run (see README).
 */
public class AppStart extends AppTestBase {
    /**
     * Text of the latest toast already seen by toast(). Calling toast() again before a new toast
     * appears therefore prints nothing.
     */
    private String lastToast;

    /** Prints the visible texts (and the words of icon buttons) of a window, in order. */
    static void show(String screen, View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        System.out.println("[" + screen + "] " + sb);
    }

    /**
     * Appends views depth first in child order and skips any view that is not VISIBLE, together
     * with its whole subtree. An EditText shows its text in brackets, or its hint when empty. A
     * CompoundButton shows a bracketed word for its checked state. Other TextViews appear only
     * when non-empty, and an ImageView only when it has a content description. EditText and
     * CompoundButton are tested before TextView because both are TextViews too.
     */
    static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            sb.append(e.length() > 0 ? "[" + e.getText() + "]" : "[" + e.getHint() + "]").append(" | ");
        } else if (v instanceof CompoundButton) {
            sb.append(((CompoundButton) v).isChecked() ? "[开]" : "[关]").append(" | ");
        } else if (v instanceof TextView && ((TextView) v).length() > 0) {
            sb.append(((TextView) v).getText()).append(" | ");
        } else if (v instanceof ImageView && v.getContentDescription() != null) {
            sb.append("(").append(v.getContentDescription()).append(") | ");
        }
        // A group's children are still visited after the group itself has printed something.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    static void show(String screen, Activity activity) {
        show(screen, activity.getWindow().getDecorView());
    }

    void toast() {
        String text = ShadowToast.getTextOfLatestToast();
        // null means no toast has been shown yet, and nothing is printed then.
        if (text != null && !text.equals(lastToast)) System.out.println("  toast: " + text);
        lastToast = text;
    }

    static void tap(String what, View v) {
        System.out.println("  tap " + what);
        v.performClick();
        // Idles 300 ms of looper time so that work posted by the click handler runs before the
        // next step reads the screen.
        idle(300);
    }

    /** Watches the reward ad (a stand-in dialog) to its end and closes it. */
    void watchAd() {
        toast();
        // endRewardAd returns null when no showing dialog has a close text, and then nothing is
        // printed.
        Dialog ad = endRewardAd();
        if (ad != null) show("Ad (closed)", ad.getWindow().getDecorView());
    }

    static Intent opened(Activity from) {
        // Consumes the next started intent, so a later opened or next on the same activity sees
        // the one after it. The started intent must be explicit, because its component name is
        // read.
        Intent intent = shadowOf(from).getNextStartedActivity();
        System.out.println("  -> opens " + intent.getComponent().getShortClassName() + " " + (intent.getExtras() == null ? "" : intent.getExtras()));
        return intent;
    }

    static View sheet(FragmentActivity host, String tag) {
        // requireView throws unless the fragment with this tag already has its view, so the sheet
        // must already have been opened by an earlier tap.
        return ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    SplashActivity launch(boolean readAgreement) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("Splash", splash);
        // Up to 150 passes of 200 ms. With readAgreement set, it follows the agreement link into
        // the WebView screen and taps back before it agrees.
        for (int i = 0; i < 150 && !splash.isFinishing(); i++) {
            idle(200);
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.btn_agree) != null) {
                show("Consent", d.getWindow().getDecorView());
                if (readAgreement) {
                    TextView desc = d.findViewById(R.id.tv_desc);
                    System.out.println("  tap 用户协议 link");
                    ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class)[0].onClick(desc);
                    WebViewActivity web = next(splash, WebViewActivity.class);
                    show("WebView", web);
                    System.out.println("  page: " + shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
                    tap("back", web.findViewById(R.id.btnBack));
                }
                tap("同意", d.findViewById(R.id.btn_agree));
                show("Splash", splash);
            }
        }
        // Unlike the launch in the tests, this one does not assert that the splash finished; the
        // caller's next step fails instead if no screen was started.
        return splash;
    }

    /** Opens Main from the given screen, keeping its controller so that it can be returned to. */
    static ActivityController<MainActivity> main(Activity from) {
        // started asserts that the next intent targets MainActivity, and building from that intent
        // keeps its extras. await then lets the home screen's HTTP requests to the hot-list server
        // finish and post their results.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, started(from, MainActivity.class)).setup();
        await(500);
        return main;
    }

    /** Comes back to a screen that another one covered. */
    static void backTo(ActivityController<?> screen) {
        // Pausing and then resuming runs the screen's resume path again, so it can show changes
        // that were made while another screen covered it.
        screen.pause().resume();
        idle(300);
    }

    @Test
    public void start() {
        System.out.println("== Launch");
        ActivityController<MainActivity> mainScreen = main(launch(true));
        MainActivity main = mainScreen.get();
        show("Home", main);

        System.out.println("== Home: hot lists, search, quick links");
        tap("网易新闻", main.findViewById(R.id.tvNeteaseTab));
        await(500);
        show("Home", main.findViewById(R.id.rvNews));
        ((RecyclerView) main.findViewById(R.id.rvNews)).getChildAt(0).performClick();
        opened(main);
        EditText search = main.findViewById(R.id.etSearch);
        search.setText("猫");
        tap("搜索 with 猫", main.findViewById(R.id.btnSearch));
        // Each search is followed by watchAd, which closes the reward ad when one shows, before
        // the started page is read.
        watchAd();
        opened(main);
        search.setText("news.163.com");
        tap("搜索 with news.163.com", main.findViewById(R.id.btnSearch));
        watchAd();
        opened(main);
        // The child index decides which link is tapped; the name is only text for the log.
        tap("quick link 知乎", ((RecyclerView) main.findViewById(R.id.rvQuickLinks)).getChildAt(3));
        opened(main);

        System.out.println("== Privacy lock: set a PIN from the home lock sheet");
        tap("未锁", main.findViewById(R.id.btnLock));
        show("Lock sheet", sheet(main, "lock_quick_sheet"));
        tap("开启隐私锁", sheet(main, "lock_quick_sheet").findViewById(R.id.btnSetup));
        PrivacyLockSetupActivity setup = next(main, PrivacyLockSetupActivity.class);
        show("Lock setup", setup);
        tap("数字密码", setup.findViewById(R.id.btnPinLock));
        System.out.println("  type 1234");
        // The PIN is typed twice: once to set it and once to confirm it.
        tapPin(setup.findViewById(R.id.pinPad), "1234");
        show("Lock setup", setup);
        System.out.println("  type 1234");
        tapPin(setup.findViewById(R.id.pinPad), "1234");
        toast();
        // Resumes the home controller that main() kept, so the header reflects the lock that was
        // just set.
        backTo(mainScreen);
        show("Home", main.findViewById(R.id.layoutHeader));

        System.out.println("== Launch again: the lock check");
        // The agreement is not read this time. next asserts that, with the lock on, the splash
        // leads to the lock check instead of home.
        PrivacyLockVerifyActivity verify = next(launch(false), PrivacyLockVerifyActivity.class);
        show("Lock check", verify);
        ((TextView) verify.findViewById(R.id.tvHint)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void afterTextChanged(Editable s) { System.out.println("  hint: " + s); }
        });
        System.out.println("  type 9999");
        tapPin(verify.findViewById(R.id.pinPad), "9999");
        System.out.println("  type 1234");
        tapPin(verify.findViewById(R.id.pinPad), "1234");
        // Builds a new home screen from the intent the lock check started and replaces mainScreen,
        // so later backTo calls resume this one.
        mainScreen = main(verify);
        main = mainScreen.get();
        show("Home", main.findViewById(R.id.layoutHeader));

        System.out.println("== Lock sheet: turn the lock off with the PIN");
        tap("已锁", main.findViewById(R.id.btnLock));
        show("Lock sheet", sheet(main, "lock_quick_sheet"));
        tap("关闭隐私锁", sheet(main, "lock_quick_sheet").findViewById(R.id.btnDisable));
        System.out.println("  type 1234");
        // The pad used is the one inside the lock sheet. It must receive the PIN set earlier in
        // this run.
        tapPin(sheet(main, "lock_quick_sheet").findViewById(R.id.pinPad), "1234");
        toast();
        show("Home", main.findViewById(R.id.layoutHeader));

        System.out.println("== Settings (menu -> 设置)");
        tap("菜单", main.findViewById(R.id.btnMenu));
        // Settings is the fourteenth cell (index 13) of the tools grid.
        tap("设置", ((ViewGroup) sheet(main, "tools_sheet").findViewById(R.id.gridTools)).getChildAt(13));
        SettingsActivity settings = next(main, SettingsActivity.class);
        show("Settings", settings);
        tap("搜索引擎", settings.findViewById(R.id.itemSearchEngine));
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("  pick 必应");
        // Clicks list position 1, the second entry; the view argument is null because nothing
        // reads it here.
        list.getListView().performItemClick(null, 1, 1);
        idle(300);
        toast();
        tap("字体大小", settings.findViewById(R.id.itemFontSize));
        System.out.println("  pick 大 (120%)");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        idle(300);
        tap("无图模式", settings.findViewById(R.id.switchNoImage));
        tap("PC 模式", settings.findViewById(R.id.switchPcMode));
        tap("清除历史记录", settings.findViewById(R.id.itemClearHistory));
        // Confirms the clear through the dialog's positive button.
        tap("清除", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        toast();
        show("Settings", settings);
        tap("back", settings.findViewById(R.id.btnBack));
        backTo(mainScreen);

        System.out.println("== Mine and feedback");
        tap("我的", main.findViewById(R.id.btnMine));
        show("Mine", main.findViewById(R.id.fragmentContainer));
        tap("意见反馈", main.findViewById(R.id.itemFeedback));
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        show("Feedback", feedback);
        // Submits once with both fields empty, then again after filling them.
        tap("提交 (empty)", feedback.findViewById(R.id.btnSubmit));
        toast();
        ((EditText) feedback.findViewById(R.id.etContent)).setText("页面打不开");
        ((EditText) feedback.findViewById(R.id.etContact)).setText("qq 123");
        System.out.println("  type 页面打不开, qq 123");
        tap("提交", feedback.findViewById(R.id.btnSubmit));
        toast();
        // await gives the upload time to reach the backend. Every event named FeedbackEvent that
        // the backend recorded is printed with its info1.
        await(1000);
        for (ReportDeviceBean e : backend.events) {
            if ("FeedbackEvent".equals(e.eventName)) System.out.println("  backend got FeedbackEvent: " + e.info1);
        }
        tap("关于我们", main.findViewById(R.id.itemAbout));
        opened(main);

        browse(main);
    }

    /** Taps tool index of the browser's tools sheet. */
    static void tool(WebBrowserActivity browser, String name, int index) {
        // Opens the nav menu first. The tools sheet is looked up again by its tag after that tap,
        // so the sheet currently shown is the one used.
        tap("菜单", browser.findViewById(R.id.btnNavMenu));
        tap(name, ((ViewGroup) sheet(browser, "tools").findViewById(R.id.gridTools)).getChildAt(index));
    }

    static void go(WebBrowserActivity browser, String input) {
        ((EditText) browser.findViewById(R.id.etAddress)).setText(input);
        tap("前往 with " + input, browser.findViewById(R.id.btnGo));
        // Prints the URL the WebView was last told to load, which shows what the address input was
        // turned into.
        System.out.println("  page: " + shadowOf((android.webkit.WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** The browser and the screens it opens: tabs, tools, history, bookmarks, downloads, scan. */
    void browse(MainActivity main) {
        System.out.println("== Browser (home -> quick link)");
        tap("首页", main.findViewById(R.id.btnHome));
        tap("quick link 百度", ((RecyclerView) main.findViewById(R.id.rvQuickLinks)).getChildAt(0));
        WebBrowserActivity browser = next(main, WebBrowserActivity.class);
        // Runs the WebView client's success callbacks for the first page; the shadow WebView does
        // not run them when a URL is loaded.
        shadowOf((android.webkit.WebView) browser.findViewById(R.id.webView)).performSuccessfulPageLoadClientCallbacks();
        show("Browser", browser);
        go(browser, "天气");
        go(browser, "news.163.com");
        tap("后退", browser.findViewById(R.id.btnNavBack));
        tap("收藏", browser.findViewById(R.id.btnBookmark));
        toast();
        tap("分享", browser.findViewById(R.id.btnShare));
        // Only the action of the share intent is printed, because it may have no component.
        System.out.println("  -> " + shadowOf(browser).getNextStartedActivity().getAction());
        tool(browser, "查找", 6);
        show("Find bar", browser.findViewById(R.id.layoutFind));
        tool(browser, "截屏", 8);
        toast();
        tool(browser, "PC模式", 10);
        toast();
        tool(browser, "无痕", 9);
        toast();
        show("Browser", browser.findViewById(R.id.layoutHeader));
        go(browser, "https://secret.example/");
        tool(browser, "无痕", 9);
        toast();
        // The download URL points at the local hot-list server's Baidu path, so the download
        // receives a real HTTP response; await lets it run before the toast is read.
        String file = "http://127.0.0.1:" + hotLists.getAddress().getPort() + stub.hotlist.HotListServer.BAIDU_PATH;
        go(browser, file);
        tap("下载", browser.findViewById(R.id.btnDownload));
        Dialog confirm = ShadowDialog.getLatestDialog();
        show("Download", confirm.getWindow().getDecorView());
        tap("下载", ((AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE));
        await(1000);
        toast();

        System.out.println("== Tabs");
        tap("标签页", browser.findViewById(R.id.btnNavTabs));
        TabsActivity tabs = next(browser, TabsActivity.class);
        show("Tabs", tabs);
        tap("无痕标签页", tabs.findViewById(R.id.btnNewIncognito));
        opened(tabs);
        System.out.println("  back to the page, which browses on: its tab follows");
        // Browses on in the same browser object, which the tabs screen did not replace.
        go(browser, "https://news.example/after-tabs");
        tap("标签页", browser.findViewById(R.id.btnNavTabs));
        // TabsActivityTest.list picks the tab list out of the newly built tabs screen, so only
        // that list is printed.
        show("Tabs", TabsActivityTest.list(next(browser, TabsActivity.class)));

        System.out.println("== History, bookmarks, downloads (browser menu)");
        tool(browser, "历史", 2);
        HistoryActivity history = next(browser, HistoryActivity.class);
        show("History", history);
        // Clearing takes two taps: the clear button, then the positive button of its confirm
        // dialog.
        tap("清空", history.findViewById(R.id.btnClear));
        tap("清空", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        show("History", history);
        tool(browser, "书签", 1);
        show("Bookmarks", next(browser, BookmarksActivity.class));
        tool(browser, "下载", 3);
        DownloadsActivity downloads = next(browser, DownloadsActivity.class);
        show("Downloads", downloads);
        // Chip index 1 filters the files, and only the file list is printed afterwards.
        tap("图片", ((ViewGroup) downloads.findViewById(R.id.layoutChips)).getChildAt(1));
        show("Downloads", downloads.findViewById(R.id.rvFiles));

        System.out.println("== Scan (browser menu -> 扫码)");
        tool(browser, "扫码", 4);
        ScanActivity scan = next(browser, ScanActivity.class);
        show("Scan", scan);
        tap("相册", scan.findViewById(R.id.btnAlbum));
        watchAd();
        // The album picker is started for a result. The test answers it with RESULT_OK and an
        // image Uri from ScanActivityTest.qrImage, built from the text passed in.
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        try {
            System.out.println("  pick an image with a QR code of https://example.com/qr");
            shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(ScanActivityTest.qrImage("https://example.com/qr")));
        } catch (Exception e) {
            // Checked exceptions from building the image or delivering the result are rethrown
            // unchecked, so the test fails on them.
            throw new IllegalStateException(e);
        }
        Dialog result = ShadowDialog.getLatestDialog();
        show("Scan result", result.getWindow().getDecorView());
        // The result dialog's positive button opens the decoded link, and opened prints the intent
        // it started.
        tap("打开", ((AlertDialog) result).getButton(Dialog.BUTTON_POSITIVE));
        opened(scan);
    }
}
