package mediation.tasks;

import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;

/** A loaded GDT splash ad with the price it won at; showIn puts it into a container. */
public final class SplashAdLoader {
    public SplashAD splashAD;
    public double cpm;
    public ViewGroup container;

    public double getCpm() {
        return cpm;
    }

    public void showIn(ViewGroup container) {
        this.container = container;
    }
}
