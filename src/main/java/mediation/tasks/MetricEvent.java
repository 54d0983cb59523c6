package mediation.tasks;

import events.LogEventImpl;

/** A latency event for the feature logger (AdapterTask type 5 fills its metadata). */
public final class MetricEvent extends LogEventImpl {
    /**
     * Metadata stays null until AdapterTask type 5 fills it.
     */
    public MetricEvent(Object builder) {
        super(builder);
    }
}
