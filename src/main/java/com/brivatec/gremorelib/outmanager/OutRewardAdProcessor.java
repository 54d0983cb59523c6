/*
 * Shows a rewarded video ad over an activity after a chain of gate checks, and tells the caller
 * through IOutRewardCallback.onRewardEnd when the flow is over. Each failing gate after the
 * activity check ends the callback at once. Once all gates pass, a loading toast appears and a
 * show listener is built that logs the show with the caller's source and ends the callback when
 * the ad flow finishes. The ad is loaded only when normal ads are on and the shared
 * AdLibHelper.rewardLoading flag is clear; otherwise the listener is force-ended.
 */
package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibUtils;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibHelper;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.bean.AdInfo;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;

import java.util.ArrayList;
import java.util.List;

import adload.RewardVideoLoadListener;

public class OutRewardAdProcessor {
    private static final List<Activity> isRewardIng = new ArrayList<>();
    public static void showRewardAd(Activity context, String source,IOutRewardCallback rewardCallback) {
        AdLibUtils.log("OutRewardAdProcessor", "showRewardAd-----1");
        // A null or destroyed activity returns without calling the callback, so the caller gets no
        // onRewardEnd in this case.
        if (context == null || context.isDestroyed()) {
            return;
        }
        // Runs before any gate, so the query is triggered even when no ad is shown.
        FkManager.triggerSingleQueryTask();
        if (!AdManager.isHasAdOpen()) {
            if (rewardCallback != null) {
                rewardCallback.onRewardEnd();
            }
            return;
        }
        AdLibUtils.log("OutRewardAdProcessor", "showRewardAd-----2");

        if (!AdManager.checkInitSdk()) {
            if (rewardCallback != null) {
                rewardCallback.onRewardEnd();
            }
            return;
        }
        AdLibUtils.log("OutRewardAdProcessor", "showRewardAd-----3");

        // When this mode is on, the reward ad is skipped and the flow ends at once.
        if (AdManager.isFkAdOpen()) {
            if (rewardCallback != null) {
                rewardCallback.onRewardEnd();
            }
            return;
        }
        AdLibUtils.log("OutRewardAdProcessor", "showRewardAd-----4");

        Toast.makeText(context, "加载中，请稍后...", Toast.LENGTH_SHORT).show();
        IShowListener showListener = new IShowListener() {
            @Override
            public void onEndNextStep(boolean success) {
                if (rewardCallback != null) {
                    rewardCallback.onRewardEnd();
                }
            }

            @Override
            public void onAdShow(String adCode) {
                // The source passed by the caller is reported alongside the code of the ad that
                // was shown.
                FkManager.reportSelfLog("show_jlsp", source,adCode);
            }
        };
        // A load already in progress sends the request down the force-end path instead of starting
        // a second load.
        if (AdManager.isNormalAdOpen() && !AdLibHelper.rewardLoading) {
            AdSlot.Builder adSlot = new AdSlot.Builder();
            FkInfoConfig fkInfoConfig = FkManager.getCurConfigForId();

            // prefer the configured reward code id, else fall back to the default one
            String csj_reward = fkInfoConfig != null && fkInfoConfig.adInfo != null && !TextUtils.isEmpty(fkInfoConfig.adInfo.rewardCodeId) ? fkInfoConfig.adInfo.rewardCodeId : StepProcessor.getRewardId();

            AdSlot adrewardSlot = adSlot.setCodeId(csj_reward)
                    .setOrientation(1)
                    .build();

            TTAdNative mTTAdNative = AdManager.get().createAdNative(context);
            // flag checked above so no second load starts while this one runs
            AdLibHelper.rewardLoading = true;
            mTTAdNative.loadRewardVideoAd(adrewardSlot, new RewardVideoLoadListener(context, showListener, 2));
        } else {
            // Ends the flow through the listener, so a caller with a callback still receives
            // onRewardEnd only if the listener routes it there.
            showListener.onForceEnd(false);
        }
    }
}
