package bridge;

/** A value with the result made from it. */
public final class Holder {
    public Object value;
    public Object result;

    public Holder(Object value) {
        this.value = value;
    }
}
