package mediation.tasks;

/** A holder of one value of the kind its code names. */
public final class TypedBox {
    /**
     * Fixed at construction; content is set later and may stay null.
     */
    public final int kind;
    public Object content;

    public TypedBox(int kind) {
        this.kind = kind;
    }
}
