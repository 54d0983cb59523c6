/*
 * Runnable for the scanner's camera permission outcome: mode 0 continues after permission is
 * granted, and any other mode shows that the permission is needed.
 */
package com.lantaza.qingjijisuliulanqi.activity;

public final class ScanActivityTask implements Runnable {
    public final int mode;
    public final ScanActivity activity;

    public ScanActivityTask(ScanActivity scanActivity, int mode) {
        this.mode = mode;
        activity = scanActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ScanActivity.onCameraPermissionGranted(this.activity);
                return;
            default:
                ScanActivity.showCameraPermissionNeeded(this.activity);
                return;
        }
    }
}
