package ad.nativeexpress;

import android.util.SparseArray;

import java.util.function.Function;

/** A GDT rewarded video load for the mediation SDK: its load callback and its show-time listener. */
public final class RewardAdWrapper {
    public final Object adSource;
    public final Function<SparseArray<Object>, Object> callback;
    public RewardHolder listener;

    public RewardAdWrapper(Object adSource, Function<SparseArray<Object>, Object> callback) {
        this.adSource = adSource;
        this.callback = callback;
    }

    public void ensureListener() {
        if (listener == null) {
            listener = new RewardHolder(adSource);
        }
    }
}
