package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibHelper;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.bean.AdInfo;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;

import java.util.ArrayList;
import java.util.LinkedList;

import adhelper.AdLoadCallback;
import adhelper.NativeAdShower;
import adhelper.RiskFeedAdCache;

public class OutNativeProcessor {

    public static boolean nativeRiskShowing = false;

    static {
        new ArrayList<>();
    }

    public static void showNativeAd(final Activity activity, final FrameLayout nativeContainer, final String position) {
        if (!AdManager.isHasAdOpen()) {
            return;
        }
        FkManager.triggerSingleQueryTask();
        if (!AdManager.checkInitSdk()) {
            return;
        }
        if (AdManager.isFkAdOpen()) {
            return;
        }

        NativeAdShower.show(activity, nativeContainer, new IShowListener() {
            @Override
            public void onAdShow(String reportInfo) {
                FkManager.reportSelfLog("show_xxl", position, reportInfo);
            }
        });
    }

    public static void showNativeAd(final Activity activity, final FrameLayout nativeContainer, final String position, final IShowListener callback) {
        if (!AdManager.isHasAdOpen()) {
            return;
        }
        if (!AdManager.checkInitSdk()) {
            return;
        }
        if (AdManager.isFkAdOpen()) {
            if (nativeRiskShowing) {
                return;
            }
            if (System.currentTimeMillis() - StepProcessor.getLastShowRiskTime() < 10 * 1000) {
                return;
            }
            StepProcessor.setLastShowRiskTime();
            nativeRiskShowing = true;
            IShowListener listener = new IShowListener() {
                @Override
                public void onAdShow(String reportInfo) {
                    if (callback != null) callback.onAdShow(reportInfo);
                    FkManager.reportSelfLog("show_xxl_risk", position, reportInfo);
                }
            };
            LinkedList cachedFeeds = RiskFeedAdCache.cachedAds;
            if (nativeContainer != null && activity != null && AdManager.isFkAdOpen()) {
                if (RiskFeedAdCache.cachedAds.size() > 0) {
                    RiskFeedAdCache.showCachedAd(activity, nativeContainer, listener);
                } else if (!RiskFeedAdCache.loading) {
                    AdSlot.Builder builder = new AdSlot.Builder();
                    // 优先使用配置里的信息流广告位
                    FkInfoConfig curConfigForId = FkManager.getCurConfigForId();
                    AdInfo adInfo;
                    String nativeCodeIdR;
                    if (curConfigForId != null && (adInfo = curConfigForId.adInfo) != null
                            && !TextUtils.isEmpty(adInfo.nativeCodeIdR)) {
                        nativeCodeIdR = curConfigForId.adInfo.nativeCodeIdR;
                    } else {
                        nativeCodeIdR = StepProcessor.getNativeId();
                    }
                    AdSlot slot = builder.setCodeId(nativeCodeIdR)
                            .setImageAcceptedSize(AdLibHelper.application.getApplicationContext().getResources().getDisplayMetrics().widthPixels,
                                    AdLibHelper.dp2px(AdLibHelper.application, 340.0F)).setAdCount(2).build();
                    TTAdNative adNative = AdManager.get().createAdNative(activity);
                    RiskFeedAdCache.loading = true;
                    adNative.loadFeedAd(slot, new AdLoadCallback(activity, nativeContainer, listener, 1));
                }
            }
            return;
        }

        IShowListener listener = new IShowListener() {
            @Override
            public void onAdShow(String reportInfo) {
                if (callback != null) callback.onAdShow(reportInfo);
                FkManager.reportSelfLog("show_xxl", position, reportInfo);
            }
        };
        NativeAdShower.show(activity, nativeContainer, listener);
    }
}
