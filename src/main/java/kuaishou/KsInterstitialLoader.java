/*
 * Builds a Kuaishou scene from the slot settings and asks the Kuaishou load manager for
 * interstitials. It reports the error or the result to the mediation adapter and keeps the first
 * ad returned.
 */
package kuaishou;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import ad.nativeexpress.KsAdLoader;

/** Loads a Kuaishou interstitial for the mediation SDK's loader; shown with sound unless muted. */
public class KsInterstitialLoader {
    public final MediationAdLoaderBaseFunction adapter;
    public KsInterstitialAd interstitialAd;
    public boolean muted;

    public KsInterstitialLoader(MediationAdLoaderBaseFunction adapter) {
        this.adapter = adapter;
    }

    public boolean isMuted() {
        return muted;
    }

    public void load(MediationAdSlotValueSet config) {
        KsScene scene = KsAdLoader.scene(config, adapter);
        // A null scene starts no load, so neither listener method runs and the adapter hears
        // nothing from this call.
        if (scene != null) {
            KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
                @Override
                public void onError(int code, String msg) {
                    adapter.notifyAdFailed(code, msg);
                }

                @Override
                public void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
                    // Keeps only the first ad. A null or empty list leaves the field null, while
                    // the whole list still goes to deliver.
                    interstitialAd = ads == null || ads.isEmpty() ? null : ads.get(0);
                    KsAdLoader.deliver(ads, adapter);
                }
            });
        }
    }
}
