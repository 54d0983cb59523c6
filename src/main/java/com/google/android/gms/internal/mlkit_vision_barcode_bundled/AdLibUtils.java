package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import android.app.Activity;
import android.text.TextUtils;

import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.bean.AdInfo;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.oututils.DebugPrint;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import adload.RewardVideoLoadListener;
import tasks.CompletableTask;
import taskapi.PendingResult;

/**
 * The app's helpers for its ad library: the attribution text, the log, interstitial 1 and its
 * preloaded ad.
 */
public class AdLibUtils {

    /** Attribution text from the backend ("自然量" or the channel). */
    public static String channel = "";

    /** Interstitial 1 loaded ahead, shown by the next showInterstitial1(). */
    public static TTFullScreenVideoAd readyInt;

    public static void log(String tag, String msg) {
        DebugPrint.d(tag, msg);
    }

    /** Interstitial 1: the preloaded one if ready, else a fresh load; then preloads the next. */
    public static void showInterstitial1(Activity activity, IShowListener listener) {
        AdInfo info = FkManager.getCurConfigForId().adInfo;
        String codeId = info != null && !TextUtils.isEmpty(info.intCodeId1) ? info.intCodeId1 : StepProcessor.getIntId1();
        TTFullScreenVideoAd ad = readyInt;
        readyInt = null;
        if (ad != null) {
            listener.onAdLoadEnd(true);
            RewardVideoLoadListener.showFull(activity, ad, listener);
        } else {
            AdLibHelper.showInt(activity, codeId, listener, 1);
        }
        AdLibHelper.showInt(activity, codeId, null, 0);
    }

    public static boolean hasReadyInterstitial() {
        return readyInt != null;
    }

    // Whether b is not a UTF-8 continuation byte (10xxxxxx).
    public static boolean isNotTrailingByte(byte b) {
        return b > -65;
    }

    // A task that has failed with e.
    public static PendingResult forException(Exception e) {
        CompletableTask task = new CompletableTask();
        task.setException(e);
        return task;
    }

    // A task that has succeeded with result.
    public static PendingResult forResult(Object result) {
        CompletableTask task = new CompletableTask();
        task.onSuccess(result);
        return task;
    }
}
