/*
 * Validates the property objects and the default config before they are kept. Each check logs the
 * first problem it finds and returns false. The two property checks share one loop and differ only
 * in the name shown in the log. Checking stops at the first bad entry, so each call reports at
 * most one problem.
 */
package com.reyun.solar.engine.remoteconfig.util;

import com.reyun.solar.engine.utils.SolarEngineLogger;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Checks what the app hands to RemoteConfigManager before it is kept.
 */
public final class RCCheckUtil {
    private static final String TAG = "RCCheckUtil";

    private RCCheckUtil() {
    }

    public static boolean checkEventProperties(JSONObject properties) {
        return checkProperties(properties, "eventProperties");
    }

    public static boolean checkUserProperties(JSONObject properties) {
        return checkProperties(properties, "userProperties");
    }

    /** Non-null, and every value a string, number or boolean. */
    private static boolean checkProperties(JSONObject properties, String what) {
        if (properties == null) {
            SolarEngineLogger.error(TAG, what + " is null");
            return false;
        }
        for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = properties.opt(key);
            // A nested object or array, or JSONObject.NULL, fails this test. An empty object
            // passes, because the loop has nothing to reject.
            if (!(value instanceof String || value instanceof Number || value instanceof Boolean)) {
                SolarEngineLogger.error(TAG, what + " value of " + key + " must be a string, number or boolean");
                return false;
            }
        }
        return true;
    }

    /** Non-empty, and every entry an object with a name and a value. */
    public static boolean checkDefaultConfig(JSONArray defaultConfig) {
        // A null array and an empty array are rejected alike.
        if (defaultConfig == null || defaultConfig.length() == 0) {
            SolarEngineLogger.error(TAG, "defaultConfig is empty");
            return false;
        }
        for (int i = 0; i < defaultConfig.length(); i++) {
            JSONObject item = defaultConfig.optJSONObject(i);
            // optString gives "" for a missing name, so missing and empty names are both rejected.
            // A value of JSON null still passes, because has() sees the key.
            if (item == null || item.optString("name").isEmpty() || !item.has("value")) {
                SolarEngineLogger.error(TAG, "defaultConfig entry " + i + " needs a name and a value");
                return false;
            }
        }
        return true;
    }
}
