package persistence;

/** Reads a cursor into a value. */
public interface CursorFunction {
    /**
     * The input is a Cursor typed as Object; implementations cast it.
     */
    Object apply(Object cursor);
}
