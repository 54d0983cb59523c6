package bridge;

import android.webkit.WebChromeClient;

/** The chrome client of a bridge web view; its JS prompts carry the bridge calls. */
public final class BridgeChromeClient extends WebChromeClient {
    public final BridgeWebView webView;

    public BridgeChromeClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
