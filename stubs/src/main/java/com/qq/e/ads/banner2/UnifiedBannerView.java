package com.qq.e.ads.banner2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT SDK's banner view. No ad server: a load for a slot id fills at eCPM
 * GDTAdSdk.bidPrice, an empty slot id gets error 5004; the view's attaching to a window is its
 * exposure. Valid once loaded, until destroyed; keeps the reported win price.
 */
public class UnifiedBannerView extends FrameLayout {
    public final String posId;
    private final UnifiedBannerADListener listener;
    public boolean loaded;
    public boolean destroyed;
    public int ecpm = -1;
    public String ecpmLevel;
    public int winPrice = -1;

    public UnifiedBannerView(Context context, String posId, UnifiedBannerADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * The listener is told before loadAD returns; the SDK loads over the network and calls back
     * later.
     */
    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError(5004, "no ad for slot " + posId));
            return;
        }
        loaded = true;
        ecpm = GDTAdSdk.bidPrice;
        listener.onADReceive();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure();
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
