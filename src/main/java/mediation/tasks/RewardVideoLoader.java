package mediation.tasks;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import ad.nativeexpress.RewardAdWrapper;

/** Loads a GDT rewarded video of a slot for the mediation SDK's loader; its SDK events go through DialogCallback type 8. */
public final class RewardVideoLoader {
    public final MediationAdLoaderBaseFunction adLoader;
    public final MediationAdSlotValueSet config;
    public RewardVideoAD rewardAD;

    public RewardVideoLoader(MediationAdLoaderBaseFunction adLoader, MediationAdSlotValueSet config) {
        this.adLoader = adLoader;
        this.config = config;
    }

    public void load(Context context) {
        // AdLoadCallback gets this loader as the ad, so success hands the adapter this object, not
        // the SDK ad.
        rewardAD = new RewardVideoAD(context, config.getADNId(),
                new DialogCallback(8, new RewardAdWrapper(this, new AdLoadCallback(adLoader, this))));
        // rewardAD is assigned before loadAD, so callbacks during the load find it set.
        rewardAD.loadAD();
    }
}
