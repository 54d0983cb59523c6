// Stand-in for the SolarEngine SDK's remote-config init options.
package com.reyun.solar.engine.config;

import org.json.JSONObject;

public class RemoteConfig {
    public enum MergeType {
        WITH_USER
    }

    public MergeType mergeType;
    public JSONObject customIDProperties;
    public JSONObject customIDEventProperties;
    public JSONObject customIDUserProperties;

    public MergeType getMergeType() {
        return mergeType;
    }

    public JSONObject getCustomIDProperties() {
        return customIDProperties;
    }

    public JSONObject getCustomIDEventProperties() {
        return customIDEventProperties;
    }

    public JSONObject getCustomIDUserProperties() {
        return customIDUserProperties;
    }
}
