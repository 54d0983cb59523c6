/*
 * Builds a Kuaishou scene from the slot settings, loads full-screen videos through the Kuaishou
 * load manager and reports the error or result to the mediation adapter. It keeps the first ad so
 * showAd can play it later.
 */
package kuaishou;

import android.app.Activity;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import android.content.Context;

import java.util.List;

import ad.nativeexpress.KsAdLoader;

/** Loads and shows a Kuaishou full-screen video for the mediation SDK's loader. */
public class KsVideoAdLoader {
    public final MediationAdLoaderBaseFunction adapter;
    public KsFullScreenVideoAd videoAd;

    public KsVideoAdLoader(MediationAdLoaderBaseFunction adapter) {
        this.adapter = adapter;
    }

    public void load(Context context, MediationAdSlotValueSet config) {
        KsScene scene = KsAdLoader.scene(config, adapter);
        // When the scene is null nothing is requested, neither listener method runs and videoAd
        // keeps its earlier value.
        if (scene != null) {
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    adapter.notifyAdFailed(code, msg);
                }

                @Override
                public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
                    // A null or empty list sets videoAd to null, so showAd does nothing. From a
                    // list of three only the first is kept.
                    videoAd = ads == null || ads.isEmpty() ? null : ads.get(0);
                    KsAdLoader.deliver(ads, adapter);
                }
            });
        }
    }

    public void showAd(Activity activity) {
        if (videoAd != null) {
            // Plays with a default play config built with no options set.
            videoAd.showFullScreenVideoAd(activity, new KsVideoPlayConfig.Builder().build());
        }
    }
}
