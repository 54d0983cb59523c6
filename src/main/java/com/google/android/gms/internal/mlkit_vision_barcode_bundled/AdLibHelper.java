package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.bean.AdInfo;
import com.brivatec.gremorelib.fk.bean.ReportDeviceBean;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import adload.RewardVideoLoadListener;
import oaid.OaidUtils;
import policy.PolicyDialog;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The app's helpers for its ad library: backend request parts, interstitial slots 2 and R, the
 * reward-loading flag and the application.
 */
public class AdLibHelper {

    public static Application application;

    // The retention dialog that declining the consent dialog opens.
    public static PolicyDialog retentionDialog;

    /** A reward video is loading. */
    public static boolean rewardLoading;

    /** Request timestamp (ms). */
    public static String timestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String currentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** Backend request headers: the timestamp, the package and their signature. */
    public static Map<String, String> requestHeaders(String time) {
        Map<String, String> headers = new HashMap<>();
        String pkg = application.getPackageName();
        headers.put("timestamp", time);
        headers.put("package", pkg);
        headers.put("sign", OaidUtils.convert(time + pkg));
        return headers;
    }

    public static RequestBody jsonBody(ReportDeviceBean bean) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
    }

    /** dp to px */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Interstitial 2. */
    public static void showInterstitial2(Activity activity, IShowListener listener) {
        AdInfo info = FkManager.getCurConfigForId().adInfo;
        showInt(activity, info != null && !TextUtils.isEmpty(info.intCodeId2) ? info.intCodeId2 : StepProcessor.getIntId2(), listener, 1);
    }

    /** The risk interstitial. */
    public static void showRiskInterstitial(Activity activity, IShowListener listener) {
        AdInfo info = FkManager.getCurConfigForId().adInfo;
        showInt(activity, info != null && !TextUtils.isEmpty(info.intCodeIdR) ? info.intCodeIdR : StepProcessor.getIntId1(), listener, 1);
    }

    /** Loads an interstitial; type 1 shows it, type 0 keeps it as AdLibUtils's ready interstitial 1. */
    static void showInt(Activity activity, String codeId, IShowListener listener, int type) {
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setOrientation(1).build();
        AdManager.get().createAdNative(activity).loadFullScreenVideoAd(slot, new RewardVideoLoadListener(activity, listener, type));
    }

    /**
     * Shows the privacy consent dialog (PolicyDialog type 0) over the activity, centred, not closed by
     * a touch outside.
     */
    public static void showPolicyDialog(Activity activity, IPolicyDialogCallback callback) {
        PolicyDialog dialog = new PolicyDialog(activity, callback, activity, 0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }
}
