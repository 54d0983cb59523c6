/*
 * Turns clicks on the settings screen's rows into SettingsActivity actions chosen by mode. These
 * range from closing the screen to opening the privacy lock, default browser, clear-data and
 * picker dialogs.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int mode) {
        this.mode = mode;
        activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Mode 0 closes the screen directly with finish, without going through a handler
                // method.
                this.activity.finish();
                return;
            case 1:
                this.activity.onPrivacyLockClick(view);
                return;
            case 2:
                this.activity.requestDefaultBrowser();
                return;
            case 3:
                this.activity.onClearCacheClick(view);
                return;
            case 4:
                this.activity.onClearHistoryClick(view);
                return;
            case 5:
                this.activity.onClearCookiesClick(view);
                return;
            case 6:
                this.activity.showSearchEngineDialog();
                return;
            // Modes 7 and above, as well as negative ones, all open the font size dialog.
            default:
                this.activity.showFontSizeDialog();
                return;
        }
    }
}
