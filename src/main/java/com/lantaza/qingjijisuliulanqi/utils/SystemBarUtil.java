/*
 * Lets activities draw behind transparent system bars and keeps chosen views clear of those bars.
 * enableEdgeToEdge opens the window to the bar areas, and setLightStatusBar picks the icon shade.
 * The two padding methods add the status-bar height at the top, or the navigation-bar height at
 * the bottom, to a view's own padding. That padding is worked out again on every inset pass.
 */
package com.lantaza.qingjijisuliulanqi.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Edge-to-edge drawing with transparent system bars, and padding that keeps views clear of them.
 */
public final class SystemBarUtil {

    private SystemBarUtil() {
    }

    public static void enableEdgeToEdge(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * light = true draws dark status bar icons, for screens with a light header.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    public static void applyStatusBarPadding(View view) {
        applyPadding(view, true);
    }

    public static void applyNavigationBarPadding(View view) {
        applyPadding(view, false);
    }

    private static void applyPadding(View view, boolean top) {
        // The original padding is captured once, outside the listener, so each pass adds the bar
        // size to the same base instead of stacking. E.g. top padding 8 px with a 24 px status bar
        // gives 32 px on every pass, not 32 and then 56.
        int left = view.getPaddingLeft(), start = top ? view.getPaddingTop() : view.getPaddingBottom();
        int right = view.getPaddingRight(), other = top ? view.getPaddingBottom() : view.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(top ? WindowInsetsCompat.Type.statusBars() : WindowInsetsCompat.Type.navigationBars());
            if (top) v.setPadding(left, start + bars.top, right, other);
            else v.setPadding(left, other, right, start + bars.bottom);
            // The insets go back unchanged, so child views still receive them.
            return insets;
        });
        // Forces a new inset pass, so the listener runs even if insets were dispatched before it
        // was attached.
        ViewCompat.requestApplyInsets(view);
    }
}
