package com.qq.e.ads;

import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT SDK's base of full-screen ads. No ad server: a load for a slot id fills at
 * eCPM GDTAdSdk.bidPrice and tells the ad's listener; an empty slot id gets error 5004. A loaded ad
 * is valid until destroyed, and keeps the prices reported back to the SDK.
 */
public abstract class LiteAbstractAD {
    public final String posId;
    public boolean loaded;
    public boolean destroyed;
    public int ecpm = -1;
    public int bidECPM;
    public int winPrice = -1;

    protected LiteAbstractAD(String posId) {
        this.posId = posId;
    }

    /**
     * The listener is told before loadAD returns; the SDK loads over the network and calls back
     * later.
     */
    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            onNoAD(new AdError(5004, "no ad for slot " + posId));
            return;
        }
        loaded = true;
        ecpm = GDTAdSdk.bidPrice;
        onLoaded();
    }

    /** Tells the ad's listener that nothing loaded. */
    protected abstract void onNoAD(AdError error);

    /** Tells the ad's listener that the ad loaded. */
    protected abstract void onLoaded();

    public boolean isValid() {
        return loaded && !destroyed;
    }

    public int getECPM() {
        return ecpm;
    }

    public void setBidECPM(int price) {
        bidECPM = price;
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void destroy() {
        destroyed = true;
    }
}
