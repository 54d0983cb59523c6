/*
 * Loads self-rendered ads through KsAdSDK's load manager for a mediation adapter, reusing
 * KsAdLoader's static helpers. scene builds the request or reports a bad slot id, errors pass to
 * notifyAdFailed, and deliver reports each ad.
 */
package ad.nativeexpress;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/** Loads Kuaishou self-rendered ads for the mediation SDK's loader. */
public final class KsNativeAdLoader {
    public final MediationAdLoaderBaseFunction adapter;

    public KsNativeAdLoader(MediationAdLoaderBaseFunction adapter) {
        this.adapter = adapter;
    }

    public void load(MediationAdSlotValueSet config) {
        KsScene scene = KsAdLoader.scene(config, adapter);
        // A null scene means the failure was already reported, so nothing is requested.
        if (scene != null) {
            KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
                @Override
                public void onError(int code, String msg) {
                    adapter.notifyAdFailed(code, msg);
                }

                @Override
                public void onNativeAdLoad(List<KsNativeAd> ads) {
                    // A null or empty list reaches deliver, which reports failure 80001 instead of
                    // any success.
                    KsAdLoader.deliver(ads, adapter);
                }
            });
        }
    }
}
