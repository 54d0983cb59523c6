package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.fk.bean.AdInfo;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.listener.IRemoveProgressListener;
import com.brivatec.gremorelib.outmanager.listener.ISplashListener;
import com.brivatec.gremorelib.oututils.SPUtils;
import com.brivatec.gremorelib.oututils.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibHelper;
import com.lantaza.qingjijisuliulanqi.R;
import com.umeng.commonsdk.UMConfigure;

import adload.RewardVideoLoadListener;
import control.AdSwitch;
import policy.ExitDialog;

/**
 * The app's steps: launch (pre-check, privacy, loading with the splash ad), home, web pages, and
 * the app's settings (res/values/gremore_settings.xml).
 */
public class StepProcessor {

    public interface IPreCheckLoading {
        void onProgress(int progress);

        void onFinish();
    }

    // 预检查最多等待后端配置 30 x 100 ms
    public static final int PRE_CHECK_TICKS = 30;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static long lastShowRiskTime = 0L;
    private static boolean splashLoadEnd = false;
    private static boolean splashStarted = false;
    private static boolean privacyAsked = false;
    private static long webStartTime = 0L;

    private static boolean isAgreePolicy() {
        return SPUtils.getInstance().getBoolean("IS_AGREE_POLICY", false);
    }

    /**
     * 等待后端风控配置（最多 3 秒）并显示进度，结束后 onFinish
     */
    public static void preCheckLoading(final IPreCheckLoading callback) {
        MAIN.post(new Runnable() {
            int tick = 0;

            @Override
            public void run() {
                tick++;
                if (FkManager.isGetRiskConfig() || tick >= PRE_CHECK_TICKS) {
                    callback.onProgress(100);
                    callback.onFinish();
                } else {
                    callback.onProgress(tick * 100 / PRE_CHECK_TICKS);
                    MAIN.postDelayed(this, 100);
                }
            }
        });
    }

    public static void stepAgreePolicy() {
        SPUtils.getInstance().put("IS_AGREE_POLICY", true);
        FkManager.reportTrackLog("track_privacy_agree");
        UMConfigure.init(Utils.getApp(), getUmAppKey(), getChannel(), 1, "");
        AdManager.checkInitSdk();
        FkManager.startGetOaidTask();
    }

    public static void stepDisagreePolicy1() {
        FkManager.reportTrackLog("track_privacy_disagree1");
    }

    public static void stepDisagreePolicy2() {
        FkManager.reportTrackLog("track_privacy_disagree2");
    }

    public static void stepInLoadingStart(Activity activity) {
        OutActivityManager.addAct(activity);
        splashLoadEnd = false;
        splashStarted = false;
        privacyAsked = false;
        FkManager.reportTrackLog("track_loading_start");
        if (isAgreePolicy()) {
            AdManager.checkInitSdk();
            FkManager.startGetOaidTask();
        }
    }

    /**
     * 每帧加载进度调用：未同意隐私时自动同意或暂停进度再次请求同意（配置为首页询问时跳过），
     * 同意后开启广告时加载一次开屏
     */
    public static void stepLoadingCheck(Activity activity, FrameLayout container, ISplashListener listener) {
        if (!isAgreePolicy()) {
            if (FkManager.isAutoAgree()) {
                stepAgreePolicy();
            } else {
                if (!privacyAsked && FkManager.needShowYsDialog()) {
                    privacyAsked = true;
                    listener.pauseProgressLoading();
                    listener.showRisk2PrivacyDialog();
                }
                return;
            }
        }
        if (splashStarted) {
            return;
        }
        splashStarted = true;
        if (!AdManager.isHasAdOpen() || !AdManager.checkInitSdk()) {
            return;
        }
        loadSplash(activity, container, listener, AdManager.isFkAdOpen() ? 0 : 1);
    }

    /**
     * index 0：风控开屏；1、2：两个普通开屏，非单次开屏时 1 关闭后再展示 2
     */
    private static void loadSplash(final Activity activity, final FrameLayout container, final ISplashListener listener, final int index) {
        AdInfo info = FkManager.getCurConfigForId().adInfo;
        if (info == null) {
            info = new AdInfo();
        }
        String codeId = index == 0 ? pick(info.splashCodeIdR, getSplashId1())
                : index == 1 ? pick(info.splashCodeId1, getSplashId1()) : pick(info.splashCodeId2, getSplashId2());
        final String event = index == 0 ? "show_kp_risk" : "show_kp_" + index;
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId)
                .setImageAcceptedSize(container.getResources().getDisplayMetrics().widthPixels,
                        container.getResources().getDisplayMetrics().heightPixels).build();
        AdManager.get().createAdNative(activity).loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                if (index == 2) {
                    listener.cancelProgressLoading();
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (activity.isDestroyed()) {
                    return;
                }
                listener.pauseProgressLoading();
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd shown) {
                        FkManager.reportSelfLog(event, "splash", RewardVideoLoadListener.price(shown.getMediaExtraInfo()));
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd clicked) {
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd closed, int closeType) {
                        if (index == 1 && !FkManager.isSingleSplash() && !activity.isDestroyed()) {
                            loadSplash(activity, container, listener, 2);
                        } else {
                            listener.cancelProgressLoading();
                        }
                    }
                });
                ad.showSplashView(container);
            }
        }, 3500);
    }

    private static String pick(String configured, String fallback) {
        return !TextUtils.isEmpty(configured) ? configured : fallback;
    }

    public static boolean isSplashLoadEnd() {
        return splashLoadEnd;
    }

    public static void setSplashLoadEnd() {
        splashLoadEnd = true;
    }

    public static void stepInLoadingEnd(Activity activity, IRemoveProgressListener listener) {
        listener.removeProgressListener();
        OutActivityManager.removeAct(activity);
        FkManager.reportTrackLog("track_loading_end");
    }

    /**
     * 首页：恢复归因查询；未同意隐私政策时在首页请求同意，同意时先记录同意（同 stepAgreePolicy）再回调应用
     */
    public static void stepInitHome(Activity activity, final IPolicyDialogCallback callback) {
        OutActivityManager.addAct(activity);
        AdSwitch.paused = false;
        if (!isAgreePolicy()) {
            AdLibHelper.showPolicyDialog(activity, new IPolicyDialogCallback() {
                @Override
                public void onClickUserPolicy() {
                    callback.onClickUserPolicy();
                }

                @Override
                public void onClickPrivacyPolicy() {
                    callback.onClickPrivacyPolicy();
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }

                @Override
                public void onSure() {
                    stepAgreePolicy();
                    callback.onSure();
                }
            });
        }
    }

    public static void stepHomeIntent(Activity activity) {
        OutActivityManager.setFrontActivity(activity);
        if (AdSwitch.paused && isAgreePolicy()) {
            AdSwitch.paused = false;
            FkManager.adjustCancelled = false;
            FkManager.checkAndStartAdjustTask(false);
        }
    }

    public static void stepHomeBack(Activity activity) {
        new ExitDialog(activity, activity).show();
    }

    /**
     * 首页不可见时暂停归因查询
     */
    public static void stepStopHome() {
        AdSwitch.paused = true;
    }

    public static void stepDestroyHome() {
        FkManager.cancelAdjustTask();
        FkManager.resetRiskInit();
    }

    /**
     * 网页加载完成时上报页面，页面结束时上报停留秒数
     */
    public static void stepListenerWebPage(WebView webView) {
        webStartTime = System.currentTimeMillis();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    FkManager.reportTrackLog("track_web_page", view.getUrl());
                }
            }
        });
    }

    public static void stepWebPageEnd() {
        FkManager.reportTrackLog("track_web_page_end", String.valueOf((System.currentTimeMillis() - webStartTime) / 1000));
    }

    public static long getLastShowRiskTime() {
        return lastShowRiskTime;
    }

    public static void setLastShowRiskTime() {
        lastShowRiskTime = System.currentTimeMillis();
    }

    // 应用配置

    private static String setting(int id) {
        return Utils.getApp().getString(id);
    }

    public static boolean isDebug() {
        return Utils.getApp() != null && Utils.getApp().getResources().getBoolean(R.bool.gm_debug);
    }

    public static String getUmAppKey() {
        return setting(R.string.gm_um_app_key);
    }

    public static String getChannel() {
        return setting(R.string.gm_channel);
    }

    public static String getSolarAppKey() {
        return setting(R.string.gm_solar_app_key);
    }

    /**
     * 审核期结束时间(ms)，之前本地配置为审核模式
     */
    public static long getExpireTime() {
        return Long.parseLong(setting(R.string.gm_expire_time));
    }

    public static int getYsPercent() {
        return Utils.getApp().getResources().getInteger(R.integer.gm_ys_percent);
    }

    public static int getYsTime() {
        return Utils.getApp().getResources().getInteger(R.integer.gm_ys_time);
    }

    public static String getAusLch() {
        return setting(R.string.gm_aus_lch);
    }

    public static String getSplashId1() {
        return setting(R.string.gm_splash_id_1);
    }

    public static String getSplashId2() {
        return setting(R.string.gm_splash_id_2);
    }

    public static String getIntId1() {
        return setting(R.string.gm_int_id_1);
    }

    public static String getIntId2() {
        return setting(R.string.gm_int_id_2);
    }

    public static String getRewardId() {
        return setting(R.string.gm_reward_id);
    }

    public static String getNativeId() {
        return setting(R.string.gm_native_id);
    }

    public static String getBannerId() {
        return setting(R.string.gm_banner_id);
    }

    public static String getGreMoreAppId() {
        return setting(R.string.gm_gremore_app_id);
    }
}
