package bridge;

/** A JS-bridge action registered on a web view: which action, on which view. */
public final class ActionHandler {
    public final int action;
    public final BridgeWebView webView;

    public ActionHandler(int action, BridgeWebView webView) {
        this.action = action;
        this.webView = webView;
    }
}
