package ad.nativeexpress;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

/** A GDT self-rendered list load for the mediation SDK; a failure is event 60001 with the error in key 50006. */
public final class NativeListWrapper {
    public final Function<SparseArray<Object>, Object> callback;

    public NativeListWrapper(Function<SparseArray<Object>, Object> callback) {
        this.callback = callback;
    }

    /**
     * Builds the same map as NativeExpressAdManager.notifyError: event 60001, a null second key
     * and the error under 50006. Without a callback, nothing is sent.
     */
    public static void notifyError(NativeListWrapper wrapper, AdError error) {
        if (wrapper.callback != null) {
            SparseArray<Object> parameters = new SparseArray<>();
            parameters.put(-99999987, 60001);
            parameters.put(-99999985, null);
            parameters.put(50006, new AdErrorWrapper(error));
            wrapper.callback.apply(parameters);
        }
    }
}
