package com.brivatec.gremorelib;

import android.app.Activity;
import android.text.TextUtils;

import com.brivatec.gremorelib.fk.bean.AdInfo;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.oututils.AppUtils;
import com.brivatec.gremorelib.oututils.DebugPrint;
import com.brivatec.gremorelib.oututils.SPUtils;
import com.brivatec.gremorelib.oututils.Utils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.analytics.MobclickAgent;

/**
 * 广告开启等级与广告 SDK
 */
public class AdManager {

    public static final int AD_CLOSE_LEVEL = 0;
    // 只展示风控广告位
    public static final int AD_RISK_LEVEL = 1;
    public static final int AD_FULL_LEVEL = 2;

    private static final AdManager INSTANCE = new AdManager();

    public static int adOpenLevel = AD_CLOSE_LEVEL;
    // 强制设置后不再被普通设置改变
    public static boolean levelForced = false;

    public static AdManager get() {
        return INSTANCE;
    }

    public TTAdNative createAdNative(Activity activity) {
        return TTAdSdk.getAdManager().createAdNative(activity);
    }

    public static void setAdOpenLevel(int level, String reason) {
        if (levelForced) {
            return;
        }
        adOpenLevel = level;
        DebugPrint.d("AdManager", "广告等级 " + level + "：" + reason);
    }

    public static void forceSetOpen(int level, String reason) {
        levelForced = true;
        adOpenLevel = level;
        DebugPrint.d("AdManager", "强制广告等级 " + level + "：" + reason);
    }

    public static boolean isHasAdOpen() {
        return adOpenLevel > AD_CLOSE_LEVEL;
    }

    public static boolean isFkAdOpen() {
        return adOpenLevel == AD_RISK_LEVEL;
    }

    public static boolean isNormalAdOpen() {
        return adOpenLevel == AD_FULL_LEVEL;
    }

    /**
     * 同意隐私政策后初始化广告 SDK，返回 SDK 是否可用
     */
    public static boolean checkInitSdk() {
        if (TTAdSdk.isSdkReady()) {
            return true;
        }
        if (!SPUtils.getInstance().getBoolean("IS_AGREE_POLICY", false)) {
            return false;
        }
        AdInfo adInfo = FkManager.getCurConfigForId().adInfo;
        String appId = adInfo != null && !TextUtils.isEmpty(adInfo.greMoreId) ? adInfo.greMoreId : StepProcessor.getGreMoreAppId();
        TTAdSdk.init(Utils.getApp(), new TTAdConfig.Builder().appId(appId).appName(AppUtils.getAppName())
                .debug(StepProcessor.isDebug()).build());
        return TTAdSdk.isSdkReady();
    }

    /**
     * 回传事件达成，上报给统计 SDK
     */
    public static void feedbackAsEvent(String eventName) {
        MobclickAgent.onEvent(Utils.getApp(), eventName);
    }
}
