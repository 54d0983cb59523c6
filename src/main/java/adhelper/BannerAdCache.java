/*
 * Queues loaded express banners first in, first out; showCachedAd takes the oldest and renders it
 * into the given container.
 */
package adhelper;

import android.app.Activity;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.IShowListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.LinkedList;

/**
 * Loaded banners not shown yet; each show takes the oldest.
 */
public class BannerAdCache {

    public static final LinkedList<TTNativeExpressAd> cachedAds = new LinkedList<>();

    public static void showCachedAd(Activity activity, FrameLayout container, IShowListener listener) {
        // An empty queue yields null and shows nothing; an ad taken while the activity is
        // destroyed is dropped, not queued again.
        TTNativeExpressAd ad = cachedAds.poll();
        if (ad != null && !activity.isDestroyed()) {
            NativeAdShower.render(container, ad, listener);
        }
    }
}
