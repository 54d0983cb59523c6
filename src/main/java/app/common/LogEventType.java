package app.common;

/** The kind of a session log event. */
public enum LogEventType {
    SESSION_START, SESSION_END
}
