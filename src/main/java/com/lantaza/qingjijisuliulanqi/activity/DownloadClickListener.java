package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

/**
 * Mode 0 handles a downloads category chip; any other mode deletes a PIN digit on the lock sheet.
 * The two untyped fields are cast to different types per mode.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object argument;

    public DownloadClickListener(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // The casts fail with ClassCastException if target and argument do not match the mode they
        // were built with.
        switch (this.mode) {
            case 0:
                DownloadsActivity.onCategoryChipClicked((DownloadsActivity) this.target, (String) this.argument, view);
                return;
            default:
                ((LockQuickSheetDialog) this.target).deleteLastDigit((View) this.argument, view);
                return;
        }
    }
}
