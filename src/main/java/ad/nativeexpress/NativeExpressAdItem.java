package ad.nativeexpress;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.function.Function;

/** One delivered express ad view with its manager and the mediation SDK's event callback. */
public final class NativeExpressAdItem {
    /**
     * Plain fields with no checks; all start false or null until the caller sets them.
     */
    public boolean valid;
    public NativeExpressAdManager manager;
    public NativeExpressADView view;
    public Function<SparseArray<Object>, Object> callback;
}
