package mediation.tasks;

import metrics.LatencyPercentiles;

/** The latency summary of one task kind. */
public final class LatencyReport {
    public final LatencyPercentiles percentiles;

    /**
     * Holds the given summary as is.
     */
    public LatencyReport(LatencyPercentiles percentiles) {
        this.percentiles = percentiles;
    }
}
