package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the GDT SDK's banner view: valid once loaded, until destroyed; keeps its eCPM and the reported win price. */
public class UnifiedBannerView extends FrameLayout {
    public boolean loaded;
    public boolean destroyed;
    public int ecpm = -1;
    public String ecpmLevel;
    public int winPrice = -1;

    public UnifiedBannerView(Context context) {
        super(context);
    }

    public boolean isValid() {
        return loaded && !destroyed;
    }

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void destroy() {
        destroyed = true;
    }
}
