package app.ads;

/** Where a model comes from, as logged. */
public enum ModelOrigin {
    CLOUD
}
