package bridge;

/** A JS-bridge action run off the prompt: 0 reloads the page, any other clears its history (on the view's thread). */
public final class ActionRunnable implements Runnable {
    public final int type;
    public final ActionHandler handler;

    public ActionRunnable(int type, ActionHandler handler) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public void run() {
        BridgeWebView view = handler.webView;
        view.post(type == 0 ? view::reload : view::clearHistory);
    }
}
