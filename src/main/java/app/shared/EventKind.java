package app.shared;

/** The kind of a logged event. */
public interface EventKind {
}
