/*
 * Runs one browser page in a WebView for one tab, chosen by the intent extras tab_id, url, title
 * and incognito. onCreate resolves or creates that tab through TabManager, wires the bar buttons,
 * clients and back handling, applies settings, then loads the URL or focuses the address bar.
 * Loads flow through loadUrl into the WebView, and BrowserClient feeds page events back to update
 * currentUrl, currentTitle, the tab and the "history" preferences. onResume reloads
 * BrowserSettings and reapplies them. Downloads go through a confirm dialog to startDownload on
 * its own thread, and screenshots are written into the same download folder.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.lantaza.qingjijisuliulanqi.R;
import com.lantaza.qingjijisuliulanqi.model.TabItem;
import com.lantaza.qingjijisuliulanqi.model.TabManager;
import com.lantaza.qingjijisuliulanqi.utils.BrowserSettings;
import com.lantaza.qingjijisuliulanqi.utils.SystemBarUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The browser: one WebView page per tab, opened with the extras url, title, tab_id and
 * incognito. It applies BrowserSettings on every resume, keeps TabManager's tab current and
 * writes each finished page into the "history" file unless incognito.
 */
public class WebBrowserActivity extends BaseActivity {

    /**
     * applySettings uses this string only while settings.pcMode is on; otherwise it passes null,
     * which restores the WebView's default user agent.
     */
    private static final String PC_USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) "
            + "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
    /**
     * shouldInterceptRequest matches these entries as suffixes of the request host, so subdomains
     * of an entry are caught as well.
     */
    private static final String[] AD_HOSTS = {"doubleclick.net", "googlesyndication.com",
            "googleadservices.com", "pos.baidu.com", "cpro.baidu.com", "union.baidu.com"};

    private WebView webView;
    private EditText etAddress;
    private ProgressBar progressBar;
    private View layoutFind;
    private BrowserSettings settings;
    private TabManager tabManager;
    /**
     * Can be swapped by takeLiveTab for the instance TabManager currently holds under the same id,
     * so tab edits land in the list that save writes.
     */
    private TabItem tab;
    /**
     * True when either the intent extra or the saved setting is on. It drives the cache mode,
     * cookie acceptance, the incognito badge and whether history is written.
     */
    private boolean incognito;
    /**
     * An empty value means nothing has loaded yet; the bookmark, share and download handlers
     * return early on it.
     */
    private String currentUrl = "";
    private String currentTitle = "";

    /**
     * The bar handlers are static and take the activity as a parameter; each one acts only on that
     * instance's views and state.
     */
    public static void onNavBackClick(WebBrowserActivity activity, View view) {
        if (activity.webView.canGoBack()) activity.webView.goBack();
    }

    public static void onNavForwardClick(WebBrowserActivity activity, View view) {
        if (activity.webView.canGoForward()) activity.webView.goForward();
    }

    public static void onNavHomeClick(WebBrowserActivity activity, View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity in the task instead of
        // stacking a new one; finish then closes this page.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void onNavReloadClick(WebBrowserActivity activity, View view) {
        activity.refreshWebView();
    }

    public static void onNavTabsClick(WebBrowserActivity activity, View view) {
        // Tabs are written out before leaving, because a TabManager.load on another screen
        // replaces the in-memory tabs with what was saved.
        activity.tabManager.save(activity);
        activity.startActivity(new Intent(activity, TabsActivity.class));
    }

    public static void onNavMenuClick(WebBrowserActivity activity, View view) {
        ToolsSheetDialog sheet = new ToolsSheetDialog();
        sheet.setCurrentPage(activity.currentUrl, activity.currentTitle);
        sheet.show(activity.getSupportFragmentManager(), "tools");
    }

    /** Same storage as the tools sheet's bookmark: "count" is the next free slot. */
    public static void onNavBookmarkClick(WebBrowserActivity activity, View view) {
        if (activity.currentUrl.isEmpty()) return;
        SharedPreferences bm = activity.getSharedPreferences("bookmarks", MODE_PRIVATE);
        // "count" is both the number of saved bookmarks and the next key suffix. With count 3 this
        // writes bm_title_3 and bm_url_3, then sets count to 4. Saving the same page twice adds
        // two entries.
        int count = bm.getInt("count", 0);
        bm.edit().putString("bm_title_" + count, activity.currentTitle.isEmpty() ? activity.currentUrl : activity.currentTitle)
                .putString("bm_url_" + count, activity.currentUrl)
                .putInt("count", count + 1).apply();
        Toast.makeText(activity, "已添加到收藏", Toast.LENGTH_SHORT).show();
    }

    public static void onNavShareClick(WebBrowserActivity activity, View view) {
        if (activity.currentUrl.isEmpty()) return;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity.currentTitle + " " + activity.currentUrl);
        activity.startActivity(Intent.createChooser(share, "分享"));
    }

    public static void onNavStopClick(WebBrowserActivity activity, View view) {
        activity.webView.stopLoading();
        // The bar is hidden here at once rather than left to onProgressChanged.
        activity.progressBar.setVisibility(View.GONE);
    }

    public static void onNavDownloadClick(WebBrowserActivity activity, View view) {
        // With no disposition or MIME type, the file name shown in the dialog comes from the URL
        // alone.
        if (!activity.currentUrl.isEmpty()) activity.confirmDownload(activity.currentUrl, null, null);
    }

    public static void onNavAddressClick(WebBrowserActivity activity, View view) {
        activity.etAddress.requestFocus();
        activity.etAddress.selectAll();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.etAddress, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void onNavSearchClick(WebBrowserActivity activity, View view) {
        String text = activity.etAddress.getText().toString().trim();
        if (text.isEmpty()) return;
        activity.loadUrl(text.matches("(?i)https?://.*") ? text
                : Patterns.WEB_URL.matcher(text).matches() ? "https://" + text
                : activity.settings.getSearchUrl(text));
    }

    public static void onUrlDialogConfirmed(WebBrowserActivity activity, String url, DialogInterface dialog, int which) {
        activity.startDownload(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarUtil.enableEdgeToEdge(this);
        SystemBarUtil.setLightStatusBar(this, true);
        setContentView(R.layout.activity_web_browser);
        SystemBarUtil.applyStatusBarPadding(findViewById(R.id.layoutHeader));
        SystemBarUtil.applyNavigationBarPadding(findViewById(R.id.layoutBottom));
        webView = findViewById(R.id.webView);
        etAddress = findViewById(R.id.etAddress);
        progressBar = findViewById(R.id.progressBar);
        layoutFind = findViewById(R.id.layoutFind);

        int[] buttons = {R.id.btnNavBack, R.id.btnNavForward, R.id.btnNavHome, R.id.btnNavReload,
                R.id.btnNavTabs, R.id.btnNavMenu, R.id.btnBookmark, R.id.btnShare, R.id.btnStop,
                R.id.btnDownload, R.id.etAddress, R.id.btnGo};
        // Each view receives its index in the buttons array as its mode, so reordering the array
        // changes which mode a view passes to WebBrowserClickListener.
        for (int mode = 0; mode < buttons.length; mode++) {
            findViewById(buttons[mode]).setOnClickListener(new WebBrowserClickListener(this, mode));
        }
        // Any editor action, such as the keyboard's go or enter key, runs the same path as the go
        // button.
        etAddress.setOnEditorActionListener((v, actionId, event) -> {
            onNavSearchClick(this, v);
            return true;
        });

        settings = BrowserSettings.load(this);
        Intent intent = getIntent();
        incognito = intent.getBooleanExtra("incognito", false) || settings.incognitoMode;
        tabManager = TabManager.getInstance();
        tabManager.load(this);
        // A missing or unknown tab_id gives null. A new tab is then created with the intent URL,
        // or "" when there is none. If the intent had no URL, the tab's stored URL is loaded
        // instead, which is how an existing tab reopens its page.
        tab = tabManager.getTab(intent.getStringExtra("tab_id"));
        String url = intent.getStringExtra("url");
        if (tab == null) tab = tabManager.newTab(url != null ? url : "", incognito);
        if (url == null) url = tab.url;
        // A recreated page (night mode) comes back to the same tab.
        intent.putExtra("tab_id", tab.id);
        // The tab is marked active and saved straight away, so other screens that load TabManager
        // see it before any page finishes.
        tabManager.setActiveTab(tab.id);
        tabManager.save(this);
        // A title passed in the intent wins over the tab's stored title.
        currentTitle = intent.getStringExtra("title") != null ? intent.getStringExtra("title") : tab.title;

        webView.setWebViewClient(new BrowserClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // The bar stays visible below 100 percent and disappears at exactly 100.
                progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title is kept as soon as it arrives, so the tools sheet and share can use it
                // before the page finishes.
                currentTitle = title;
            }
        });
        webView.setDownloadListener((dlUrl, userAgent, disposition, mimeType, length) -> confirmDownload(dlUrl, disposition, mimeType));
        // active is zero-based: with active 2 and count 5 the label reads "3/5". Zero matches show
        // "0/0".
        webView.setFindListener((active, count, done) ->
                ((TextView) findViewById(R.id.tvFindCount)).setText(count == 0 ? "0/0" : (active + 1) + "/" + count));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back walks the page history first and leaves the activity only when there is
                // nothing left to go back to.
                if (webView.canGoBack()) webView.goBack();
                else finish();
            }
        });
        applySettings();
        // A blank URL, as with a new empty tab, loads nothing and puts focus in the address bar
        // instead.
        if (url != null && !url.isEmpty()) loadUrl(url);
        else etAddress.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Settings may have changed on the settings screen while this page was hidden.
        settings = BrowserSettings.load(this);
        // Recomputed on every resume, so turning incognito on elsewhere takes effect when this
        // page returns. A true intent extra keeps it on regardless of the setting.
        incognito = settings.incognitoMode || getIntent().getBooleanExtra("incognito", false);
        // After settings are reapplied, the tabs button shows the tab count, never less than 1.
        applySettings();
        ((TextView) findViewById(R.id.btnNavTabs)).setText(String.valueOf(Math.max(1, tabManager.getTabCount())));
    }

    /**
     * Copies every BrowserSettings field onto the WebView; it can run repeatedly because each call
     * sets all values again. DOM storage is always on, and no-image mode both stops automatic
     * image loading and blocks network images.
     */
    private void applySettings() {
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(settings.javaScriptEnabled);
        ws.setDomStorageEnabled(true);
        ws.setLoadsImagesAutomatically(!settings.noImageMode);
        ws.setBlockNetworkImage(settings.noImageMode);
        ws.setTextZoom(settings.fontSize);
        ws.setUserAgentString(settings.pcMode ? PC_USER_AGENT : null);
        ws.setUseWideViewPort(settings.pcMode);
        ws.setLoadWithOverviewMode(settings.pcMode);
        // In incognito the cache is bypassed for loads. CookieManager is a process-wide singleton,
        // so refusing cookies here applies to every WebView in the app, not just this tab.
        ws.setCacheMode(incognito ? WebSettings.LOAD_NO_CACHE : WebSettings.LOAD_DEFAULT);
        CookieManager.getInstance().setAcceptCookie(!incognito);
        findViewById(R.id.tvIncognito).setVisibility(incognito ? View.VISIBLE : View.GONE);
    }

    private void loadUrl(String url) {
        // currentUrl is set before the page starts, so bookmark and share work on the requested
        // address even while it is loading.
        currentUrl = url;
        etAddress.setText(url);
        etAddress.clearFocus();
        webView.loadUrl(url);
    }

    /** A finished page updates the tab and, outside incognito, the history file. */
    void onPageFinished(String url, String title) {
        currentUrl = url;
        // An empty or null title falls back to the URL, so bookmark and history entries always get
        // a label.
        currentTitle = title != null && !title.isEmpty() ? title : url;
        etAddress.setText(url);
        progressBar.setVisibility(View.GONE);
        // takeLiveTab must come before the field writes; otherwise the edits could go to a stale
        // object that save never writes.
        takeLiveTab();
        tab.url = currentUrl;
        tab.title = currentTitle;
        // Writing the URL back into the intent means a recreated activity reloads this page rather
        // than the one it first opened.
        getIntent().putExtra("url", currentUrl);
        tabManager.save(this);
        // Incognito pages and non-network URLs (anything that isn't http or https, such as
        // about:blank or file) update the tab but never reach history.
        if (incognito || !URLUtil.isNetworkUrl(url)) return;
        SharedPreferences sp = getSharedPreferences("history", MODE_PRIVATE);
        // History is appended like bookmarks: with count 7, this writes h_url_7 and h_title_7 and
        // sets count to 8. Nothing is removed or deduplicated here.
        int count = sp.getInt("count", 0);
        sp.edit().putString("h_url_" + count, currentUrl).putString("h_title_" + count, currentTitle)
                .putInt("count", count + 1).apply();
    }

    /** A TabManager.load elsewhere (tabs screen, another page) replaces its tabs: edit the live one. */
    private void takeLiveTab() {
        // If the tab was closed elsewhere, getTab returns null and the old object is kept, so the
        // later writes go to an object no longer in the list.
        TabItem live = tabManager.getTab(tab.id);
        if (live != null) tab = live;
    }

    /**
     * Listeners are set again on every call, replacing the previous ones. Searching starts only on
     * an editor action, and match counts come back through the find listener set in onCreate.
     */
    public void showFindBar() {
        layoutFind.setVisibility(View.VISIBLE);
        EditText etFind = findViewById(R.id.etFind);
        etFind.requestFocus();
        etFind.setOnEditorActionListener((v, actionId, event) -> {
            webView.findAllAsync(etFind.getText().toString());
            return true;
        });
        findViewById(R.id.btnFindPrev).setOnClickListener(v -> webView.findNext(false));
        findViewById(R.id.btnFindNext).setOnClickListener(v -> webView.findNext(true));
        findViewById(R.id.btnFindClose).setOnClickListener(v -> {
            webView.clearMatches();
            layoutFind.setVisibility(View.GONE);
        });
    }

    public void refreshWebView() {
        webView.reload();
    }

    /** Draws the page into a PNG in the download folder, where the downloads screen lists it. */
    public void captureScreenshot() {
        // Bitmap.createBitmap throws on a zero width or height, which the WebView reports before
        // layout; the max(1, …) calls keep the size at least 1×1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, webView.getWidth()), Math.max(1, webView.getHeight()), Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        // A millisecond timestamp in the name keeps repeated screenshots from overwriting each
        // other.
        File file = new File(DownloadsActivity.downloadDir(this), "screenshot_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, "截图已保存：" + file.getName(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "截图失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void toggleIncognito() {
        settings.incognitoMode = !settings.incognitoMode;
        settings.save(this);
        // The global setting is flipped and saved first; the intent extra is then set to match.
        // onResume ORs the extra with the setting, so a stale true extra would undo turning
        // incognito off.
        incognito = settings.incognitoMode;
        getIntent().putExtra("incognito", incognito);
        takeLiveTab();
        tab.incognito = incognito;
        tabManager.save(this);
        applySettings();
    }

    public void togglePcMode() {
        settings.pcMode = !settings.pcMode;
        settings.save(this);
        applySettings();
        // The reload is needed because a new user agent and viewport only apply to the next load.
        webView.reload();
    }

    /** Names the file as startDownload will save it: from the server's disposition and type. */
    private void confirmDownload(String url, String disposition, String mimeType) {
        new AlertDialog.Builder(this).setTitle("下载文件")
                .setMessage(URLUtil.guessFileName(url, disposition, mimeType) + "\n" + url)
                .setPositiveButton("下载", new SettingsPayloadDialogListener(this, url, 1))
                .setNegativeButton("取消", null).show();
    }

    /** Fetches url into the download folder on a background thread. */
    private void startDownload(String url) {
        Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();
        File dir = DownloadsActivity.downloadDir(this);
        new Thread(() -> {
            String message;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                // Reading the headers opens the connection, so the saved name comes from the
                // server's Content-Disposition and content type, which can differ from the name
                // shown in the confirm dialog.
                File file = new File(dir, URLUtil.guessFileName(url,
                        conn.getHeaderField("Content-Disposition"), conn.getContentType()));
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                message = "下载完成：" + file.getName();
            } catch (Exception e) {
                message = "下载失败：" + e.getMessage();
            }
            // message is assigned in both branches, so it isn't effectively final; this final copy
            // is what the UI-thread lambda can capture for the toast.
            String text = message;
            runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
        }).start();
    }

    /**
     * Forwards page events to the activity, keeps non-web links out of the WebView and applies ad
     * blocking.
     */
    private class BrowserClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            currentUrl = url;
            etAddress.setText(url);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            WebBrowserActivity.this.onPageFinished(url, view.getTitle());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // http and https stay in the WebView (false). Other schemes are handed to the system
            // as ACTION_VIEW. If no app takes them, the exception is swallowed and true is still
            // returned, so the WebView never tries to load them.
            if (URLUtil.isNetworkUrl(request.getUrl().toString())) return false;
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
            } catch (Exception ignored) {
            }
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // WebView calls this off the main thread, and it reads settings.adBlock at each
            // request. A match gets an empty text/plain body in place of the real response;
            // returning null lets the request load normally.
            String host = request.getUrl().getHost();
            if (settings.adBlock && host != null) {
                for (String ad : AD_HOSTS) {
                    if (host.endsWith(ad)) return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
                }
            }
            return null;
        }
    }
}
