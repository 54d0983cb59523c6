package ad.nativeexpress;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/** The express ads of one load: the load callback and the delivered views' items. */
public final class NativeExpressAdManager {
    public final Function<SparseArray<Object>, Object> loadCallback;
    /**
     * Starts null and is never created here, so it must be set before items are stored.
     */
    public ConcurrentHashMap<NativeExpressADView, NativeExpressAdItem> adItemMap;

    public NativeExpressAdManager(Function<SparseArray<Object>, Object> loadCallback) {
        this.loadCallback = loadCallback;
    }

    /** A load failure is event 60001 with the error in key 50006. */
    public static void notifyError(NativeExpressAdManager manager, AdError error) {
        // Nothing is sent without a load callback. Key -99999985 is put as null explicitly, and a
        // null error becomes code -1.
        if (manager.loadCallback != null) {
            SparseArray<Object> parameters = new SparseArray<>();
            parameters.put(-99999987, 60001);
            parameters.put(-99999985, null);
            parameters.put(50006, new AdErrorWrapper(error));
            manager.loadCallback.apply(parameters);
        }
    }
}
