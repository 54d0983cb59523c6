package transport;

/** The upload priority of an event. */
public enum Priority {
    /**
     * Ordinals are DEFAULT 0, VERY_LOW 1, HIGHEST 2.
     */
    DEFAULT, VERY_LOW, HIGHEST
}
