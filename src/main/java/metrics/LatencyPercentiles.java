package metrics;

/** A latency summary (ms): mean, max, 75th percentile, median, 25th percentile, min. */
public final class LatencyPercentiles {
    /**
     * Plain fields with no checks; all six stay 0 until set.
     */
    public long mean;
    public long max;
    public long p75;
    public long median;
    public long p25;
    public long min;
}
