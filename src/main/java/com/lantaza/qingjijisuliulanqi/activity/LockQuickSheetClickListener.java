package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

/**
 * Mode 0 confirms the lock sheet; any other mode cancels it.
 */
public final class LockQuickSheetClickListener implements View.OnClickListener {
    public final int mode;
    public final LockQuickSheetDialog dialog;

    public LockQuickSheetClickListener(LockQuickSheetDialog lockQuickSheetDialog, int i) {
        mode = i;
        dialog = lockQuickSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LockQuickSheetDialog.onConfirmClick(this.dialog, view);
                return;
            default:
                LockQuickSheetDialog.onCancelClick(this.dialog, view);
                return;
        }
    }
}
