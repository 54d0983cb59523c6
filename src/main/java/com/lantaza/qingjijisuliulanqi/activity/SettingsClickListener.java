package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

/**
 * Settings row clicks: 0 back, 1 privacy lock, 2 default browser, 3 cache, 4 history, 5 cookies, 6
 * search engine.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int i) {
        mode = i;
        activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Any mode above 6 or below 0 falls to the font size handler.
        switch (this.mode) {
            case 0:
                SettingsActivity.onBackClick(this.activity, view);
                return;
            case 1:
                SettingsActivity.onPrivacyLockClick(this.activity, view);
                return;
            case 2:
                SettingsActivity.onDefaultBrowserClick(this.activity, view);
                return;
            case 3:
                SettingsActivity.onClearCacheClick(this.activity, view);
                return;
            case 4:
                SettingsActivity.onClearHistoryClick(this.activity, view);
                return;
            case 5:
                SettingsActivity.onClearCookiesClick(this.activity, view);
                return;
            case 6:
                SettingsActivity.onSearchEngineClick(this.activity, view);
                return;
            default:
                SettingsActivity.onFontSizeClick(this.activity, view);
                return;
        }
    }
}
