package clock;

/** The wall clock. */
public final class TimeSource implements Clock {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
