/*
 * Relays one loaded ad's show-time events to a callback. Each notify method passes its fixed event
 * code to notifyEvent, which builds a parameter array and applies the callback. The callback is
 * set after construction and may still be null, in which case events are dropped.
 */
package ad.nativeexpress;

import android.util.SparseArray;

import com.umeng.analytics.pro.AppHelpers;

import java.util.function.Function;

/**
 * The show-time listener of one loaded ad: passes its events to the mediation SDK's callback
 * (60004 clicked, 60009 exposed, 60006 closed, 60011 state changed).
 */
public class AdEventHolder {
    public final Object adSource;
    public final int kind;
    public Function<SparseArray<Object>, Object> callback;

    public AdEventHolder(Object adSource, int kind) {
        this.adSource = adSource;
        this.kind = kind;
    }

    public void notifyClicked() {
        notifyEvent(60004);
    }

    public void notifyExposed() {
        notifyEvent(60009);
    }

    public void notifyClosed() {
        notifyEvent(60006);
    }

    public void notifyStateChange() {
        notifyEvent(60011);
    }

    /**
     * A new SparseArray is built for each event, and nothing is built or sent while callback is
     * null.
     */
    protected final void notifyEvent(int code) {
        if (callback != null) {
            SparseArray<Object> parameters = new SparseArray<>();
            AppHelpers.putEvent(code, parameters, -99999987, -99999985, Void.class);
            callback.apply(parameters);
        }
    }
}
