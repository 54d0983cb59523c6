// Stand-in for the CSJ ad SDK's loader: answers each request on the main thread with bidPrice ads, or an error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

final class AdNativeImpl implements TTAdNative {
    static final long LOAD_MS = 200;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    AdNativeImpl(Context context) {
        this.context = context;
    }

    /** Runs onAds with slot.adCount ads, or onError with the SDK's code when nothing fills. */
    private void request(AdSlot slot, final java.util.function.Consumer<List<AdImpl>> onAds, final ErrorSink onError) {
        MAIN.postDelayed(() -> {
            if (!TTAdSdk.isSdkReady()) {
                onError.onError(4000, "sdk not init");
            } else if (TextUtils.isEmpty(slot.codeId) || !TTAdSdk.fill) {
                onError.onError(20001, "no fill: " + slot.codeId);
            } else {
                List<AdImpl> ads = new ArrayList<>();
                for (int i = 0; i < slot.adCount; i++) {
                    ads.add(new AdImpl(context, slot, TTAdSdk.bidPrice));
                }
                onAds.accept(ads);
            }
        }, LOAD_MS);
    }

    private interface ErrorSink {
        void onError(int code, String message);
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) {
        request(slot, ads -> l.onNativeExpressAdLoad(new ArrayList<>(ads)), l::onError);
    }

    @Override
    public void loadFeedAd(AdSlot slot, FeedAdListener l) {
        request(slot, ads -> l.onFeedAdLoad(new ArrayList<>(ads)), l::onError);
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        request(slot, ads -> l.onRewardVideoAdLoad(ads.get(0)), l::onError);
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        request(slot, ads -> l.onFullScreenVideoAdLoad(ads.get(0)), l::onError);
    }

    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeout) {
        // The timeout argument is ignored and the error object is built without the code or
        // message, whereas the SDK applies the timeout and passes both on.
        request(slot, ads -> l.onSplashRenderSuccess(ads.get(0)), (code, msg) -> l.onSplashLoadFail(new CSJAdError()));
    }
}
