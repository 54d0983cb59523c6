/*
 * Loads draw ads through KsAdSDK's load manager for a mediation adapter, reusing KsAdLoader's
 * static helpers. scene builds the request or reports a bad slot id, errors pass straight to
 * notifyAdFailed, and deliver reports each ad or an empty-list failure.
 */
package ad.nativeexpress;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/** Loads Kuaishou draw (vertical video) ads for the mediation SDK's loader. */
public final class KsDrawLoader {
    public final MediationAdLoaderBaseFunction adapter;

    public KsDrawLoader(MediationAdLoaderBaseFunction adapter) {
        this.adapter = adapter;
    }

    public void load(MediationAdSlotValueSet config) {
        // A null scene means the failure was already reported, so no request is sent and no
        // listener fires.
        KsScene scene = KsAdLoader.scene(config, adapter);
        if (scene != null) {
            KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
                @Override
                public void onError(int code, String msg) {
                    adapter.notifyAdFailed(code, msg);
                }

                @Override
                public void onDrawAdLoad(List<KsDrawAd> ads) {
                    KsAdLoader.deliver(ads, adapter);
                }
            });
        }
    }
}
