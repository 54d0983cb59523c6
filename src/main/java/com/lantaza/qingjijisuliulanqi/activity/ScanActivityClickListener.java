/*
 * Maps clicks on the scanner screen's buttons to static ScanActivity handlers by mode: 0 closes, 1
 * toggles the torch, and 2 opens the album.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

public final class ScanActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final ScanActivity activity;

    public ScanActivityClickListener(ScanActivity scanActivity, int mode) {
        this.mode = mode;
        activity = scanActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ScanActivity.closeScanner(this.activity, view);
                return;
            case 1:
                ScanActivity.handleTorchClick(this.activity, view);
                return;
            case 2:
                ScanActivity.openAlbumAfterAd(this.activity, view);
                return;
            // Every mode other than 0, 1 and 2 falls through to the handler for granting camera
            // permission.
            default:
                ScanActivity.onGrantPermissionClick(this.activity, view);
                return;
        }
    }
}
