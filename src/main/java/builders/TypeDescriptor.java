package builders;

/** A two-part builder of the kind its code names: a primary value and a secondary one. */
public final class TypeDescriptor {
    public final int kind;
    public Object primary;
    public Object secondary = new java.util.HashMap<>();

    public TypeDescriptor(int kind) {
        this.kind = kind;
    }
}
