package ad.nativeexpress;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * A GDT full-screen video load for the mediation SDK: DialogCallback type 7 hands the load result of
 * its interstitial events to its callback and the show events to its show-time listener.
 */
public final class FullScreenVideoWrapper {
    public final Object adSource;
    public final Function<SparseArray<Object>, Object> callback;
    /**
     * Starts null, and nothing in this class assigns it, unlike InterstitialAdWrapper.
     */
    public AdEventHolder listener;

    public FullScreenVideoWrapper(Object adSource, Function<SparseArray<Object>, Object> callback) {
        this.adSource = adSource;
        this.callback = callback;
    }
}
