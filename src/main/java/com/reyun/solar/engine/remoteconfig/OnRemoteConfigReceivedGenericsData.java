package com.reyun.solar.engine.remoteconfig;

/**
 * Answer of an async fetch with a default value, or of a fetch of the whole config.
 */
public interface OnRemoteConfigReceivedGenericsData<V> {
    void onResult(V result);
}
