package ad.nativeexpress;

import android.util.SparseArray;

import java.util.function.Function;

/** A GDT interstitial load for the mediation SDK: its load callback and its show-time listener. */
public final class InterstitialAdWrapper {
    public final Object adSource;
    public final Function<SparseArray<Object>, Object> callback;
    public AdEventHolder listener;

    public InterstitialAdWrapper(Object adSource, Function<SparseArray<Object>, Object> callback) {
        this.adSource = adSource;
        this.callback = callback;
    }

    /**
     * Creates the listener only once, with kind 0 and this load's ad source. Later calls keep the
     * first one and its callback.
     */
    public void ensureListener() {
        if (listener == null) {
            listener = new AdEventHolder(adSource, 0);
        }
    }
}
