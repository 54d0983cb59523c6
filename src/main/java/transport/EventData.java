package transport;

/** An event's encoded payload. */
public final class EventData {
    /**
     * Stored as is in the events table's payload BLOB column.
     */
    public final byte[] payload;

    public EventData(byte[] payload) {
        this.payload = payload;
    }
}
