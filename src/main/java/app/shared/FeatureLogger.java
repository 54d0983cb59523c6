package app.shared;

import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import optional.OptionalValue;

/** Logs an ML feature's events with the app's metadata; the system's language tags are read once. */
public class FeatureLogger {
    public static TagList languageTags;

    public String appName;
    public String appVersion;
    public String sdkVersion;
    public OptionalValue instanceIdOverride = OptionalValue.EMPTY;
    public SharedPrefManager sharedPrefManager;
    public Sender sender;

    /** Sends finished events. */
    public interface Sender {
        void send(Object event);
    }
}
