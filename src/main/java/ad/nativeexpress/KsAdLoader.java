/*
 * Loads template feed ads through KsAdSDK's load manager for a mediation adapter. load builds the
 * request with scene and stops when scene has already reported a failure; otherwise it routes
 * listener errors to notifyAdFailed and listed ads to deliver. scene and deliver are static so the
 * draw and native loaders share them.
 */
package ad.nativeexpress;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/** Loads Kuaishou template feed ads for the mediation SDK's loader. */
public class KsAdLoader {
    public final MediationAdLoaderBaseFunction adapter;

    public KsAdLoader(MediationAdLoaderBaseFunction adapter) {
        this.adapter = adapter;
    }

    /** The request of a slot, or null after reporting a slot id that is not a number (40003). */
    public static KsScene scene(MediationAdSlotValueSet config, MediationAdLoaderBaseFunction adapter) {
        try {
            // A non-numeric or out-of-range id such as "abc" makes parseLong throw into the catch,
            // and the slot's ad count passes unchanged.
            return new KsScene.Builder(Long.parseLong(config.getADNId())).adNum(config.getAdCount()).build();
        } catch (NumberFormatException e) {
            adapter.notifyAdFailed(KsLoadManager.ERROR_INVALID_POS_ID, "invalid posId " + config.getADNId());
            return null;
        }
    }

    /** Reports each loaded ad, or a failure when none came. */
    public static void deliver(List<?> ads, MediationAdLoaderBaseFunction adapter) {
        // Null and empty lists both report 80001 once and stop.
        if (ads == null || ads.isEmpty()) {
            adapter.notifyAdFailed(80001, "load list is empty");
            return;
        }
        // Each ad is reported on its own with a null second argument, so a three-ad list makes
        // three success calls.
        for (Object ad : ads) {
            adapter.notifyAdSuccess(ad, null);
        }
    }

    public void load(Context context, MediationAdSlotValueSet config) {
        KsScene scene = scene(config, adapter);
        if (scene != null) {
            KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    adapter.notifyAdFailed(code, msg);
                }

                @Override
                public void onFeedAdLoad(List<KsFeedAd> ads) {
                    deliver(ads, adapter);
                }
            });
        }
    }
}
