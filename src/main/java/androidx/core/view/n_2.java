package androidx.core.view;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * The app's own full-screen helpers (API 30+): let content run under the system bars, and let
 * hidden bars come back with a swipe.
 */
public final class n_2 {

    private n_2() {
    }

    public static void t(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void D(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
