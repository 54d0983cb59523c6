/*
 * Forwards a settings confirmation dialog's button press to SettingsActivity, choosing the
 * cookies, history, default browser or cache handler by mode. The pressed button index is passed
 * on unchanged, so each handler decides which button acts.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.content.DialogInterface;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;

    public SettingsDialogListener(SettingsActivity settingsActivity, int mode) {
        this.mode = mode;
        activity = settingsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                this.activity.onClearCookiesConfirmed(dialogInterface, which);
                return;
            case 1:
                this.activity.onClearHistoryConfirmed(dialogInterface, which);
                return;
            case 2:
                this.activity.onSetDefaultBrowserConfirmed(dialogInterface, which);
                return;
            // Any mode outside 0 to 2 is treated as the cache clear confirmation.
            default:
                this.activity.onCacheClearConfirmed(dialogInterface, which);
                return;
        }
    }
}
