package app.ads;

/**
 * How a field's integer is written.
 */
public enum Encoding {
    DEFAULT
}
