/*
 * Builds a Kuaishou scene from the slot settings, loads rewarded videos through the Kuaishou load
 * manager and reports errors or results to the mediation adapter. showAd later plays the first ad
 * kept from that load.
 */
package kuaishou;

import android.app.Activity;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import ad.nativeexpress.KsAdLoader;

/** Loads and shows a Kuaishou rewarded video for the mediation SDK's loader. */
public final class KsRewardAdLoader {
    public final MediationAdLoaderBaseFunction adapter;
    public KsRewardVideoAd rewardVideoAd;

    public KsRewardAdLoader(MediationAdLoaderBaseFunction adapter) {
        this.adapter = adapter;
    }

    public void load(MediationAdSlotValueSet config) {
        KsScene scene = KsAdLoader.scene(config, adapter);
        // With a null scene no request is made and neither callback fires.
        if (scene != null) {
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    adapter.notifyAdFailed(code, msg);
                }

                @Override
                public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
                    // A null or empty list leaves rewardVideoAd null, so a later showAd does
                    // nothing. A list of two keeps only the first.
                    rewardVideoAd = ads == null || ads.isEmpty() ? null : ads.get(0);
                    KsAdLoader.deliver(ads, adapter);
                }
            });
        }
    }

    public void showAd(Activity activity) {
        if (rewardVideoAd != null) {
            // Plays with a default play config built with no options set.
            rewardVideoAd.showRewardVideoAd(activity, new KsVideoPlayConfig.Builder().build());
        }
    }
}
