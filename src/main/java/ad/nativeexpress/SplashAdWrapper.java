package ad.nativeexpress;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * A GDT splash load for the mediation SDK: DialogCallback's splash events hand the load result to its
 * callback and, once loaded, the show events (exposed, clicked, dismissed) to its show-time listener.
 */
public final class SplashAdWrapper {
    public final Object adSource;
    public final Function<SparseArray<Object>, Object> callback;
    public AdListenerHolder listener;

    public SplashAdWrapper(Object adSource, Function<SparseArray<Object>, Object> callback) {
        this.adSource = adSource;
        this.callback = callback;
    }
}
