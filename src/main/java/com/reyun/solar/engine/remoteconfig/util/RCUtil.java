/*
 * Helpers for the remote-config flow. They turn the server's "params" array into RemoteConfigInfo
 * objects, detect an app update through a stored version code, log request cost and failures, and
 * remove duplicates from string lists. getReceiverInfos filters the answer and passes each entry
 * to parseInfo, which UserDefaultHelper also uses for the defaults. isUpdateVersion reads and then
 * overwrites one preference key, so only the first call after an update returns true.
 */
package com.reyun.solar.engine.remoteconfig.util;

import android.content.Context;

import com.reyun.solar.engine.remoteconfig.RCGlobal;
import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;
import com.reyun.solar.engine.remoteconfig.info.TimeCostInfo;
import com.reyun.solar.engine.utils.SharedPreferenceManager;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RCUtil {
    private static final String TAG = "RemoteConfig";

    private RCUtil() {
    }

    /**
     * The entries of the "params" array of a server answer; never null, entries without a name are
     * left out.
     */
    public static List<RemoteConfigInfo> getReceiverInfos(JSONObject data) {
        List<RemoteConfigInfo> infos = new ArrayList<>();
        JSONArray params = data.optJSONArray("params");
        // The null check sits in the loop condition, so an answer without "params" yields an empty
        // list.
        for (int i = 0; params != null && i < params.length(); i++) {
            JSONObject item = params.optJSONObject(i);
            // optString gives "" both for a missing name and an empty one, so both kinds of entry
            // are dropped.
            if (item != null && !item.optString("name").isEmpty()) {
                infos.add(parseInfo(item));
            }
        }
        return infos;
    }

    public static RemoteConfigInfo parseInfo(JSONObject item) {
        RemoteConfigInfo info = new RemoteConfigInfo();
        // Every field uses an opt accessor, so a missing key gives "" for strings, 0 for numbers
        // and null for value, instead of throwing.
        info.name = item.optString("name");
        info.type = item.optInt("type");
        info.value = item.opt("value");
        info.source = item.optInt("source");
        info.data_status = item.optInt("data_status");
        info.subject_name = item.optString("subject_name");
        info.subject_value = item.optString("subject_value");
        info.group_id = item.optString("group_id");
        info.entity_id = item.optString("entity_id");
        info.status = item.optInt("status");
        return info;
    }

    /**
     * True once the app's version code differs from the one seen at the previous start; the first
     * start only records it.
     */
    public static boolean isUpdateVersion() {
        Context context = RCGlobal.getInstance().getContext();
        String current;
        try {
            current = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode());
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "isUpdateVersion", e);
            // When the package info cannot be read, the answer is false and the stored version
            // stays untouched.
            return false;
        }
        String last = SharedPreferenceManager.getInstance().getString("rc_app_version", "");
        // The old value is read before this write overwrites it. With nothing stored yet, the
        // default makes the first start answer false.
        SharedPreferenceManager.getInstance().putString("rc_app_version", current);
        // E.g. stored "41" and current "42" returns true and stores "42", so the next call returns
        // false.
        return !last.isEmpty() && !last.equals(current);
    }

    public static void sendRequestCostCustomEvent(TimeCostInfo info) {
        try {
            // A null string field, such as errorMessage, leaves its key out, because put with null
            // removes the key. String.valueOf turns a null result into "null".
            JSONObject event = new JSONObject()
                    .put("code", info.code).put("error_message", info.errorMessage)
                    .put("appkey", info.userAppkey).put("domain", info.userDomain)
                    .put("request_type", info.requestType).put("retry_count", info.retryCount)
                    .put("build_body_duration", info.builldRequestBodyDuration)
                    .put("api_request_duration", info.apiRequestDuration)
                    .put("data_process_duration", info.dataProcessDuration)
                    .put("api_total_duration", info.apiTotalDuration)
                    .put("param_key", info.paramKey).put("result", String.valueOf(info.result));
            // The cost event is only written to the debug log.
            SolarEngineLogger.debug(TAG, "_rc_request_cost " + event);
        } catch (JSONException e) {
            SolarEngineLogger.error(TAG, "sendRequestCostCustomEvent", e);
        }
    }

    public static void sendRequestFailLog(String message, String userDomain, String paramKey) {
        SolarEngineLogger.warn(TAG, "request failed: " + message + ",domain:" + userDomain + ",paramKey:" + paramKey);
    }

    public static List<String> removeDuplicate(List<String> list) {
        // LinkedHashSet keeps the first copy of each string in its original order; e.g. [a, b, a]
        // becomes [a, b].
        return new ArrayList<>(new LinkedHashSet<>(list));
    }
}
