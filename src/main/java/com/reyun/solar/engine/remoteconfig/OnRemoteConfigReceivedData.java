package com.reyun.solar.engine.remoteconfig;

/**
 * Answer of an async fetch by key: the value, or null when neither the server, the cache nor the
 * user defaults hold the key.
 */
public interface OnRemoteConfigReceivedData {
    void onResult(Object result);
}
