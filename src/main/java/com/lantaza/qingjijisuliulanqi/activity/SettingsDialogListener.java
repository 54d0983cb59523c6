package com.lantaza.qingjijisuliulanqi.activity;

import android.content.DialogInterface;

/**
 * Confirmation dialog listener: 0 clears cookies, 1 clears history, 2 sets the default browser.
 * Every other value clears the cache.
 */
public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;

    public SettingsDialogListener(SettingsActivity settingsActivity, int i) {
        mode = i;
        activity = settingsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                SettingsActivity.onClearCookiesConfirmed(this.activity, dialogInterface, i);
                return;
            case 1:
                SettingsActivity.onClearHistoryConfirmed(this.activity, dialogInterface, i);
                return;
            case 2:
                SettingsActivity.onSetDefaultBrowserConfirmed(this.activity, dialogInterface, i);
                return;
            default:
                SettingsActivity.onCacheClearConfirmed(this.activity, dialogInterface, i);
                return;
        }
    }
}
