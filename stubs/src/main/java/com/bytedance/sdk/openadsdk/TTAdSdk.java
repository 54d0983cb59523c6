// Stand-in for the Pangle/CSJ ad SDK's entry point (outside ad service, not rebuilt): init state and the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {
    /** What the stand-in network bids for every ad (eCPM in fen), and whether it fills requests. */
    public static int bidPrice = 1500;
    public static boolean fill = true;

    static boolean ready;

    private TTAdSdk() {
    }

    /** Ready once an app id is given, as the SDK needs one to request ads. */
    public static void init(Context ctx, TTAdConfig config) {
        ready = !TextUtils.isEmpty(config.appId);
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
