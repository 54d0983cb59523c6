package transport;

/** A backend name and the priority of its events. */
public final class TransportTargetImpl implements TransportTarget {
    public final String backendName;
    /**
     * Stored as the priority column of transport_contexts.
     */
    public final int priority;

    public TransportTargetImpl(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
