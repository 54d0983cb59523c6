// Stand-in for the CSJ ad SDK's splash ad (outside ad service, not rebuilt).
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

import java.util.Map;

public interface CSJSplashAd {

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        /** closeType 1: skipped, 2: count-down over. */
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    void setSplashAdListener(SplashAdListener listener);

    void showSplashView(ViewGroup container);

    Map<String, Object> getMediaExtraInfo();
}
