/*
 * Process-wide singleton holding the SDK's remote-config state: the context, the app key, custom
 * ID properties from the RemoteConfig, and event and user properties set by callers. rcInitialize
 * does its work once: it sets up the database, copies values from SolarEngine, then hands
 * RemoteConfigMainFlow.init to a single background thread named SE_RC_INITIALIZE. Each getter
 * returns null until its value has been set.
 */
package com.reyun.solar.engine.remoteconfig;

import android.annotation.SuppressLint;
import android.content.Context;

import com.reyun.solar.engine.config.RemoteConfig;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.remoteconfig.db.SeDbManager;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class RCGlobal {

    //是否支持rc
    public boolean isSupportRc = false;

    //是否初始化成功
    public boolean isInitSuccess = false;

    //单线程池执行
    private final ExecutorService executorService = Executors.newSingleThreadExecutor(RCGlobal::newInitThread);

    private static Thread newInitThread(Runnable r) {
        return new Thread(r, "SE_RC_INITIALIZE");
    }

    public static final class ClassHolder {
        @SuppressLint("StaticFieldLeak")
        private static final RCGlobal INSTANCE = new RCGlobal();

        private ClassHolder() {
        }
    }

    private RCGlobal() {
    }

    public static RCGlobal getInstance() {
        return ClassHolder.INSTANCE;
    }


    private Context context;

    public Context getContext() {
        return context;
    }

    //当前SDK的appKey
    private String appKey;

    public String getAppKey() {
        return appKey;
    }

    private JSONObject customIDProperties;

    public JSONObject getCustomIDProperties() {
        return customIDProperties;
    }

    private JSONObject customIDEventProperties;

    public JSONObject getCustomIDEventProperties() {
        return customIDEventProperties;
    }

    private JSONObject customIDUserProperties;

    public JSONObject getCustomIDUserProperties() {
        return customIDUserProperties;
    }

    private JSONObject eventProperties;

    /**
     * Stores the caller's object itself, so later changes to it show through getEventProperties.
     */
    public void setRemoteConfigEventProperties(JSONObject sdkEventProperties) {
        eventProperties = sdkEventProperties;
    }

    public JSONObject getEventProperties() {
        return eventProperties;
    }

    private JSONObject userProperties;

    public void setRemoteConfigUserProperties(JSONObject sdkUserProperties) {
        userProperties = sdkUserProperties;
    }

    public JSONObject getUserProperties() {
        return userProperties;
    }

    private RemoteConfig remoteConfig;

    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    /**
     * SDK main flow SDK主流程
     */
    private static void initRemoteConfigFlow() {
        RemoteConfigMainFlow.getInstance().init();
    }

    /**
     * remoteconfig initialize远程配置初始化
     */
    public synchronized void rcInitialize() {

        // isInitSuccess is set before the other steps, so if a later step throws, the flag stays
        // true and further calls still return here.
        if (isInitSuccess) {
            SolarEngineLogger.error("SolarEngineTimer", "repeat call init");
            return;
        }

        isInitSuccess = true;
        isSupportRc = true;
        // The context comes from SolarEngine, so SolarEngine must hold it before this call; the
        // database setup below uses it.
        context = SolarEngine.getInstance().getContext();

        //数据库初始化，始终先于SDK主流程
        SeDbManager.getInstance().initDatabase(context);

        SeDbManager.getInstance().findRemoteConfigInfos();

        //赋值当前SDK的appKey
        appKey = SolarEngine.getInstance().getAppKey();

        // The assignment sits inside the test; without a RemoteConfig the three custom ID
        // properties stay null.
        if (Objects.isNotNull(remoteConfig = SolarEngine.getInstance().getRemoteConfigWithInit())) {

            customIDProperties = remoteConfig.getCustomIDProperties();
            customIDEventProperties = remoteConfig.getCustomIDEventProperties();
            customIDUserProperties = remoteConfig.getCustomIDUserProperties();
        }

        // Runs the main flow on the single worker thread, so rcInitialize returns without waiting
        // for it; since the body above runs once, the task is queued once.
        executorService.execute(RCGlobal::initRemoteConfigFlow);
    }
}
