package app.ads;

import app.shared.FeatureLogger;

/** Logs model events (downloads) with the app's metadata. */
public final class ModelEventLogger extends FeatureLogger {
    public String idKey;

    // The metadata of a model event: the model and the instance id.
    public LogMetadata buildRecord(String modelName, String instanceId) {
        LogMetadata metadata = new LogMetadata();
        metadata.appName = appName;
        metadata.appVersion = appVersion;
        metadata.sdkVersion = sdkVersion;
        metadata.modelName = modelName;
        metadata.instanceId = instanceId;
        return metadata;
    }
}
