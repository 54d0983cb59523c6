package app.common;

/** A session log record being built: its event kind and the detector's configuration. */
public final class EventRecord {
    public LogEventType eventType;
    public DetectorConfig options;
}
