package com.lantaza.qingjijisuliulanqi.activity;

import android.content.DialogInterface;

/**
 * Result dialog listener that carries the scanned text in result: mode 0 opens it as a URL, any
 * other mode copies it.
 */
public final class ScanActivityDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ScanActivity activity;
    public final String result;

    public ScanActivityDialogListener(ScanActivity scanActivity, String result, int mode) {
        this.mode = mode;
        activity = scanActivity;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                ScanActivity.openScanResultUrl(this.activity, this.result, dialogInterface, which);
                return;
            default:
                ScanActivity.copyScanResult(this.activity, this.result, dialogInterface, which);
                return;
        }
    }
}
