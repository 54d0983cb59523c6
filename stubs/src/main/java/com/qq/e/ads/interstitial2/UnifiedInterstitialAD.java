package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT SDK's interstitial ad (also shown full screen); showing records the activity and is the ad's exposure. */
public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;
    public Activity shownIn;

    public UnifiedInterstitialAD(Context context, String posId, UnifiedInterstitialADListener listener) {
        super(posId);
        this.listener = listener;
    }

    @Override
    protected void onNoAD(AdError error) {
        listener.onNoAD(error);
    }

    @Override
    protected void onLoaded() {
        listener.onADReceive();
    }

    public void show(Activity activity) {
        shownIn = activity;
        listener.onADExposure();
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }
}
