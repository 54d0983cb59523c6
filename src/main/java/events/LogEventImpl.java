package events;

import app.ads.LogMetadata;
import app.shared.LogEvent;

/** A feature log event: its record builder and, once finished, its metadata. */
public class LogEventImpl implements LogEvent {
    public final Object builder;
    /**
     * Null until the event is finished; only the builder is set at construction.
     */
    public LogMetadata metadata;

    public LogEventImpl(Object builder) {
        this.builder = builder;
    }
}
