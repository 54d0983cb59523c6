package mediation.tasks;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import ad.nativeexpress.InterstitialAdWrapper;

/** Loads a GDT interstitial of a slot for the mediation SDK's loader; its SDK events go through DialogCallback type 6. */
public final class InterstitialLoader {
    public final MediationAdLoaderBaseFunction adapter;
    public final MediationAdSlotValueSet config;
    public UnifiedInterstitialAD ad;

    public InterstitialLoader(MediationAdLoaderBaseFunction adapter, MediationAdSlotValueSet config) {
        this.adapter = adapter;
        this.config = config;
    }

    public void load(Context context) {
        // AdLoadCallback gets this loader as the ad, so success hands the adapter this object, not
        // the SDK ad.
        ad = new UnifiedInterstitialAD(context, config.getADNId(),
                new DialogCallback(6, new InterstitialAdWrapper(this, new AdLoadCallback(adapter, this))));
        // ad is assigned before loadAD, so callbacks during the load find it set.
        ad.loadAD();
    }
}
