package kuaishou;

import android.app.Activity;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

/** Shows a loaded Kuaishou rewarded video. */
public final class KsRewardAdLoader {
    public KsRewardVideoAd rewardVideoAd;

    public void showAd(Activity activity) {
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity, new KsVideoPlayConfig.Builder().build());
        }
    }
}
