package androidx.core.view;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * The app's own full-screen helpers (API 30+): let content run under the system bars, and let
 * hidden bars come back with a swipe.
 */
public final class FullScreenHelper {

    private FullScreenHelper() {
    }

    public static void drawBehindSystemBars(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void showBarsBySwipe(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
