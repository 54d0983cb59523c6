package com.reyun.solar.engine.remoteconfig.util;

import com.reyun.solar.engine.remoteconfig.RCGlobal;
import com.reyun.solar.engine.utils.SharedPreferenceManager;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigDataUtils {

    private RemoteConfigDataUtils() {
    }

    /**
     * Body of a config request: the app key, the ids of the last answer and the properties the app
     * set, so that the server can pick the configs and experiment groups for this user.
     */
    public static JSONObject composeBody() {
        RCGlobal global = RCGlobal.getInstance();
        SharedPreferenceManager preferences = SharedPreferenceManager.getInstance();
        JSONObject body = new JSONObject();
        try {
            // The three id lists are sent as stored strings, with "" before anything is stored.
            body.put("appkey", global.getAppKey())
                    .put("_combination_id", preferences.getString("combination_id", ""))
                    .put("group_id_list", preferences.getString("group_id_list", ""))
                    .put("experiments_group_id_list", preferences.getString("experiments_group_id_list", ""))
                    .putOpt("custom_id_properties", global.getCustomIDProperties())
                    .putOpt("custom_id_event_properties", global.getCustomIDEventProperties())
                    .putOpt("custom_id_user_properties", global.getCustomIDUserProperties())
                    .putOpt("event_properties", global.getEventProperties())
                    .putOpt("user_properties", global.getUserProperties());
        } catch (JSONException e) {
            // On a JSON error, the fields put so far stay in the body, and the body is still
            // returned.
            SolarEngineLogger.error("RemoteConfigDataUtils", "composeBody", e);
        }
        return body;
    }
}
