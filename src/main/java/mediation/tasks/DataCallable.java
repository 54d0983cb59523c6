/*
 * Calls the static GdtAdapterHelper.processParams on the stored map on whichever thread runs this
 * callable and returns its result. The getClass() call throws NullPointerException if the owner is
 * null.
 */
package mediation.tasks;

import java.util.Map;
import java.util.concurrent.Callable;

public final class DataCallable implements Callable {
    public final GdtAdapterHelper owner;
    public final Map params;

    public DataCallable(GdtAdapterHelper owner, Map params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final Object call() {
        this.owner.getClass();
        return GdtAdapterHelper.processParams(this.params);
    }
}
