/*
 * A read-only list view: get and size go straight to delegate, so changes to it show through. add
 * and set keep AbstractList's UnsupportedOperationException.
 */
package telemetry;

import java.util.AbstractList;
import java.util.List;

/** One key's samples of a SampleSeries, as a list view of its collection. */
public class SampleList extends AbstractList<Object> {
    public final SampleSeries series;
    public final Object key;
    public final List<Object> delegate;
    public final Object ancestor;

    public SampleList(SampleSeries series, Object key, List delegate, Object ancestor) {
        this.series = series;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
    }

    @Override
    public Object get(int index) {
        // An out-of-range index fails the same way the delegate fails it.
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
