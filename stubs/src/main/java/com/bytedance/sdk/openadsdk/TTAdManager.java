// Stand-in for the CSJ ad SDK's ad manager (outside ad service, not rebuilt).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new AdNativeImpl(context);
    }
}
