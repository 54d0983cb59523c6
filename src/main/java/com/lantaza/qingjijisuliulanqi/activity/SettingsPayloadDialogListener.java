/*
 * Delivers a dialog button press together with a stored payload. Mode 0 sends an int array to the
 * settings font size handler; any other mode sends a string to the browser's URL dialog handler.
 * Both the activity and the payload are cast per mode, so they must match it.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.content.DialogInterface;

import java.io.Serializable;

public final class SettingsPayloadDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final BaseActivity activity;
    public final Serializable payload;

    public SettingsPayloadDialogListener(BaseActivity baseActivity, Serializable payload, int mode) {
        this.mode = mode;
        activity = baseActivity;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                ((SettingsActivity) this.activity).onFontSizeSelected((int[]) this.payload, dialogInterface, which);
                return;
            default:
                WebBrowserActivity.onUrlDialogConfirmed((WebBrowserActivity) this.activity, (String) this.payload, dialogInterface, which);
                return;
        }
    }
}
