/*
 * In-app page viewer that loads the page from the "url" extra and puts the optional "title" extra
 * in its header, with JavaScript and DOM storage on. Back, whether from the header button or the
 * system, walks the WebView history before leaving. One StepProcessor call follows setup and
 * another comes at destroy.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lantaza.qingjijisuliulanqi.databinding.ActivityWebviewBinding;
import com.lantaza.qingjijisuliulanqi.utils.SystemBarUtil;
import com.brivatec.gremorelib.outmanager.StepProcessor;

public class WebViewActivity extends BaseActivity {

    private ActivityWebviewBinding binding;

    public static void onBackButtonClick(WebViewActivity activity, View view) {
        activity.onBackButtonPressed(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarUtil.enableEdgeToEdge(this);
        SystemBarUtil.setLightStatusBar(this, true);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SystemBarUtil.applyStatusBarPadding(binding.layoutHeader);

        binding.btnBack.setOnClickListener(new ActivityClickListener(7, this));

        // With a missing or empty url the WebView is left blank, and a missing title keeps the
        // layout's own text.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            binding.tvTitle.setText(title);
        }

        WebSettings settings = binding.webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // A plain WebViewClient makes links open inside this WebView instead of handing them to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());

        if (url != null && !url.isEmpty()) {
            binding.webView.loadUrl(url);
        }

        StepProcessor.stepListenerWebPage(binding.webView);

    }

    private void onBackButtonPressed(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The activity itself closes only when there is no page to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        WebView webView = binding.webView;
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
        StepProcessor.stepWebPageEnd();
    }
}
