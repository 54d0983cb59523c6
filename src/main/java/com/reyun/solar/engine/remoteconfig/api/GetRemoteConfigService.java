/*
 * Fetches remote configuration from a server and hands a value for a requested key to the caller's
 * callback, in an untyped and a generic variant. Each fetch runs on a single background thread: it
 * builds a JSON body and queues a network request that retries on several kinds of error. On
 * success the handlers cache the response and its combination id in shared preferences, merge the
 * parsed entries into the local cache and rebuild the stored group id lists. They then resolve the
 * key from the fresh entries or fall back to the local fast lookup; on failure they answer from
 * that lookup. The timing fields and timeCostInfo are shared instance state that each new fetch
 * overwrites, and each delivered answer also sends a time-cost event built from them.
 */
package com.reyun.solar.engine.remoteconfig.api;

import android.os.SystemClock;

import com.reyun.solar.engine.network.NetworkResponse;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.RequestQueue;
import com.reyun.solar.engine.network.VolleyError;
import com.reyun.solar.engine.network.toolbox.Volley;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedData;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedGenericsData;
import com.reyun.solar.engine.remoteconfig.RCFast;
import com.reyun.solar.engine.remoteconfig.RCGlobal;
import com.reyun.solar.engine.remoteconfig.RemoteConfigManager;
import com.reyun.solar.engine.remoteconfig.flow.LocalCacheHelper;
import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;
import com.reyun.solar.engine.remoteconfig.info.TimeCostInfo;
import com.reyun.solar.engine.remoteconfig.util.RCUtil;
import com.reyun.solar.engine.remoteconfig.util.RemoteConfigDataUtils;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.SharedPreferenceManager;
import com.reyun.solar.engine.utils.SolarEngineLogger;
import com.reyun.solar.engine.utils.store.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GetRemoteConfigService {
    public static final String TAG = "RemoteConfigService";
    /**
     * Read only as a retry count: setTimeCostInfo reports count minus one, or zero when count is
     * zero.
     */
    private volatile int count = 0;
    /**
     * These four timestamps come from SystemClock.elapsedRealtime in milliseconds. fetchTime is
     * taken at start, requestTime after the body is built, responseTime when a reply or error
     * arrives, and lastTime when cost is reported. A zero value is treated as not set when
     * durations are computed.
     */
    private long fetchTime = 0;
    private long requestTime = 0;
    private long responseTime = 0;
    private long lastTime = 0;
    /**
     * Created lazily on the first fetch and reused by every later fetch.
     */
    private RequestQueue requestQueue;

    /**
     * Holds the last error text and is copied into every later cost report until another error
     * replaces it; it starts empty.
     */
    private String errorMessage = "";

    /**
     * Replaced at the start of each fetch; configTimeCostInfo and setTimeCostInfo fill it before
     * RCUtil sends it.
     */
    private TimeCostInfo timeCostInfo;

    /**
     * 单线程池
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor((Runnable r) ->
            new Thread(r, "SE_REMOTE_CONFIG_REPORT"));

    /**
     * Returns at once. The fetch is queued on the single-thread executor, so body building and
     * enqueueing happen off the caller's thread, one fetch at a time, and the value arrives later
     * through the callback.
     */
    public void requestRemoteConfig(String paramKey, OnRemoteConfigReceivedData callback) {
        if (Objects.isNotNull(executorService)) {
            executorService.execute(() -> {
                startFetchRemoteConfig(paramKey, callback);
            });
        }
    }

    /**
     * Generic variant: defaultValue travels through to every fallback lookup, and results are cast
     * unchecked to V.
     */
    public <V> void requestRemoteConfig(String paramKey, V defaultValue, OnRemoteConfigReceivedGenericsData<V> callback) {
        if (Objects.isNotNull(executorService)) {
            executorService.execute(() -> {
                startFetchRemoteConfigWithReturnGenerics(paramKey, defaultValue, callback);
            });
        }
    }

    /**
     * Wires the error and success listeners to the untyped handlers and enables retries on server,
     * connection and unknown-host errors. Headers come from the caller (the start methods pass an
     * empty map), and params are always empty.
     */
    private RemoteConfigRequest createRequest(Map<String, String> headers, JSONObject jsonBody,
                                              OnRemoteConfigReceivedData callback, String paramKey) {
        RemoteConfigRequest request = new RemoteConfigRequest(jsonBody,
                (error, req) -> handlerErrorResponse(error, paramKey, callback, req),
                (response, req) -> handlerResponse(response, callback, paramKey, req));
        request.setShouldRetryServerErrors(true);
        request.setShouldRetryConnectionErrors(true);
        request.setShouldRetryUnKnownHostErrors(true);
        request.setHeader(headers);
        request.setParams(new HashMap<>());
        return request;
    }

    /**
     * Same construction as the untyped overload, but both listeners also carry defaultValue to the
     * generic handlers.
     */
    private <V> RemoteConfigRequest createRequest(Map<String, String> headers, JSONObject jsonBody,
                                                  OnRemoteConfigReceivedGenericsData<V> callback, String paramKey, V defaultValue) {
        RemoteConfigRequest request = new RemoteConfigRequest(jsonBody,
                (error, req) -> handlerErrorResponse(error, paramKey, callback, defaultValue, req),
                (response, req) -> handlerResponse(response, callback, paramKey, defaultValue, req));
        request.setShouldRetryServerErrors(true);
        request.setShouldRetryConnectionErrors(true);
        request.setShouldRetryUnKnownHostErrors(true);
        request.setHeader(headers);
        request.setParams(new HashMap<>());
        return request;
    }

    /**
     * On failure, stamps the response time and host, logs the failure with the host and key, and
     * answers from the local lookup via setCallBack. Any exception is caught and logged here, so
     * the network layer never sees it.
     */
    private void handlerErrorResponse(VolleyError error, String paramKey, OnRemoteConfigReceivedData callback, Request<?> request) {
        try {
            String userDomain = configTimeCostInfo(request);

            String logMessage = configErrorMessage(error);

            RCUtil.sendRequestFailLog(logMessage, userDomain, paramKey);

            setCallBack(callback, paramKey);

            SolarEngineLogger.error(TAG, "data object is null");
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "RemoteConfig Exception = " + e);
        }
    }

    /**
     * Uses timeCostInfo.userDomain rather than the return value; configTimeCostInfo sets that
     * field only when the request has a stack. An exception skips the callback.
     */
    private <V> void handlerErrorResponse(VolleyError error, String paramKey, OnRemoteConfigReceivedGenericsData<V> callback, V defaultValue, Request<?> request) {
        try {
            configTimeCostInfo(request);

            String logMessage = configErrorMessage(error);

            RCUtil.sendRequestFailLog(logMessage, timeCostInfo.userDomain, paramKey);

            setCallBack(callback, paramKey, defaultValue);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "RemoteConfig Exception", e);
        }
    }

    /**
     * Returns early through setCallBack when "data" is missing or "_combination_id" is empty, and
     * in that case nothing is cached. Otherwise it caches, merges, rebuilds the id lists and then
     * resolves the key from this response's own entries.
     */
    private void handlerResponse(JSONObject response, OnRemoteConfigReceivedData callback, String paramKey, Request<?> request) {
        try {
            configTimeCostInfo(request);

            SolarEngineLogger.debug(TAG, "RemoteConfig response = " + response);

            JSONObject dataObject = response.optJSONObject("data");
            if (Objects.isNull(dataObject)) {
                setCallBack(callback, paramKey);
                SolarEngineLogger.error(TAG, "data object is null");
                return;
            }

            String combinationId = dataObject.optString("_combination_id");
            if (Objects.isEmpty(combinationId)) {
                setCallBack(callback, paramKey);
                SolarEngineLogger.error(TAG, "combinationid is empty");
                return;
            }

            List<RemoteConfigInfo> remoteConfigInfos = RCUtil.getReceiverInfos(dataObject);

            JSONArray newParams = dataObject.optJSONArray("params");

            //缓存返回参数
            if (Objects.isNotNull(newParams) && newParams.length() > 0) {
                // The whole data object is stored only when "params" is non-empty, so a reply with
                // empty params keeps the previously cached result.
                SharedPreferenceManager.getInstance().putString("reciever_result", dataObject.toString());
            }
            // The combination id is stored on every accepted reply, even when the params were not
            // cached.
            SharedPreferenceManager.getInstance().putString("combination_id", combinationId);

            if (!remoteConfigInfos.isEmpty()) {
                mergeNormally(remoteConfigInfos);
            }
            //如果有再次获取新的远程配置列表
            String localReceiverResult = SharedPreferenceManager.getInstance().getString("reciever_result", "");
            // Group id lists are rebuilt from the cached result, which may come from an earlier
            // reply when this one had empty params.
            if (Objects.isNotEmpty(localReceiverResult)) {
                try {
                    JSONObject localReceiverObj = new JSONObject(localReceiverResult);
                    List<RemoteConfigInfo> newRemoteConfigInfos = RCUtil.getReceiverInfos(localReceiverObj);

                    if (!newRemoteConfigInfos.isEmpty()) {
                        setIdList(newRemoteConfigInfos);
                    }
                } catch (JSONException e) {
                    // Bad cached JSON removes the combination id stored above; key resolution
                    // below still runs.
                    SharedPreferenceManager.getInstance().remove("combination_id");
                    SolarEngineLogger.error(TAG, "RemoteConfig receiverResult exception: ", e);
                }
            }
            // Resolves from this reply's parsed entries, not from the cached result.
            getRemoteConfigValueFromKeyAsync(paramKey, callback, remoteConfigInfos);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "RemoteConfig Exception: ", e);

        }
    }

    /**
     * Unlike the untyped handler, malformed cached JSON here reaches the outer catch, so no
     * callback fires. No callback fires either when paramKey is empty or callback is null.
     */
    private <V> void handlerResponse(JSONObject response, OnRemoteConfigReceivedGenericsData<V> callback, String paramKey, V defaultValue, Request<?> request) {
        try {
            configTimeCostInfo(request);

            SolarEngineLogger.debug(TAG, "RemoteConfig response = " + response.toString());

            JSONObject dataObject = response.optJSONObject("data");

            if (Objects.isNull(dataObject)) {
                setCallBack(callback, paramKey, defaultValue);
                return;
            }

            String combinationId = dataObject.optString("_combination_id");
            if (Objects.isEmpty(combinationId)) {
                setCallBack(callback, paramKey, defaultValue);
                return;
            }

            List<RemoteConfigInfo> remoteConfigInfos = RCUtil.getReceiverInfos(dataObject);

            JSONArray newParams = dataObject.optJSONArray("params");

            if (Objects.isNotNull(newParams) && newParams.length() > 0) {
                SharedPreferenceManager.getInstance().putString("reciever_result", dataObject.toString());
            }
            SharedPreferenceManager.getInstance().putString("combination_id", combinationId);
            if (!remoteConfigInfos.isEmpty()) {
                mergeNormally(remoteConfigInfos);
            }

            //如果有再次获取新的远程配置列表
            String localReceiverResult = SharedPreferenceManager.getInstance().getString("reciever_result", "");
            if (Objects.isNotEmpty(localReceiverResult)) {
                JSONObject localReceiverObj = new JSONObject(localReceiverResult);
                List<RemoteConfigInfo> newRemoteConfigInfos = RCUtil.getReceiverInfos(localReceiverObj);
                if (!newRemoteConfigInfos.isEmpty()) {
                    setIdList(newRemoteConfigInfos);
                }
            }
            if (Objects.isNotEmpty(paramKey) && Objects.isNotNull(callback)) {
                //fetch all
                if (paramKey.equals(RemoteConfigManager.PARAM_KEY_FETCH_ALL)) {
                    // The fetch-all key returns the whole configuration rather than one entry, and
                    // the result is cast unchecked to V.
                    Object result = RCFast.getInstance().getRemoteConfigValueFast(defaultValue);
                    sendRequestCost(paramKey, result);
                    callback.onResult((V) result);
                } else {
                    getRemoteConfigValueFromKeyAsync(paramKey, defaultValue, callback, remoteConfigInfos);
                }
            }

        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "RemoteConfig onResponse Exception: ", e);
        }
    }

    /**
     * With no entries, answers from the local lookup. Otherwise it uses the first non-null entry
     * whose name equals paramKey. If none matches, or the match yields null, it falls back to the
     * local lookup. The cost event is sent even when the callback is null.
     */
    private void getRemoteConfigValueFromKeyAsync(String paramKey, OnRemoteConfigReceivedData callback, List<RemoteConfigInfo> remoteConfigInfos) {
        try {
            if (remoteConfigInfos.isEmpty()) {
                Object value = RCFast.getInstance().getRemoteConfigValueFromKeyFastWithOutTimeCostInfo(paramKey);
                sendRequestCost(paramKey, value);
                if (Objects.isNotNull(callback)) {
                    callback.onResult(value);
                }
                return;
            }
            Object result = null;
            Iterator<RemoteConfigInfo> iterator = remoteConfigInfos.iterator();
            while (iterator.hasNext()) {
                RemoteConfigInfo info = iterator.next();
                // Null entries are skipped rather than ending the search.
                if (!Objects.isNotNull(info)) {
                    continue;
                }
                if (info.name.equals(paramKey)) {
                    result = RCFast.getInstance().getValueFromRemoteConfigInfo(info);
                    if (Objects.isNotNull(result)) {
                        sendRequestCost(paramKey, result);
                        if (Objects.isNotNull(callback)) {
                            callback.onResult(result);
                        }
                    }
                    // Stops at the first match, so later entries with the same name are ignored.
                    break;
                }
            }
            // Covers both the no-match case and a matched entry whose value resolved to null.
            if (Objects.isNull(result)) {
                result = RCFast.getInstance().getRemoteConfigValueFromKeyFastWithOutTimeCostInfo(paramKey);
                sendRequestCost(paramKey, result);
                if (Objects.isNotNull(callback)) {
                    callback.onResult(result);
                    return;
                }
            }

        } catch (Exception e) {
            // Exceptions are only logged; the callback is not invoked.
            SolarEngineLogger.error(TAG, e.toString());
        }
    }

    /**
     * Returns the whole configuration, reporting cost under the fetch-all key; it does nothing
     * without a callback.
     */
    private <V> void getAllRemoteConfigValueFromKeyAsync(V defaultValue, OnRemoteConfigReceivedGenericsData<V> callback) {
        if (Objects.isNull(callback)) {
            return;
        }

        Object result = RCFast.getInstance().getRemoteConfigValueFast(defaultValue);
        sendRequestCost(RemoteConfigManager.PARAM_KEY_FETCH_ALL, result);
        callback.onResult((V) result);
    }

    /**
     * Same search as the untyped version, with defaultValue passed to each lookup. On any
     * exception the callback still receives defaultValue.
     */
    private <V> void getRemoteConfigValueFromKeyAsync(String paramKey, V defaultValue, OnRemoteConfigReceivedGenericsData<V> callback, List<RemoteConfigInfo> remoteConfigInfos) {
        try {
            if (remoteConfigInfos.isEmpty()) {
                Object value = RCFast.getInstance().getRemoteConfigValueFromKeyFastWithOutTimeCostInfo(paramKey, defaultValue);
                sendRequestCost(paramKey, value);
                if (Objects.isNotNull(callback)) {
                    callback.onResult((V) value);
                }
                return;
            }
            Object result = null;
            Iterator<RemoteConfigInfo> iterator = remoteConfigInfos.iterator();
            while (iterator.hasNext()) {
                RemoteConfigInfo info = iterator.next();
                if (!Objects.isNotNull(info)) {
                    continue;
                }
                if (info.name.equals(paramKey)) {
                    result = RCFast.getInstance().getValueFromRemoteConfigInfo(info, defaultValue);
                    if (Objects.isNotNull(result)) {
                        sendRequestCost(paramKey, result);
                        if (Objects.isNotNull(callback)) {
                            callback.onResult((V) result);
                        }
                    }
                    break;
                }
            }
            if (Objects.isNull(result)) {
                result = RCFast.getInstance().getRemoteConfigValueFromKeyFastWithOutTimeCostInfo(paramKey, defaultValue);
                sendRequestCost(paramKey, result);
                if (Objects.isNotNull(callback)) {
                    callback.onResult((V) result);
                    return;
                }
            }

        } catch (Exception e) {
            SolarEngineLogger.error(TAG, e.toString());
            if (Objects.isNotNull(callback)) {
                callback.onResult(defaultValue);
            }
        }
    }

    /**
     * fetchTime is taken before composeBody and requestTime after it, so their difference is the
     * body-build duration. The request is enqueued only after the queue exists.
     */
    private void startFetchRemoteConfig(String paramKey, OnRemoteConfigReceivedData callback) {
        //构建时间统计日志对象
        timeCostInfo = new TimeCostInfo();
        //记录请求开始时间
        fetchTime = SystemClock.elapsedRealtime();

        JSONObject jsonBody = RemoteConfigDataUtils.composeBody();

        SolarEngineLogger.debug(TAG, "body:" + jsonBody);

        requestTime = SystemClock.elapsedRealtime();

        createRequestQueue();

        RemoteConfigRequest request = createRequest(new HashMap<>(), jsonBody, callback, paramKey);

        requestQueue.add(request);
    }

    /**
     * Generic twin of startFetchRemoteConfig with the same timing order. It also replaces
     * timeCostInfo, so a reply still pending from an earlier fetch will report into the new
     * object.
     */
    private <V> void startFetchRemoteConfigWithReturnGenerics(String paramKey, V defaultValue, OnRemoteConfigReceivedGenericsData<V> callback) {
        //构建时间统计日志对象
        timeCostInfo = new TimeCostInfo();
        //记录请求开始时间
        fetchTime = SystemClock.elapsedRealtime();

        JSONObject jsonBody = RemoteConfigDataUtils.composeBody();

        SolarEngineLogger.debug(TAG, "body:" + jsonBody);

        requestTime = SystemClock.elapsedRealtime();

        createRequestQueue();

        RemoteConfigRequest request = createRequest(new HashMap<>(), jsonBody, callback, paramKey, defaultValue);

        requestQueue.add(request);
    }

    /**
     * Merging into the local cache is delegated entirely to LocalCacheHelper.
     */
    private void mergeNormally(List<RemoteConfigInfo> remoteConfigInfos) {
        //本地缓存
        LocalCacheHelper.getInstance().mergeWithLocalCacheNormally(remoteConfigInfos);
    }

    /**
     * The start methods are the only callers, and they run on the single executor thread, so the
     * queue is created at most once without contention.
     */
    private void createRequestQueue() {
        if (requestQueue != null) {
            return;
        }
        requestQueue = Volley.newCommonRequestQueue();
    }

    /**
     * Stamps lastTime before filling the info, so the total duration covers everything up to the
     * delivered answer.
     */
    private void sendRequestCost(String paramKey, Object result) {
        //设置请求结束时间
        lastTime = SystemClock.elapsedRealtime();
        setTimeCostInfo(paramKey, result);
        RCUtil.sendRequestCostCustomEvent(timeCostInfo);
    }

    /**
     * Worked example: fetchTime 1000, requestTime 1005, responseTime 1205 and lastTime 1210 give
     * body 5, API 200, processing 5 and total 210. If responseTime is 0, API is 0 and processing
     * equals lastTime minus fetchTime. code is always -1 here.
     */
    private void setTimeCostInfo(String paramKey, Object result) {
        if (Objects.isNotNull(timeCostInfo)) {
            timeCostInfo.code = -1;
            timeCostInfo.errorMessage = this.errorMessage;
            timeCostInfo.userAppkey = RCGlobal.getInstance().getAppKey();
            // A count of 3 reports 2 retries; a count of 0 reports 0.
            timeCostInfo.retryCount = (this.count == 0 ? 0 : (this.count) - 1);
            timeCostInfo.builldRequestBodyDuration = this.requestTime == 0 ? 0 : (this.requestTime - this.fetchTime);
            timeCostInfo.apiRequestDuration = this.responseTime == 0 ? 0 : (this.responseTime - this.requestTime);
            timeCostInfo.dataProcessDuration = this.responseTime == 0 ? (this.lastTime - this.fetchTime) : (this.lastTime - this.responseTime);
            timeCostInfo.apiTotalDuration = (this.lastTime - this.fetchTime);
            timeCostInfo.paramKey = paramKey;
            timeCostInfo.result = result;
        }
    }

    /**
     * Saves the raw message for the next cost report and returns an extended message for the
     * failure log. Example: "timeout" with status 503 and body "busy" becomes
     * "timeout,statusCode:503,data:busy". Without a network response, only the message is
     * returned.
     */
    private String configErrorMessage(VolleyError error) {
        errorMessage = error.getMessage();
        String retryWarningMessage = error.getMessage();
        SolarEngineLogger.error(TAG, "RemoteConfig error: type = " + error.getClass().getSimpleName() +
                " ,message = " + errorMessage + " ,responseCode = " + (error.networkResponse == null ? "null" : error.networkResponse.statusCode) +
                " ,response = " + (error.networkResponse == null ? "null" : Arrays.toString(error.networkResponse.data)));
        if (Objects.isNotNull(error.networkResponse)) {
            NetworkResponse myResponse = error.networkResponse;
            String body;
            // Null response data is treated as an empty body; the bytes are decoded with the
            // platform default charset.
            body = new String(myResponse.data == null ? "".getBytes() : myResponse.data);
            retryWarningMessage += ",statusCode:" + myResponse.statusCode;
            retryWarningMessage += ",data:" + body;
        }

        return retryWarningMessage;
    }

    /**
     * Stamps responseTime on every reply or error. The host and request type are recorded only
     * when the request has a stack; otherwise an empty string is returned and timeCostInfo is left
     * unchanged.
     */
    private String configTimeCostInfo(Request<?> request) {
        responseTime = SystemClock.elapsedRealtime();
        String userDomain = "";

        if (request != null && request.getStack() != null) {
            userDomain = request.getStack().getHost();

            timeCostInfo.userDomain = userDomain;
            // stack type 2 is the SSL socket
            timeCostInfo.requestType = request.getStack().getType() == 2 ? "https" : "tcp";
        }
        return userDomain;
    }


    /**
     * Fallback answer from the local lookup. Nothing is delivered or reported when the callback is
     * null or the key is empty.
     */
    private void setCallBack(OnRemoteConfigReceivedData callback, String paramKey) {
        if (Objects.isNull(callback) || Objects.isEmpty(paramKey)) {
            return;
        }

        Object value = RCFast.getInstance().getRemoteConfigValueFromKeyFastWithOutTimeCostInfo(paramKey);

        sendRequestCost(paramKey, value);
        callback.onResult(value);
    }

    /**
     * For the fetch-all key, the whole configuration is read without the default value, and an
     * exception makes the delivered value null. Other keys use the per-key lookup with
     * defaultValue.
     */
    private <V> void setCallBack(OnRemoteConfigReceivedGenericsData<V> callback, String paramKey, V defaultValue) {
        if (Objects.isNull(callback) || Objects.isEmpty(paramKey)) {
            return;
        }

        Object value;
        if (paramKey.equals(RemoteConfigManager.PARAM_KEY_FETCH_ALL)) {
            try {
                value = RCFast.getInstance().getRemoteConfigValueFast();
            } catch (Exception e) {
                value = null;
                SolarEngineLogger.error(TAG, "setCallBack exception:", e);
            }
        } else {
            value = RCFast.getInstance().getRemoteConfigValueFromKeyFastWithOutTimeCostInfo(paramKey, defaultValue);
        }

        sendRequestCost(paramKey, value);
        callback.onResult((V) value);
    }

    /**
     * Sorts entity ids by source: source 1 goes to the group list and source 2 to the experiment
     * group list, and other sources are ignored. Example: entries (1,"a"), (2,"b"), (1,"a") and
     * (3,"c") give group "a" and experiments "b".
     */
    private void setIdList(List<RemoteConfigInfo> newRemoteConfigInfos) {
        List<String> groupIdList = new ArrayList<>();
        List<String> experimentsGroupIdList = new ArrayList<>();

        for (RemoteConfigInfo info : newRemoteConfigInfos) {
            if (Objects.isNotNull(info)) {
                int source = info.source;
                switch (source) {
                    case 1:
                        // contains already keeps each list free of repeats before removeDuplicate
                        // runs.
                        if (!groupIdList.contains(info.entity_id)) {
                            groupIdList.add(info.entity_id);
                        }
                        break;
                    case 2:
                        if (!experimentsGroupIdList.contains(info.entity_id)) {
                            experimentsGroupIdList.add(info.entity_id);
                        }
                        break;
                }
            }
        }

        // An empty list stores an empty string, so ids from an earlier result do not linger.
        if (!groupIdList.isEmpty()) {
            List<String> tempGroupIdList = RCUtil.removeDuplicate(groupIdList);
            if (Objects.isNotNull(tempGroupIdList) && !tempGroupIdList.isEmpty()) {
                // The deduplicated ids are passed to Util.list2String with a comma separator and
                // stored under "group_id_list".
                String itemsGroup = Util.list2String(tempGroupIdList, ',');
                SharedPreferenceManager.getInstance().putString("group_id_list", itemsGroup);
            } else {
                SharedPreferenceManager.getInstance().putString("group_id_list", "");
            }
        } else {
            SharedPreferenceManager.getInstance().putString("group_id_list", "");
        }

        // Same handling for experiment groups, stored under "experiments_group_id_list".
        if (!experimentsGroupIdList.isEmpty()) {
            List<String> tempExperimentsGroupIdList = RCUtil.removeDuplicate(experimentsGroupIdList);
            if (Objects.isNotNull(tempExperimentsGroupIdList) && !tempExperimentsGroupIdList.isEmpty()) {
                String itemsGroup = Util.list2String(tempExperimentsGroupIdList, ',');
                SharedPreferenceManager.getInstance().putString("experiments_group_id_list", itemsGroup);
            } else {
                SharedPreferenceManager.getInstance().putString("experiments_group_id_list", "");
            }
        } else {
            SharedPreferenceManager.getInstance().putString("experiments_group_id_list", "");
        }
    }
}
