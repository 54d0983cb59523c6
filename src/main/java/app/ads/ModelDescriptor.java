package app.ads;

import holders.ValueBundle;

/** A model as logged: its name, hash, origin and kind (the bundle's first to fourth). */
public final class ModelDescriptor {
    public final ValueBundle fields;

    public ModelDescriptor(ValueBundle fields) {
        this.fields = fields;
    }
}
