package app.ads;

/** The kind of a model event. */
public enum EventType {
    MODEL_DOWNLOAD
}
