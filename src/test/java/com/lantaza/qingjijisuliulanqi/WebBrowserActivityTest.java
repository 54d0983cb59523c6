/*
 * Drives WebBrowserActivity in Robolectric through three helpers: open builds the activity from a
 * VIEW intent and runs the page-load callbacks, go types into the address bar and taps Go, and
 * tool opens the tools sheet and taps one cell. Results come from several places: the shadow
 * WebView's loaded URL and its back, forward and reload counts, the preference files the activity
 * writes, the TabManager singleton, started intents and toasts. The static controller refers to
 * the last activity opened, so a test can pause and resume it. TabsActivityTest reuses open and
 * go.
 */
package com.lantaza.qingjijisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.lantaza.qingjijisuliulanqi.activity.DownloadsActivity;
import com.lantaza.qingjijisuliulanqi.activity.ToolsSheetDialog;
import com.lantaza.qingjijisuliulanqi.activity.WebBrowserActivity;
import com.lantaza.qingjijisuliulanqi.model.TabManager;
import com.lantaza.qingjijisuliulanqi.utils.BrowserSettings;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import stub.hotlist.HotListServer;

/** The browser's bar and the tools sheet, through WebBrowserClickListener. */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserActivityTest {
    /**
     * Set only by the download step, so it stays null in other tests, hence the check in tearDown.
     */
    private HttpServer server;
    /**
     * Static because open is static; each call to open replaces it.
     */
    private static ActivityController<WebBrowserActivity> controller;

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        // The default night mode is process-wide, so it is reset after each test to keep a night
        // mode set in one test out of the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    static WebBrowserActivity open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("url", url).putExtra("title", "start");
        controller = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup();
        WebBrowserActivity activity = controller.get();
        // Runs the WebViewClient load callbacks for the current URL, as a finished real load
        // would.
        shadowOf((WebView) activity.findViewById(R.id.webView)).performSuccessfulPageLoadClientCallbacks();
        return activity;
    }

    static void go(WebBrowserActivity activity, String input) {
        ((EditText) activity.findViewById(R.id.etAddress)).setText(input);
        activity.findViewById(R.id.btnGo).performClick();
        // Idling lets anything the Go click posted to the main thread run before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the application's private preference file of that name, such as the history and
     * bookmarks files the activity writes.
     */
    static SharedPreferences prefs(String name) {
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void browsingNavigatesRecordsHistoryAndHonoursModes() throws Exception {
        WebBrowserActivity activity = open("https://start.example/");
        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://start.example/", shadow.getLastLoadedUrl());

        go(activity, "hello world");
        assertEquals("https://www.baidu.com/s?wd=hello%20world", shadow.getLastLoadedUrl());
        go(activity, "news.example.com/a");
        assertEquals("https://news.example.com/a", shadow.getLastLoadedUrl());
        // Both navigations are recorded, so the count is 2, and the second entry, h_url_1, is the
        // page; the current tab's URL follows the navigation too.
        assertEquals(2, prefs("history").getInt("count", 0));
        assertEquals("https://news.example.com/a", prefs("history").getString("h_url_1", ""));
        assertEquals("https://news.example.com/a", TabManager.getInstance().getTabs().get(0).url);

        // Two pushed entries give the shadow WebView a history to move through; each nav button is
        // then checked by its invocation count rising to 1.
        shadow.pushEntryToHistory("https://start.example/");
        shadow.pushEntryToHistory("https://news.example.com/a");
        activity.findViewById(R.id.btnNavBack).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        activity.findViewById(R.id.btnNavForward).performClick();
        assertEquals(1, shadow.getGoForwardInvocations());
        activity.findViewById(R.id.btnNavReload).performClick();
        assertEquals(1, shadow.getReloadInvocations());

        activity.findViewById(R.id.btnBookmark).performClick();
        assertEquals("https://news.example.com/a", prefs("bookmarks").getString("bm_url_0", ""));
        activity.findViewById(R.id.btnShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        // Settings are changed and saved from outside, then pause and resume must make the
        // activity apply them: JavaScript off and text zoom at 150.
        BrowserSettings settings = BrowserSettings.load(activity);
        settings.javaScriptEnabled = false;
        settings.fontSize = 150;
        settings.save(activity);
        controller.pause().resume();
        assertFalse(webView.getSettings().getJavaScriptEnabled());
        assertEquals(150, webView.getSettings().getTextZoom());

        // PC mode swaps in a desktop user agent and is saved, so a fresh load of the settings
        // reports it on.
        activity.togglePcMode();
        assertTrue(webView.getSettings().getUserAgentString().contains("Windows"));
        assertTrue(BrowserSettings.load(activity).pcMode);

        // While incognito a navigation is not recorded, so the history count stays at 2 and the
        // incognito label shows; the mode is switched off again before the download.
        activity.toggleIncognito();
        go(activity, "https://secret.example/");
        assertEquals(2, prefs("history").getInt("count", 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvIncognito).getVisibility());
        activity.toggleIncognito();

        // A local server on a free port (0) serves one hot-list row; the page loaded from it is
        // then downloaded after the confirm dialog.
        server = HotListServer.start(0, Collections.singletonList(new String[]{"t", "u", "1", "p"}));
        String file = "http://127.0.0.1:" + server.getAddress().getPort() + HotListServer.BAIDU_PATH;
        go(activity, file);
        activity.findViewById(R.id.btnDownload).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The download finishes off the main thread, so the loop polls up to 100 times, 50 ms
        // apart (about 5 seconds), and idles the looper each time so the completion toast can
        // post.
        for (int i = 0; i < 100 && !ShadowToast.getTextOfLatestToast().startsWith("下载完成"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载完成"));
        // The first file in the download directory must hold the served body, which contains the
        // hotScore field.
        File[] files = DownloadsActivity.downloadDir(activity).listFiles();
        assertTrue(new String(Files.readAllBytes(files[0].toPath()), "UTF-8").contains("hotScore"));

        // Given a Content-Disposition filename, the confirmation dialog's message must start with
        // that name on its own line.
        shadow.getDownloadListener().onDownloadStart("https://files.example/get?f=report-2026.pdf", "",
                "attachment; filename=\"report-2026.pdf\"", "application/pdf", 10);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("report-2026.pdf\n"));
    }

    /** Opens the sheet from the menu button and taps tool index. */
    static void tool(WebBrowserActivity activity, int index) {
        // The sheet is a fragment tagged "tools"; idling lets its transaction commit before the
        // lookup, and the grid must hold 14 cells, so index runs from 0 to 13.
        activity.findViewById(R.id.btnNavMenu).performClick();
        ShadowLooper.idleMainLooper();
        ToolsSheetDialog sheet = (ToolsSheetDialog) activity.getSupportFragmentManager().findFragmentByTag("tools");
        GridLayout grid = sheet.getView().findViewById(R.id.gridTools);
        assertEquals(14, grid.getChildCount());
        // Idling after the tap lets the tool's posted work, such as starting an activity, happen
        // before the caller checks it.
        grid.getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void toolsSheetRunsEachToolFromTheBrowser() {
        WebBrowserActivity activity = open("https://start.example/");
        go(activity, "https://page.example/");
        // Entry 0 is null because tool 0 saves a bookmark instead of starting an activity; entries
        // 1 to 4 name the activities that tools 1 to 4 start.
        String[] started = {null, "BookmarksActivity", "HistoryActivity", "DownloadsActivity", "ScanActivity"};
        tool(activity, 0);
        assertEquals("https://page.example/", prefs("bookmarks").getString("bm_url_0", ""));
        for (int i = 1; i <= 4; i++) {
            tool(activity, i);
            assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith(started[i]));
        }
        tool(activity, 5);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        tool(activity, 6);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutFind).getVisibility());
        // The reload count is taken before tool 7, so the check isolates exactly one added reload.
        int reloads = shadowOf((WebView) activity.findViewById(R.id.webView)).getReloadInvocations();
        tool(activity, 7);
        assertEquals(reloads + 1, shadowOf((WebView) activity.findViewById(R.id.webView)).getReloadInvocations());
        tool(activity, 8);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("截图已保存"));
        tool(activity, 9);
        assertEquals("已进入无痕模式", ShadowToast.getTextOfLatestToast());
        tool(activity, 10);
        assertEquals("PC模式已开启", ShadowToast.getTextOfLatestToast());
        // Tool 12 must start an intent with navigate_to_mine set; a fresh page is then opened for
        // the last two tools.
        tool(activity, 12);
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("navigate_to_mine", false));
        activity = open("https://start.example/");
        tool(activity, 13);
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("SettingsActivity"));
        // The tab count is taken before the night-mode tool, so a recreated page that opened an
        // extra tab would fail the check below.
        int tabs = TabManager.getInstance().getTabCount();
        tool(activity, 11);
        assertTrue(BrowserSettings.load(activity).nightMode);
        assertEquals("the recreated page keeps its tab", tabs, TabManager.getInstance().getTabCount());
    }
}
