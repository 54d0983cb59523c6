package com.google.mlkit.common.sdkinternal;

import com.google.mlkit.common.model.RemoteModel;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for ML Kit's preferences: per-model download and first-use times, and the SDK instance id (kept in memory). */
public class SharedPrefManager {
    private final Map<String, Long> times = new HashMap<>();
    /**
     * A fresh id per instance; ML Kit persists the id in shared preferences and reuses it.
     */
    private final String instanceId = UUID.randomUUID().toString();

    public synchronized long getModelDownloadBeginTimeMs(RemoteModel model) {
        return times.getOrDefault("begin_" + model.getModelNameForBackend(), 0L);
    }

    public synchronized long getModelFirstUseTimeMs(RemoteModel model) {
        return times.getOrDefault("first_" + model.getModelNameForBackend(), 0L);
    }

    public synchronized void setModelFirstUseTimeMs(RemoteModel model, long time) {
        times.put("first_" + model.getModelNameForBackend(), time);
    }

    public String getMlSdkInstanceId() {
        return instanceId;
    }
}
