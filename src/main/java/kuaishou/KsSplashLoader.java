/*
 * Builds a Kuaishou scene from the slot settings, loads one splash ad through the Kuaishou load
 * manager and reports it or the error to the mediation adapter. KsSplashListener counts shows and
 * clicks on this loader's fields.
 */
package kuaishou;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import ad.nativeexpress.KsAdLoader;

/** Loads a Kuaishou splash ad for the mediation SDK's loader. */
public class KsSplashLoader {
    public final MediationAdLoaderBaseFunction adapter;
    public KsSplashScreenAd splashAd;
    public int shows;
    public int clicks;

    public KsSplashLoader(MediationAdLoaderBaseFunction adapter) {
        this.adapter = adapter;
    }

    public void load(MediationAdSlotValueSet config) {
        KsScene scene = KsAdLoader.scene(config, adapter);
        // No load and no callback happen when the scene is null.
        if (scene != null) {
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int code, String msg) {
                    adapter.notifyAdFailed(code, msg);
                }

                @Override
                public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                    // This callback gives one ad rather than a list, so it is stored and passed on
                    // directly with no extra info.
                    splashAd = ad;
                    adapter.notifyAdSuccess(ad, null);
                }
            });
        }
    }
}
