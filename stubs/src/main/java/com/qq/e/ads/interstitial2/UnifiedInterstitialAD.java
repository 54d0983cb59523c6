package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;

/** Stand-in for the GDT SDK's interstitial ad; showing records the activity. */
public class UnifiedInterstitialAD extends LiteAbstractAD {
    public Activity shownIn;

    public void show(Activity activity) {
        shownIn = activity;
    }

    public void showFullScreenAD(Activity activity) {
        shownIn = activity;
    }
}
