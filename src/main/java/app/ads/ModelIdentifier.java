package app.ads;

import mediation.tasks.TypedBox;

/** The identifier of a logged model (its descriptor in the box). */
public final class ModelIdentifier {
    public final TypedBox box;

    public ModelIdentifier(TypedBox box) {
        this.box = box;
    }
}
