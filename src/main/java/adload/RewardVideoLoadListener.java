/*
 * Receives full-screen and rewarded video loads and, except for type 0, shows the ad at once on
 * the activity. A loaded ad first reports a successful load. It then gets an interaction listener
 * that passes on its show with the price, its close as the end of the step and, for reward video,
 * a valid reward. Errors and destroyed activities clear the matching loading or risk flag.
 */
package adload;

import android.app.Activity;
import android.os.Bundle;

import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibUtils;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibHelper;

import java.util.Map;

/**
 * Loads full-screen ads. type 0: interstitial 1 kept for later (AdLibUtils); 1: interstitial shown at
 * once; 2: reward video shown at once. onAdShow gets the ad's eCPM (fen).
 */
public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener, TTAdNative.FullScreenVideoAdListener {

    private final Activity activity;
    private final IShowListener listener;
    private final int type;

    public RewardVideoLoadListener(Activity activity, IShowListener listener, int type) {
        this.activity = activity;
        this.listener = listener;
        this.type = type;
    }

    public static String price(Map<String, Object> extra) {
        // For example, an extra map with price 150 gives "150"; a null map or a missing key gives
        // "0".
        Object price = extra == null ? null : extra.get("price");
        return price == null ? "0" : String.valueOf(price);
    }

    @Override
    public void onError(int code, String message) {
        // Type 2 clears the reward loading flag and type 1 the risk showing flag; type 0 clears
        // neither.
        if (type == 2) {
            AdLibHelper.rewardLoading = false;
        } else if (type == 1) {
            OutIntAdProcessor.riskShowing = false;
        }
        if (listener != null) {
            listener.onAdLoadEnd(false);
        }
    }

    @Override
    public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
        // The reward loading flag is cleared before the activity check, so it is cleared on both
        // paths.
        AdLibHelper.rewardLoading = false;
        if (activity.isDestroyed()) {
            // A destroyed activity ends the step with onForceEnd, and the ad is never shown.
            listener.onForceEnd(false);
            return;
        }
        listener.onAdLoadEnd(true);
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                listener.onAdShow(price(ad.getMediaExtraInfo()));
            }

            @Override
            public void onAdClose() {
                listener.onEndNextStep(true);
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                // Only a valid reward reaches onAdReward; onVideoComplete does nothing.
                if (isRewardValid) {
                    listener.onAdReward();
                }
            }
        });
        ad.showRewardVideoAd(activity);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // Type 0 only stores the ad in AdLibUtils.readyInt for a later showFull, and makes no
        // listener call.
        if (type == 0) {
            AdLibUtils.readyInt = ad;
            return;
        }
        if (activity.isDestroyed()) {
            // This path clears the risk flag itself, since no onAdClose will follow.
            OutIntAdProcessor.riskShowing = false;
            listener.onForceEnd(false);
            return;
        }
        listener.onAdLoadEnd(true);
        showFull(activity, ad, listener);
    }

    /** Shows an interstitial; its close ends the listener's step as shown. */
    public static void showFull(Activity activity, final TTFullScreenVideoAd ad, final IShowListener listener) {
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                listener.onAdShow(price(ad.getMediaExtraInfo()));
            }

            @Override
            public void onAdClose() {
                // Closing clears the risk flag for both the immediate and the stored interstitial.
                OutIntAdProcessor.riskShowing = false;
                listener.onEndNextStep(true);
            }
        });
        ad.showFullScreenVideoAd(activity);
    }
}
