/*
 * A mutable set of fields; ModelEventLogger.buildRecord fills the app name and version, SDK
 * version, model name and instance id, leaving the rest null.
 */
package app.ads;

import app.shared.TagList;

/** The metadata every ML log event carries. */
public final class LogMetadata {
    public String appName;
    public String appVersion;
    public TagList languageTags;
    public Boolean enabled;
    public String modelName;
    public String tag;
    public String instanceId;
    public Integer logVersion;
    public String sdkVersion;
}
