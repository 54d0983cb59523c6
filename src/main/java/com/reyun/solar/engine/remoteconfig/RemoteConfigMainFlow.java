/*
 * Starts the remote-config flow on the worker thread set up by RCGlobal. init may first wipe
 * locally stored configs and reload them from an older saved receiver result, then asks
 * GetRemoteConfigService for a fresh config. The wipe depends on the merge type of RCGlobal's
 * RemoteConfig and on RCUtil reporting an app version update.
 */
package com.reyun.solar.engine.remoteconfig;

import android.annotation.SuppressLint;

import com.reyun.solar.engine.config.RemoteConfig;
import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;
import com.reyun.solar.engine.remoteconfig.db.SeDbManager;
import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;
import com.reyun.solar.engine.remoteconfig.util.RCUtil;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.SharedPreferenceManager;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigMainFlow {

    //30分钟的毫秒值
    private static final long HALF_HOUR_MILLISECOND = 1800000;

    private static final long TWENTY_FOUR_HOUR_MILLISECOND = 86400000;

    //静态内部类实现单例模式
    public static final class ClassHolder {
        private static final RemoteConfigMainFlow INSTANCE = new RemoteConfigMainFlow();

        private ClassHolder() {
        }
    }

    private RemoteConfigMainFlow() {
    }

    public static RemoteConfigMainFlow getInstance() {
        return RemoteConfigMainFlow.ClassHolder.INSTANCE;
    }

    /**
     * 将旧版receiver结果注入数据库中
     */
    private void injectionOldReceiverResult(String rc_receiver_result) {
        // Malformed JSON is logged and nothing is inserted; null entries in the parsed list are
        // skipped and the rest are inserted one at a time.
        try {
            JSONObject oldReceiverResult = new JSONObject(rc_receiver_result);

            List<RemoteConfigInfo> receiverInfos = RCUtil.getReceiverInfos(oldReceiverResult);

            if (!receiverInfos.isEmpty()) {
                for (RemoteConfigInfo rcInfo : receiverInfos) {
                    if (Objects.isNotNull(rcInfo)) {
                        SeDbManager.getInstance().rcServerInsert(rcInfo);
                    }
                }
            }
        } catch (JSONException e) {
            SolarEngineLogger.error("RemoteConfig", "injectionOldReceiverResult Exception：", e);
        }
    }

    private void clearRcCache() {

        // Only runs with WITH_USER merge after an app version update; without a RemoteConfig
        // nothing is cleared.
        if (Objects.isNull(RCGlobal.getInstance().getRemoteConfig()) || !(RCGlobal.getInstance().getRemoteConfig().getMergeType() == RemoteConfig.MergeType.WITH_USER && RCUtil.isUpdateVersion())) {
            return;
        }

        // Order matters: stored rows are removed, is_clear_rc_cache is set, then the saved
        // receiver entries are inserted, so this call does not remove the entries it reinserts.
        SeDbManager.getInstance().rcRemoveAll();

        SharedPreferenceManager.getInstance().putBoolean("is_clear_rc_cache", true);

        String old_rc_receiver_result = SharedPreferenceManager.getInstance().getString("reciever_result", "");

        if(Objects.isNotEmpty(old_rc_receiver_result)){

            injectionOldReceiverResult(old_rc_receiver_result);
        }
    }

    /**
     * SDK启动
     */
    @SuppressLint("LongLogTag")
    public void init() {

        // Runs before the request, so clearing and reinsertion finish before the fresh config is
        // requested.
        clearRcCache();

        GetRemoteConfigService getRemoteConfigService = new GetRemoteConfigService();

        getRemoteConfigService.requestRemoteConfig("", null);

    }
}
