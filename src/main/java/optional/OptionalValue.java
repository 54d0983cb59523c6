/*
 * Wraps one value that may be null, where null means absent, so EMPTY and new OptionalValue(null)
 * behave alike.
 */
package optional;

/** A value that may be absent. */
public final class OptionalValue {
    public static final OptionalValue EMPTY = new OptionalValue(null);

    private final Object value;

    public OptionalValue(Object value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * Throws IllegalStateException when the value is absent, so callers check isPresent first.
     */
    public Object get() {
        if (value == null) {
            throw new IllegalStateException("no value");
        }
        return value;
    }
}
