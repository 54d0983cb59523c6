/*
 * Routes a switch's new checked state either to a SettingsActivity preference handler or onto a
 * Chip. The host field is typed as KeyEvent.Callback because both Activity and View implement that
 * interface, so one listener class can hold either. Each branch casts host back to the type its
 * mode needs, and a mismatch throws only when the switch changes.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final KeyEvent.Callback host;

    public SettingsCheckedChangeListener(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.host = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Modes 0 to 5 each go to one preference handler, which receives the button and its new
        // state unchanged.
        switch (this.mode) {
            case 0:
                ((SettingsActivity) this.host).onNoImageModeChanged(compoundButton, isChecked);
                return;
            case 1:
                ((SettingsActivity) this.host).onRestoreTabsChanged(compoundButton, isChecked);
                return;
            case 2:
                ((SettingsActivity) this.host).onNightModeChanged(compoundButton, isChecked);
                return;
            case 3:
                ((SettingsActivity) this.host).onPcModeChanged(compoundButton, isChecked);
                return;
            case 4:
                ((SettingsActivity) this.host).onAdBlockChanged(compoundButton, isChecked);
                return;
            case 5:
                ((SettingsActivity) this.host).onJavaScriptChanged(compoundButton, isChecked);
                return;
            default:
                // Every other mode expects host to be a Chip, which follows the button's state;
                // passing a SettingsActivity here would throw.
                ((Chip) this.host).setChecked(isChecked);
                return;
        }
    }
}
