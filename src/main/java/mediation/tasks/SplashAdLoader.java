package mediation.tasks;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.splash.SplashAD;

import ad.nativeexpress.SplashAdWrapper;

/**
 * Loads a GDT splash ad of a slot for the mediation SDK's loader (its SDK events go through
 * DialogCallback type 10) and keeps the price it won at; showIn shows it in a container.
 */
public final class SplashAdLoader {
    public final MediationAdLoaderBaseFunction adapter;
    public final MediationAdSlotValueSet config;
    public SplashAD splashAD;
    /**
     * Stays 0 until set; nothing in this class assigns it.
     */
    public double cpm;
    public ViewGroup container;

    public SplashAdLoader(MediationAdLoaderBaseFunction adapter, MediationAdSlotValueSet config) {
        this.adapter = adapter;
        this.config = config;
    }

    public void load(Context context) {
        // AdLoadCallback gets this loader as the ad, so success hands the adapter this object, not
        // the SDK ad.
        splashAD = new SplashAD(context, config.getADNId(),
                new DialogCallback(10, new SplashAdWrapper(this, new AdLoadCallback(adapter, this))));
        // splashAD is assigned before loadAD, so callbacks during the load find it set.
        splashAD.loadAD();
    }

    public double getCpm() {
        return cpm;
    }

    /**
     * Must follow load; before it splashAD is null and this throws.
     */
    public void showIn(ViewGroup container) {
        this.container = container;
        splashAD.showAd(container);
    }
}
