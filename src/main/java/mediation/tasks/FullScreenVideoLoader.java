package mediation.tasks;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import ad.nativeexpress.FullScreenVideoWrapper;

/**
 * Loads a GDT full-screen video (an interstitial shown full screen) of a slot for the mediation
 * SDK's loader; its SDK events go through DialogCallback type 7.
 */
public final class FullScreenVideoLoader {
    public final MediationAdLoaderBaseFunction adapter;
    public final MediationAdSlotValueSet config;
    public UnifiedInterstitialAD interstitialAD;

    public FullScreenVideoLoader(MediationAdLoaderBaseFunction adapter, MediationAdSlotValueSet config) {
        this.adapter = adapter;
        this.config = config;
    }

    public void load(Context context) {
        // AdLoadCallback gets this loader as the ad, so success hands the adapter this object, not
        // the SDK ad.
        interstitialAD = new UnifiedInterstitialAD(context, config.getADNId(),
                new DialogCallback(7, new FullScreenVideoWrapper(this, new AdLoadCallback(adapter, this))));
        // interstitialAD is assigned before loadAD, so callbacks during the load find it set.
        interstitialAD.loadAD();
    }
}
