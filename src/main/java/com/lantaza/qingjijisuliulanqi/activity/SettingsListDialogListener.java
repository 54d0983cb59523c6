package com.lantaza.qingjijisuliulanqi.activity;

import android.content.DialogInterface;

/**
 * Passes the option array with the chosen index (which), so it must be inside items. Mode 0
 * picks the search engine, otherwise the download path.
 */
public final class SettingsListDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;
    public final String[] items;

    public SettingsListDialogListener(SettingsActivity settingsActivity, String[] items, int mode) {
        this.mode = mode;
        activity = settingsActivity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                this.activity.onSearchEngineSelected(this.items, dialogInterface, which);
                return;
            default:
                this.activity.onDownloadPathSelected(this.items, dialogInterface, which);
                return;
        }
    }
}
