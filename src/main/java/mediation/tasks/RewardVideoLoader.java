package mediation.tasks;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

/** Loads a GDT rewarded video for the mediation SDK's loader. */
public final class RewardVideoLoader {
    public final MediationAdLoaderBaseFunction adLoader;
    public RewardVideoAD rewardAD;

    public RewardVideoLoader(MediationAdLoaderBaseFunction adLoader) {
        this.adLoader = adLoader;
    }

    public void load(Context context) {
        rewardAD = new RewardVideoAD();
        rewardAD.loadAD();
    }
}
