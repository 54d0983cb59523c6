package ad.nativeexpress;

import android.util.SparseArray;

import java.util.function.Function;

/** A GDT splash load for the mediation SDK: its load callback and its show-time listener. */
public final class SplashAdWrapper {
    public final Object adSource;
    public final Function<SparseArray<Object>, Object> callback;
    public AdEventHolder listener;

    public SplashAdWrapper(Object adSource, Function<SparseArray<Object>, Object> callback) {
        this.adSource = adSource;
        this.callback = callback;
    }
}
