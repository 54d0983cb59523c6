package ad.nativeexpress;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;

/** The Kuaishou interstitial loader, as the load task names it. */
public final class KsInterstitialLoader extends kuaishou.KsInterstitialLoader {
    /**
     * Only passes the adapter to the parent loader; it adds no behaviour.
     */
    public KsInterstitialLoader(MediationAdLoaderBaseFunction adapter) {
        super(adapter);
    }
}
