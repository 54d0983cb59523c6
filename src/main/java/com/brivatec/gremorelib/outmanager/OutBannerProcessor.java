package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibHelper;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.manager.FkManager;

import java.util.LinkedList;

import adhelper.AdLoadCallback;
import adhelper.BannerAdCache;

public class OutBannerProcessor {

    public static void showBannerAd(final Activity activity, final FrameLayout bannerLayout, final String position) {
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
        IShowListener listener = new IShowListener() {
            @Override
            public void onAdShow(String reportInfo) {
                FkManager.reportSelfLog("show_hf", position, reportInfo);
            }
        };
        LinkedList cachedBanners = BannerAdCache.cachedAds;
        if (bannerLayout != null && activity != null && AdManager.isNormalAdOpen()) {
            if (!BannerAdCache.cachedAds.isEmpty()) {
                BannerAdCache.showCachedAd(activity, bannerLayout, listener);
            } else {
                // 没有缓存时加载横幅，高度 80dp
                AdSlot slot = new AdSlot.Builder().setCodeId(StepProcessor.getBannerId()).setAdCount(2)
                        .setImageAcceptedSize(AdLibHelper.application.getApplicationContext().getResources().getDisplayMetrics().widthPixels,
                                AdLibHelper.dp2px(AdLibHelper.application, 80.0F)).build();
                AdManager.get().createAdNative(activity).loadBannerExpressAd(slot, new AdLoadCallback(activity, bannerLayout, listener, 0));
            }
        }
    }
}
