package com.qq.e.ads.splash;

/** Stand-in for the GDT SDK's splash ad; keeps the reported win price and whether zoom-out finished. */
public class SplashAD {
    public int winPrice = -1;
    public boolean zoomOutFinished;

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void zoomOutAnimationFinish() {
        zoomOutFinished = true;
    }
}
