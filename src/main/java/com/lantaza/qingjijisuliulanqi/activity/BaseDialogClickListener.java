/*
 * Routes a dialog button click to one of four screens' handlers, chosen by the mode set in the
 * constructor. Each branch casts the stored activity to the screen type its mode expects. A
 * mismatch therefore throws ClassCastException only when the button is pressed, not when the
 * listener is built.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.content.DialogInterface;

public final class BaseDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final BaseActivity activity;

    public BaseDialogClickListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The button index (which) is passed on unchanged, so each handler decides which button it
        // reacts to.
        switch (this.mode) {
            case 0:
                HistoryActivity.onHistoryDialogConfirmed((HistoryActivity) this.activity, dialogInterface, which);
                return;
            case 1:
                ((PrivacyLockSetupActivity) this.activity).onDisableConfirmed(dialogInterface, which);
                return;
            case 2:
                ScanActivity.resumeScanning((ScanActivity) this.activity, dialogInterface, which);
                return;
            // Any mode other than 0, 1 or 2 lands here, negative values included, so the activity
            // must then be a TabsActivity.
            default:
                TabsActivity.onCloseAllConfirmed((TabsActivity) this.activity, dialogInterface, which);
                return;
        }
    }
}
