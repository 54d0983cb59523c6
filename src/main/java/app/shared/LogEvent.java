package app.shared;

/** An event for a logger's sender. */
public interface LogEvent {
}
