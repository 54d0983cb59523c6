/*
 * Queues loaded risk feed ads first in, first out, with a flag that AdLoadCallback clears when a
 * type 1 load ends.
 */
package adhelper;

import android.app.Activity;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.LinkedList;

/**
 * Loaded risk-level feed ads not shown yet, and whether a load is running.
 */
public class RiskFeedAdCache {

    public static final LinkedList<TTFeedAd> cachedAds = new LinkedList<>();
    public static boolean loading = false;

    public static void showCachedAd(Activity activity, FrameLayout container, IShowListener listener) {
        TTFeedAd ad = cachedAds.poll();
        // The risk showing flag is cleared on every call, even when the queue is empty or the
        // activity is gone.
        OutNativeProcessor.nativeRiskShowing = false;
        if (ad != null && !activity.isDestroyed()) {
            NativeAdShower.render(container, ad, listener);
        }
    }
}
