package ad.nativeexpress;

import android.util.SparseArray;

import java.util.function.Function;

/** A GDT banner load for the mediation SDK: its load callback and, once loaded, its show-time listener. */
public final class BannerAdWrapper {
    public final Object adSource;
    public final Function<SparseArray<Object>, Object> callback;
    public AdListenerHolder listener;

    public BannerAdWrapper(Object adSource, Function<SparseArray<Object>, Object> callback) {
        this.adSource = adSource;
        this.callback = callback;
    }
}
