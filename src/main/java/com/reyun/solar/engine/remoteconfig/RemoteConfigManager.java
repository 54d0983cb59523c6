/*
 * Serves as the single entry point for remote configuration. Each fetch first checks the support
 * flag held by RCGlobal, then either reads cached values synchronously through RCFast or starts a
 * request through a fresh GetRemoteConfigService that reports to a callback. Event properties,
 * user properties and the default configuration are validated by RCCheckUtil before being handed
 * to RCGlobal or UserDefaultHelper. Every public instance method is synchronized on the one shared
 * instance, and rcInitialize runs its RCGlobal initialization at most once.
 */
package com.reyun.solar.engine.remoteconfig;

import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;
import com.reyun.solar.engine.remoteconfig.flow.UserDefaultHelper;
import com.reyun.solar.engine.remoteconfig.util.RCCheckUtil;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteConfigManager {
    /**
     * Sent in place of a single parameter key when the whole configuration is requested; the
     * fetch-all overload pairs it with an empty JSONObject.
     */
    public static final String PARAM_KEY_FETCH_ALL = "se_param_key_fetch_all";
    private static final String TAG = "RemoteConfigManager";

    /**
     * Set to true before RCGlobal initialization runs, so every later rcInitialize call only logs,
     * even if that first initialization threw.
     */
    private boolean isInitSuccess = false;

    /**
     * Private so the only instance is the one created in ClassHolder.
     */
    private RemoteConfigManager(){}

    /**
     * When remote config is not supported this returns after logging and the callback is never
     * invoked; otherwise the whole configuration is delivered to the callback as a JSONObject.
     */
    public synchronized void asyncFetchRemoteConfig(OnRemoteConfigReceivedGenericsData<JSONObject> callBack) {
        if (!RCGlobal.getInstance().isSupportRc) {
            SolarEngineLogger.error(TAG, "SolarEngineSDK Version:1.3.1.4,not support remote config!");
            return;
        }

        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.1.4,asyncFetchRemoteConfig:" + "callBack = " + callBack);
        GetRemoteConfigService getRemoteConfigService = new GetRemoteConfigService();
        getRemoteConfigService.requestRemoteConfig(PARAM_KEY_FETCH_ALL, new JSONObject(), callBack);

    }

    /**
     * Reads from RCFast without starting a request; returns null when remote config is
     * unsupported.
     */
    public synchronized Object fastFetchRemoteConfig(String paramKey) {
        if (!RCGlobal.getInstance().isSupportRc) {
            SolarEngineLogger.error(TAG, "SolarEngineSDK Version:1.3.1.4,not support remote config!");
            return null;
        }

        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.1.4,fastFetchRemoteConfig:" + "paramKey = " + paramKey);
        return RCFast.getInstance().getRemoteConfigValueFromKeyFast(paramKey);
    }

    public synchronized void asyncFetchRemoteConfig(String paramKey, OnRemoteConfigReceivedData onRemoteConfigReceivedData) {
        if (!RCGlobal.getInstance().isSupportRc) {
            SolarEngineLogger.error(TAG, "SolarEngineSDK Version:1.3.1.4,not support remote config!");
            return;
        }

        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.1.4,asyncFetchRemoteConfig:" + "paramKey = " + paramKey);
        GetRemoteConfigService getRemoteConfigService = new GetRemoteConfigService();
        getRemoteConfigService.requestRemoteConfig(paramKey, onRemoteConfigReceivedData);

    }

    /**
     * When unsupported this returns null rather than defaultValue, so callers passing a default
     * still need a null check; otherwise RCFast decides when the default applies.
     */
    public synchronized <V> V fastFetchRemoteConfig(String paramKey, V defaultValue) {
        if (!RCGlobal.getInstance().isSupportRc) {
            SolarEngineLogger.error(TAG, "SolarEngineSDK Version:1.3.1.4,not support remote config!");
            return null;
        }

        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.1.4,fastFetchRemoteConfig:" + "paramKey = " + paramKey + ",defaultValue=" + defaultValue);
        return RCFast.getInstance().getRemoteConfigValueFromKeyFast(paramKey, defaultValue);

    }

    /**
     * Each async call builds its own GetRemoteConfigService, so no request object is shared
     * between calls even though they are serialized by the lock.
     */
    public synchronized <V> void asyncFetchRemoteConfig(String paramKey, V defaultValue, OnRemoteConfigReceivedGenericsData<V> onRemoteConfigReceivedGenericsData) {
        if (!RCGlobal.getInstance().isSupportRc) {
            SolarEngineLogger.error(TAG, "SolarEngineSDK Version:1.3.1.4,not support remote config!");
            return;
        }

        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.1.4,asyncFetchRemoteConfig:" + "paramKey = " + paramKey + ",defaultValue=" + defaultValue);
        GetRemoteConfigService getRemoteConfigService = new GetRemoteConfigService();
        getRemoteConfigService.requestRemoteConfig(paramKey, defaultValue, onRemoteConfigReceivedGenericsData);
    }

    /**
     * Returns the cached configuration as one JSONObject, or null when remote config is
     * unsupported.
     */
    public synchronized JSONObject fastFetchRemoteConfig() {
        if (!RCGlobal.getInstance().isSupportRc) {
            SolarEngineLogger.error(TAG, "SolarEngineSDK Version:1.3.1.4,not support remote config!");
            return null;
        }

        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.1.4,fastFetchRemoteConfig！");
        return RCFast.getInstance().getRemoteConfigValueFast();
    }


    /**
     * The holder class is loaded on the first call, giving lazy creation of the single instance
     * that the class loader makes thread-safe without extra locking.
     */
    public static RemoteConfigManager getInstance() {
        return RemoteConfigManager.ClassHolder.REMOTE_CONFIG_MANAGER;
    }

    public synchronized void rcInitialize() {
        if (isInitSuccess) {
            SolarEngineLogger.error(TAG, "repeat call rcInitialize");
            return;
        }
        isInitSuccess = true;
        RCGlobal.getInstance().rcInitialize();
    }


    /**
     * Unlike the fetch methods, these setters do not check the support flag; input that fails
     * RCCheckUtil validation is dropped without being stored.
     */
    public synchronized void setRemoteConfigEventProperties(JSONObject eventProperties) {
        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.1.4,setRemoteConfigEventProperties:" + "eventProperties = " + eventProperties);
        if (RCCheckUtil.checkEventProperties(eventProperties)) {
            RCGlobal.getInstance().setRemoteConfigEventProperties(eventProperties);
        }
    }

    public synchronized void setRemoteConfigUserProperties(JSONObject userProperties) {
        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.1.4,setRemoteConfigUserProperties:" + "userProperties = " + userProperties);
        if (RCCheckUtil.checkUserProperties(userProperties)) {
            RCGlobal.getInstance().setRemoteConfigUserProperties(userProperties);
        }
    }

    /**
     * Default values are stored through UserDefaultHelper, separate from the properties held by
     * RCGlobal.
     */
    public synchronized void setRemoteDefaultConfig(JSONArray defaultConfig){

        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.1.4,setRemoteDefaultConfig:" + "defaultConfig = " + defaultConfig);
        if (RCCheckUtil.checkDefaultConfig(defaultConfig)){
            UserDefaultHelper.getInstance().setRemoteDefaultConfig(defaultConfig);
        }
    }


    public static final class ClassHolder {
        private static final RemoteConfigManager REMOTE_CONFIG_MANAGER = new RemoteConfigManager();

        private ClassHolder(){}
    }
}
