/*
 * The same list view as SampleList, but the RandomAccess marker tells callers that indexed get is
 * cheap, as it is for array-backed delegates.
 */
package telemetry;

import java.util.List;
import java.util.RandomAccess;

/** A SampleList over a random-access list. */
public final class RandomAccessSampleList extends SampleList implements RandomAccess {
    public RandomAccessSampleList(SampleSeries series, Object key, List delegate, Object ancestor) {
        super(series, key, delegate, ancestor);
    }
}
