package mediation.tasks;

import android.util.SparseArray;

import com.umeng.analytics.pro.AppHelpers;

import java.util.function.Function;

/** A delivered native ad: passes its show and click events to the mediation SDK's callback, once set (1008 shown, 1009 clicked). */
public class NativeAdController {
    public Function<SparseArray<Object>, Object> callback;

    public NativeAdController(Function<SparseArray<Object>, Object> callback) {
        this.callback = callback;
    }

    public void notifyOnShowAd() {
        notifyEvent(1008);
    }

    public void notifyOnClickAd() {
        notifyEvent(1009);
    }

    private void notifyEvent(int code) {
        // Without a callback the event is dropped, not queued.
        if (callback != null) {
            SparseArray<Object> parameters = new SparseArray<>();
            // The code goes under -99999987, the key AdLoadCallback reads event codes from.
            AppHelpers.putEvent(code, parameters, -99999987, -99999985, Void.class);
            callback.apply(parameters);
        }
    }
}
