package app.ads;

/** The key of a cached logger: its name, whether it logs to Firelog, and its Firelog event type. */
public final class LogKey {
    public final String name;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public LogKey(String name, boolean enableFirelog, int firelogEventType) {
        this.name = name;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LogKey)) {
            return false;
        }
        LogKey other = (LogKey) o;
        return name.equals(other.name) && enableFirelog == other.enableFirelog && firelogEventType == other.firelogEventType;
    }

    @Override
    public int hashCode() {
        return (name.hashCode() * 31 + (enableFirelog ? 1 : 0)) * 31 + firelogEventType;
    }
}
