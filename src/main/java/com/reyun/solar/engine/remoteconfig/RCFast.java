/*
 * Answers remote-config lookups synchronously from local storage, combining rows from the
 * SeDbManager database with entries from the UserDefaultHelper cache, with the database first.
 * Returned database values in the whole-map getters, and any non-null value returned by key, pass
 * through trackShunt, which reports an AB-test shunt and records it in the database so it is not
 * reported twice. The plain getters also send a timing event through RCUtil when they finish. The
 * WithOutTimeCostInfo variants and the generic whole-map getter do not.
 */
package com.reyun.solar.engine.remoteconfig;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.remoteconfig.db.SeDbManager;
import com.reyun.solar.engine.remoteconfig.flow.UserDefaultHelper;
import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;
import com.reyun.solar.engine.remoteconfig.info.TimeCostInfo;
import com.reyun.solar.engine.remoteconfig.util.RCUtil;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RCFast {

    private static final String TAG = "RCFast";

    private RCFast(){}

    /**
     * Holder-class idiom: the instance is created when ClassHolder is first touched, and JVM class
     * initialization makes that happen once.
     */
    public static RCFast getInstance(){

        return ClassHolder.INSTANCE;
    }

    public static final class ClassHolder{

        private static final RCFast INSTANCE = new RCFast();
    }

    /**
     * 获取全部远程配置。此方法为同步调用（阻塞调用，建议在工作线程中调用）
     *
     * @return @NonNull 返回 JSONObject 表示当前的 全部 远程配置字典
     */
    public JSONObject getRemoteConfigValueFast() {

        long startTime = System.currentTimeMillis();

        List<RemoteConfigInfo> remoteConfigInfos = SeDbManager.getInstance().findRemoteConfigInfos();

        JSONObject fastCachResult = new JSONObject();

        // Database entries go in first; a row with an empty name or a null value is skipped, and
        // only rows actually put trigger trackShunt.
        if (Objects.isNotNull(remoteConfigInfos) && !remoteConfigInfos.isEmpty()) {
            for (RemoteConfigInfo remoteConfigInfo : remoteConfigInfos) {
                if (Objects.isNotNull(remoteConfigInfo)) {
                    try {
                        if (Objects.isNotEmpty(remoteConfigInfo.name) && Objects.isNotNull(remoteConfigInfo.value)) {
                            fastCachResult.put(remoteConfigInfo.name, remoteConfigInfo.value);

                            //AB分组上报
                            trackShunt(remoteConfigInfo);
                        }
                    } catch (JSONException e) {

                        SolarEngineLogger.error(TAG, "getRemoteConfigValueFast remoteConfigInfo Exception:", e);
                    }
                }
            }
        }

        //判断缓存
        List<RemoteConfigInfo> cacheResultInfos = UserDefaultHelper.getInstance().getUserDefaultCache();

        // Cache entries only fill names the database did not supply, so the database value wins
        // for a shared name; e.g. db {a:1} plus cache {a:2,b:3} gives {a:1,b:3}. Cache entries are
        // not passed to trackShunt.
        if (!cacheResultInfos.isEmpty()) {
            for (RemoteConfigInfo cacheResultInfo : cacheResultInfos) {
                if (Objects.isNotNull(cacheResultInfo)) {
                    try {
                        if (Objects.isNotEmpty(cacheResultInfo.name) && !fastCachResult.has(cacheResultInfo.name) && Objects.isNotNull(cacheResultInfo.value)) {
                            fastCachResult.put(cacheResultInfo.name, cacheResultInfo.value);
                        }
                    } catch (JSONException e) {

                        SolarEngineLogger.error(TAG, "getRemoteConfigValueFast cacheResultInfos Exception:", e);
                    }
                }
            }
        }

        //设置耗时统计
        setApiTotalDurationAndSendEvent(startTime, null, fastCachResult);

        return fastCachResult;
    }

    /**
     * Builds the same merged object as the no-argument variant but sends no timing event; the
     * JSONObject comes back through an unchecked cast to V.
     */
    public <V> V getRemoteConfigValueFast(V fastCacheDefault) {

        List<RemoteConfigInfo> remoteConfigInfos = SeDbManager.getInstance().findRemoteConfigInfos();

        JSONObject fastCachResult = new JSONObject();

        if (Objects.isNotNull(remoteConfigInfos) && !remoteConfigInfos.isEmpty()) {
            for (RemoteConfigInfo remoteConfigInfo : remoteConfigInfos) {
                if (Objects.isNotNull(remoteConfigInfo)) {
                    try {
                        if (Objects.isNotEmpty(remoteConfigInfo.name) && Objects.isNotNull(remoteConfigInfo.value)) {
                            fastCachResult.put(remoteConfigInfo.name, remoteConfigInfo.value);

                            //AB分组上报
                            trackShunt(remoteConfigInfo);
                        }
                    } catch (JSONException e) {

                        SolarEngineLogger.error(TAG, "V.getRemoteConfigValueFast remoteConfigInfo Exception:", e);
                    }
                }
            }
        }

        //判断缓存
        List<RemoteConfigInfo> cacheResultInfos = UserDefaultHelper.getInstance().getUserDefaultCache();

        if (!cacheResultInfos.isEmpty()) {
            for (RemoteConfigInfo cacheResultInfo : cacheResultInfos) {
                if (Objects.isNotNull(cacheResultInfo)) {
                    try {
                        if (Objects.isNotEmpty(cacheResultInfo.name) && !fastCachResult.has(cacheResultInfo.name) && Objects.isNotNull(cacheResultInfo.value)) {
                            fastCachResult.put(cacheResultInfo.name, cacheResultInfo.value);
                        }
                    } catch (JSONException e) {

                        SolarEngineLogger.error(TAG, "V.getRemoteConfigValueFast cacheResultInfos Exception:", e);
                    }
                }
            }
        }

        return (V) fastCachResult;
    }

    /**
     * 获取远程配置，此方法为同步调用（阻塞调用，建议在工作线程中调用）
     *
     * @param key 需要获取的远程配置的 key
     * @return 返回对应 key 的远程配置 value 的值
     */
    public Object getRemoteConfigValueFromKeyFast(String key) {

        long startTime = System.currentTimeMillis();

        // An empty key returns null before any lookup and sends no timing event.
        if (Objects.isEmpty(key)) {
            return null;
        }

        Object result = null;

        // The database is tried first, then the UserDefaultHelper cache for a key the database
        // lacks.
        RemoteConfigInfo remoteConfigInfo = SeDbManager.getInstance().findOne(key);

        if (Objects.isNull(remoteConfigInfo)) {
            remoteConfigInfo = UserDefaultHelper.getInstance().getValueFromUserDefaultCache(key);
        }
        // A miss in both sources is still timed, with a null result.
        if (Objects.isNull(remoteConfigInfo)) {
            setApiTotalDurationAndSendEvent(startTime, key, null);

            return null;
        }

        // Also reports the AB shunt when the value is non-null.
        result = getValueFromRemoteConfigInfo(remoteConfigInfo);

        //设置耗时统计
        setApiTotalDurationAndSendEvent(startTime, key, result);

        return Objects.isNull(result) ? null : result;
    }

    /**
     * Same lookup as getRemoteConfigValueFromKeyFast(String), without the timing event.
     */
    public Object getRemoteConfigValueFromKeyFastWithOutTimeCostInfo(String key){

        if (Objects.isEmpty(key)) {
            return null;
        }

        Object result = null;

        RemoteConfigInfo remoteConfigInfo = SeDbManager.getInstance().findOne(key);

        if (Objects.isNull(remoteConfigInfo)) {
            remoteConfigInfo = UserDefaultHelper.getInstance().getValueFromUserDefaultCache(key);
        }
        if (Objects.isNull(remoteConfigInfo)) {
            return null;
        }

        result = getValueFromRemoteConfigInfo(remoteConfigInfo);

        return Objects.isNull(result) ? null : result;
    }

    /**
     * Returns the stored value unchanged, reporting the shunt first when it is non-null.
     */
    public Object getValueFromRemoteConfigInfo(RemoteConfigInfo remoteConfigInfo) {

        if(Objects.isNull(remoteConfigInfo)){
            return null;
        }

        Object result = remoteConfigInfo.value;

        if(Objects.isNotNull(result)) {
            //AB分组上报
            trackShunt(remoteConfigInfo);
        }

        return result;
    }

    /**
     * 获取远程配置，此方法为同步调用（阻塞调用，建议在工作线程中调用）
     *
     * @param key          需要获取的远程配置的 key
     * @param defaultValue 需要设置的预制默认值
     * @return 返回对应 key 的远程配置 value 的值，如果SDK没有对应 key 的远程配置，则返回预制默认值
     */
    public <V> V getRemoteConfigValueFromKeyFast(String key, V defaultValue) {

        long startTime = System.currentTimeMillis();

        V result = defaultValue;

        // An empty key answers the default at once, with no timing event.
        if (Objects.isEmpty(key)) {
            return defaultValue;
        }

        RemoteConfigInfo remoteConfigInfo = SeDbManager.getInstance().findOne(key);

        if (Objects.isNull(remoteConfigInfo)) {
            remoteConfigInfo = UserDefaultHelper.getInstance().getValueFromUserDefaultCache(key);
        }

        if (Objects.isNull(remoteConfigInfo)) {
            setApiTotalDurationAndSendEvent(startTime, key, null);

            return defaultValue;
        }

        // The timing event records this typed result, which is already the default if the stored
        // value failed the cast.
        result = getValueFromRemoteConfigInfo(remoteConfigInfo,defaultValue);

        //设置耗时统计
        setApiTotalDurationAndSendEvent(startTime, key, result);

        return Objects.isNull(result) ? defaultValue : result;
    }

    /**
     * Untimed form of the typed lookup, with the same source order and default handling.
     */
    public <V> V getRemoteConfigValueFromKeyFastWithOutTimeCostInfo(String key,V defaultValue) {

        if (Objects.isEmpty(key)) {
            return defaultValue;
        }

        RemoteConfigInfo remoteConfigInfo = SeDbManager.getInstance().findOne(key);

        if (Objects.isNull(remoteConfigInfo)) {
            remoteConfigInfo = UserDefaultHelper.getInstance().getValueFromUserDefaultCache(key);
        }

        if (Objects.isNull(remoteConfigInfo)) {
            return defaultValue;
        }

        V result = getValueFromRemoteConfigInfo(remoteConfigInfo,defaultValue);

        return Objects.isNull(result) ? defaultValue : result;
    }

    /**
     * The shunt is reported for any non-null stored value before the cast, so a value that fails
     * the cast and yields the default is still reported.
     */
    public <V> V getValueFromRemoteConfigInfo(RemoteConfigInfo remoteConfigInfo, V defaultValue) {

        if (Objects.isNull(remoteConfigInfo)) {
            return defaultValue;
        }

        Object result = remoteConfigInfo.value;

        if (Objects.isNotNull(result)) {
            //AB分组上报
            trackShunt(remoteConfigInfo);
        }

        // For example, default "off" with stored Boolean true makes cast throw ClassCastException,
        // and the catch returns "off"; with stored "on" the result is "on".
        try {
            // The value is cast to the default's class, so a stored value of another type fails
            // here and the catch answers the default; a null default leaves the cast unchecked.
            return Objects.isNull(result) ? defaultValue : Objects.isNull(defaultValue) ? (V) result : (V) defaultValue.getClass().cast(result);
        } catch (Exception ex) {
            SolarEngineLogger.error(TAG, "getValueFromRemoteConfigInfo Exception:", ex);
            return defaultValue;
        }
    }

    /**
     * Fills a TimeCostInfo for a lookup: code and retryCount are -1, request-building and request
     * durations 0, and processing and total durations the time elapsed since startTime. Each of
     * the two is taken from its own clock read, so they can differ by a millisecond.
     */
    private void setApiTotalDurationAndSendEvent(long startTime, String paramKey, Object result) {
        TimeCostInfo timeCostInfo = new TimeCostInfo();
        timeCostInfo.code = -1;
        timeCostInfo.errorMessage = "";
        timeCostInfo.userAppkey = RCGlobal.getInstance().getAppKey();
        timeCostInfo.retryCount = -1;
        timeCostInfo.builldRequestBodyDuration = 0;
        timeCostInfo.apiRequestDuration = 0;
        timeCostInfo.dataProcessDuration = (System.currentTimeMillis() - startTime);
        timeCostInfo.apiTotalDuration = (System.currentTimeMillis() - startTime);
        timeCostInfo.paramKey = paramKey;
        timeCostInfo.result = result;

        RCUtil.sendRequestCostCustomEvent(timeCostInfo);
    }

    /**
     * Reports an AB-test shunt for a record, using the database to remember which subject, group,
     * entity and app key combinations were already reported.
     */
    private void trackShunt(RemoteConfigInfo remoteConfigInfo) {

        if (Objects.isNull(remoteConfigInfo)) {
            return;
        }

        int data_status = remoteConfigInfo.data_status;
        int source = remoteConfigInfo.source;
        String subject_value = remoteConfigInfo.subject_value;
        String group_id = remoteConfigInfo.group_id;
        String entity_id = remoteConfigInfo.entity_id;
        int status = remoteConfigInfo.status;

        String appKey = RCGlobal.getInstance().getAppKey();
        boolean isReportShunt = false;

        // The already-reported check needs all four ids; if any is empty, isReportShunt stays
        // false.
        if(Objects.isNotEmpty(subject_value) && Objects.isNotEmpty(group_id)
                && Objects.isNotEmpty(entity_id) && Objects.isNotEmpty(appKey)){

            isReportShunt = SeDbManager.getInstance().isReportShuntEvent(remoteConfigInfo.subject_value,remoteConfigInfo.group_id,
                    remoteConfigInfo.entity_id,RCGlobal.getInstance().getAppKey());
        }

        // Reports only when data_status is not 1, the shunt was not reported before, and source
        // equals 2.
        if(data_status == 1 || isReportShunt || !(source == 2)){ //本地配置，已上报，非AB
            return;
        }

        //AB分组上报
        SolarEngineManager.getInstance().trackABtestShunt(group_id,entity_id,status);

        // Recording needs the same four ids, so a record missing one of them is reported again on
        // every lookup.
        if(Objects.isNotEmpty(subject_value) && Objects.isNotEmpty(group_id)
                && Objects.isNotEmpty(entity_id) && Objects.isNotEmpty(appKey)){

            SeDbManager.getInstance().insertShunt(subject_value,group_id,entity_id, appKey);
        }
    }
}
