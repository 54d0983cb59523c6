/*
 * Each load here calls its listener before the load method returns; the real SDK fetches ads from
 * its server and calls back later.
 */
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Kuaishou SDK's load manager. No ad server: a request for a positive slot id
 * gets the requested number of ads of its kind; any other slot id gets error 40003.
 */
public final class KsLoadManager {
    public static final int ERROR_INVALID_POS_ID = 40003;

    private static boolean refuse(KsScene scene, ErrorListener listener) {
        if (scene.posId > 0) {
            return false;
        }
        listener.onError(ERROR_INVALID_POS_ID, "invalid posId " + scene.posId);
        return true;
    }

    private static <T> List<T> ads(KsScene scene, java.util.function.Supplier<T> make) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < Math.max(1, scene.adNum); i++) {
            list.add(make.get());
        }
        return list;
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (!refuse(scene, listener)) {
            listener.onSplashScreenAdLoad(new KsSplashScreenAd());
        }
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        if (!refuse(scene, listener)) {
            listener.onInterstitialAdLoad(ads(scene, KsInterstitialAd::new));
        }
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (!refuse(scene, listener)) {
            listener.onRewardVideoAdLoad(ads(scene, KsRewardVideoAd::new));
        }
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (!refuse(scene, listener)) {
            listener.onFullScreenVideoAdLoad(ads(scene, KsFullScreenVideoAd::new));
        }
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        if (!refuse(scene, listener)) {
            listener.onDrawAdLoad(ads(scene, KsDrawAd::new));
        }
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        if (!refuse(scene, listener)) {
            listener.onNativeAdLoad(ads(scene, KsNativeAd::new));
        }
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        if (!refuse(scene, listener)) {
            listener.onFeedAdLoad(ads(scene, KsFeedAd::new));
        }
    }

    public interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface DrawAdListener extends ErrorListener {
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> ads);
    }
}
