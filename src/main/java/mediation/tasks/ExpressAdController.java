package mediation.tasks;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.function.Function;

/** A delivered express ad: its view, and its show and click events passed on like a native ad's. */
public final class ExpressAdController extends NativeAdController {
    public final NativeExpressADView view;

    /**
     * The callback may be null; NativeAdController then drops show and click events until one is
     * set.
     */
    public ExpressAdController(NativeExpressADView view, Function<SparseArray<Object>, Object> callback) {
        super(callback);
        this.view = view;
    }
}
