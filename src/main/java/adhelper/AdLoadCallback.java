/*
 * Takes the answer to an express or feed ad load and routes it by type. Express ads join
 * BannerAdCache whatever the type, and the oldest cached one is shown. Type 1 feed ads clear the
 * risk loading flag and join RiskFeedAdCache, and its oldest ad is shown. Any other type renders
 * the first feed ad at once. Errors report a failed load to the listener.
 */
package adhelper;

import android.app.Activity;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Load answer of a container ad. type 0: banners (cached, oldest shown); 1: risk feed ads
 * (cached, oldest shown); 2: a normal feed ad shown at once.
 */
public class AdLoadCallback implements TTAdNative.NativeExpressAdListener, TTAdNative.FeedAdListener {

    private final Activity activity;
    private final FrameLayout container;
    private final IShowListener listener;
    private final int type;

    public AdLoadCallback(Activity activity, FrameLayout container, IShowListener listener, int type) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onError(int code, String message) {
        // On failure, type 1 clears both risk flags so neither stays set once no load is running.
        if (type == 1) {
            RiskFeedAdCache.loading = false;
            OutNativeProcessor.nativeRiskShowing = false;
        }
        listener.onAdLoadEnd(false);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // The ad shown is the cache's oldest, which may come from an earlier load rather than this
        // one.
        BannerAdCache.cachedAds.addAll(ads);
        BannerAdCache.showCachedAd(activity, container, listener);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        if (type == 1) {
            RiskFeedAdCache.loading = false;
            RiskFeedAdCache.cachedAds.addAll(ads);
            RiskFeedAdCache.showCachedAd(activity, container, listener);
        } else if (!ads.isEmpty() && !activity.isDestroyed()) {
            NativeAdShower.render(container, ads.get(0), listener);
        }
    }
}
