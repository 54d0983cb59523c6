/*
 * A set view over a SampleSeries key set. size and iteration read straight through, so later
 * changes to the map's keys show here.
 */
package telemetry;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/** The keys of a SampleSeries. */
public final class SampleCollection extends AbstractSet<Object> {
    private final Set<Object> keys;

    public SampleCollection(Set<Object> keys) {
        this.keys = keys;
    }

    @Override
    public Iterator<Object> iterator() {
        return keys.iterator();
    }

    @Override
    public int size() {
        return keys.size();
    }
}
