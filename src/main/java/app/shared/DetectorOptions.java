package app.shared;

/** The options of a detector, as logged: its name. */
public final class DetectorOptions {
    public final String name;

    public DetectorOptions(String name) {
        this.name = name;
    }
}
