package app.common;

/** The configuration of a session's detector, as logged: its name. */
public final class DetectorConfig {
    public final String name;

    public DetectorConfig(String name) {
        this.name = name;
    }
}
