package app.ads;

/** A logger made for one LogKey. */
public final class FirelogLogger {
    public final LogKey key;

    public FirelogLogger(LogKey key) {
        this.key = key;
    }
}
