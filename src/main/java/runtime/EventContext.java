package runtime;

/** A backend and priority that events are uploaded to, with the backend's extras. */
public final class EventContext {
    public final long id;
    public final String backendName;
    public final int priority;
    /**
     * Raw extras bytes, or null when the stored column was null.
     */
    public final byte[] extras;

    public EventContext(long id, String backendName, int priority, byte[] extras) {
        this.id = id;
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
