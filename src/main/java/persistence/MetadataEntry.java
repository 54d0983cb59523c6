package persistence;

/** One key and value of an event's metadata. */
public final class MetadataEntry {
    /**
     * The store's event_metadata table allows neither name nor value to be null.
     */
    public final String key;
    public final String value;

    public MetadataEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
