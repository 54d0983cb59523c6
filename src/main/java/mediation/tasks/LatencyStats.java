package mediation.tasks;

import java.util.HashMap;
import java.util.List;

import app.shared.FeatureLogger;

/** The feature logger's latency samples waiting to be summarised, by task kind. */
public final class LatencyStats extends FeatureLogger {
    public final HashMap pendingSeries = new HashMap();

    public String getLabel() {
        return appName;
    }

    /** The sample at the given percentile of a sorted list (nearest rank below). */
    public static long percentile(List<Long> sorted, double percent) {
        // Example: 10 samples at 90 percent give ceil(9) - 1 = index 8, the ninth value.
        int index = (int) Math.ceil(sorted.size() * percent / 100.0) - 1;
        // Percent 0 gives index -1, clamped to 0; an empty list throws.
        return sorted.get(Math.max(0, index));
    }
}
