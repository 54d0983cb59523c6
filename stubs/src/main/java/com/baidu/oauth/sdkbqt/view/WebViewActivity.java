package com.baidu.oauth.sdkbqt.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.util.Map;

/**
 * Stand-in for the Baidu OAuth SDK's authorisation page: c loads the authorisation URL, e tells
 * whether the login page was shown, f whether the result was delivered;
 * titleView shows the page title.
 */
public class WebViewActivity extends Activity {
    public final Loader c = new Loader();
    public TextView titleView;
    public boolean e;
    public boolean f;

    // The result intent of an error status.
    public static Intent d(WebViewActivity activity, int status) {
        Intent intent = new Intent();
        intent.putExtra("extra_oauth_status", status);
        return intent;
    }

    /** Loads the authorisation URL with its parameters; keeps the last request. */
    public static final class Loader {
        public Object url;
        public Map params;

        public void d(Object url, Map params) {
            this.url = url;
            this.params = params;
        }
    }
}
