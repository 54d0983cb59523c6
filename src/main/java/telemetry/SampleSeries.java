package telemetry;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** Latency samples by key: each key's samples in a collection. */
public final class SampleSeries {
    public final Map<Object, Collection> backingMap = new HashMap<>();

    public SampleCollection keySet() {
        // A new wrapper on each call, over the map's live key set.
        return new SampleCollection(backingMap.keySet());
    }
}
