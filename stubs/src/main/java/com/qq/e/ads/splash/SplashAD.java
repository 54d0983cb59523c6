package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT SDK's splash ad: a loaded splash expires in 30 minutes; showing puts a blank
 * view into the container and is the ad's exposure; keeps whether zoom-out finished.
 */
public class SplashAD extends LiteAbstractAD {
    private final SplashADListener listener;
    public boolean zoomOutFinished;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        super(posId);
        this.listener = listener;
    }

    @Override
    protected void onNoAD(AdError error) {
        listener.onNoAD(error);
    }

    @Override
    protected void onLoaded() {
        listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000);
    }

    public void showAd(ViewGroup container) {
        container.addView(new View(container.getContext()));
        // Only exposure fires; the SDK also presents, ticks and dismisses.
        listener.onADExposure();
    }

    public void zoomOutAnimationFinish() {
        zoomOutFinished = true;
    }
}
