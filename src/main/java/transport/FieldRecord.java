package transport;

/** Up to six fields of a log record being built. */
public final class FieldRecord {
    /**
     * All untyped and null until set; nothing checks which are filled.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
}
