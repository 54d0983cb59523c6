package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

/**
 * Mode 0 opens the lock setup from the sheet; any other mode closes the sheet.
 */
public final class LockQuickSheetClickListener implements View.OnClickListener {
    public final int mode;
    public final LockQuickSheetDialog dialog;

    public LockQuickSheetClickListener(LockQuickSheetDialog lockQuickSheetDialog, int mode) {
        this.mode = mode;
        dialog = lockQuickSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.onSetupClick(view);
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
