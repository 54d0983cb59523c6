package ad.nativeexpress;

import android.util.SparseArray;

import java.util.function.Function;

/** The video events of an express ad, passed to the mediation SDK's callback. */
public final class ExpressVideoWrapper {
    public final Function<SparseArray<Object>, Object> callback;

    public ExpressVideoWrapper(Function<SparseArray<Object>, Object> callback) {
        // The callback is fixed at construction, and a null one is stored as given.
        this.callback = callback;
    }
}
