package com.qq.e.ads;

/**
 * Stand-in for the GDT SDK's base of full-screen ads: a loaded ad is valid until destroyed, and
 * keeps its eCPM and the prices reported back to the SDK.
 */
public abstract class LiteAbstractAD {
    public boolean loaded;
    public boolean destroyed;
    public int ecpm = -1;
    public int bidECPM;
    public int winPrice = -1;

    public void loadAD() {
        loaded = true;
    }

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
