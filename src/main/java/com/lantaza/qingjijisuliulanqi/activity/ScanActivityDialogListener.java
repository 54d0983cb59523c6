package com.lantaza.qingjijisuliulanqi.activity;

import android.content.DialogInterface;

/**
 * Result dialog listener that carries the scanned text in name: mode 0 opens it as a URL, any
 * other mode copies it.
 */
public final class ScanActivityDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ScanActivity activity;
    public final String name;

    public ScanActivityDialogListener(ScanActivity scanActivity, String str, int mode) {
        this.mode = mode;
        activity = scanActivity;
        name = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                ScanActivity.openScanResultUrl(this.activity, this.name, dialogInterface, i);
                return;
            default:
                ScanActivity.copyScanResult(this.activity, this.name, dialogInterface, i);
                return;
        }
    }
}
