package app.common;

import app.shared.FeatureLogger;

/** Logs an ML session's events with the app's metadata; the system's language tags are read once. */
public final class SessionLogger extends FeatureLogger {
    public static ArrayTagList languageTags;
}
