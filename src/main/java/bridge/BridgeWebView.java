package bridge;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import holders.TitleBinding;

/** A web view whose page calls the app through JS prompts: the registered actions by name, the title binding and the OAuth callback. */
public class BridgeWebView extends WebView {
    public static int flags;

    public final Map<String, ActionHandler> handlers = new HashMap<>();
    public JsPromptResult pendingPrompt;
    public TitleBinding titleBinding;
    public Holder oauthHolder;

    public BridgeWebView(Context context) {
        super(context);
    }

    // Closes the page: finishes the activity showing it.
    public void close() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    public void handleUnknownAction() {
        Log.w("BridgeWebView", "unknown bridge action");
    }
}
