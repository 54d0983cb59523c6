package app.ads;

/** The kind of a model, as logged. */
public enum ModelKind {
    TYPE_UNKNOWN, BASE_TRANSLATE, CUSTOM, BASE_DIGITAL_INK
}
