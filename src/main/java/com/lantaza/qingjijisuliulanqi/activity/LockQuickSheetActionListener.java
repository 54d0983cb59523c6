package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Listener for the lock sheet with two constructors that fix the mode: the digit constructor sets
 * 0, the three-view constructor sets 1 (the disable button, which opens verification).
 */
public final class LockQuickSheetActionListener implements View.OnClickListener {
    public final int mode;
    public final LockQuickSheetDialog dialog;
    public final View firstView;
    public final Object value;
    public final View secondView;

    /**
     * Mode 0: value holds the digit string and secondView is the digit's key.
     */
    public LockQuickSheetActionListener(LockQuickSheetDialog lockQuickSheetDialog, String digit, View root, TextView keyView) {
        mode = 0;
        dialog = lockQuickSheetDialog;
        value = digit;
        firstView = root;
        secondView = keyView;
    }

    /**
     * Mode 1: value holds the middle view, so the untyped field carries a View here.
     */
    public LockQuickSheetActionListener(LockQuickSheetDialog lockQuickSheetDialog, View first, View middle, View second) {
        mode = 1;
        dialog = lockQuickSheetDialog;
        firstView = first;
        value = middle;
        secondView = second;
    }

    @Override
    public final void onClick(View view) {
        // The handlers take the fields in different orders: the clicked view is last for digits,
        // and the disable action does not need it.
        switch (mode) {
            case 0:
                dialog.appendPinDigit((String) value, firstView, (TextView) secondView, view);
                return;
            default:
                dialog.onDisableClick(firstView, (View) value, secondView);
                return;
        }
    }
}
