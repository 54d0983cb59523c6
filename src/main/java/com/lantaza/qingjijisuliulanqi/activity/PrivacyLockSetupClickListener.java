/*
 * Dispatches clicks on the lock setup screen's controls to its activity by mode: 0 deletes a PIN
 * digit, 1 goes back, and 2 and 3 switch between PIN and pattern input.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

public final class PrivacyLockSetupClickListener implements View.OnClickListener {
    public final int mode;
    public final PrivacyLockSetupActivity activity;

    public PrivacyLockSetupClickListener(PrivacyLockSetupActivity privacyLockSetupActivity, int mode) {
        this.mode = mode;
        activity = privacyLockSetupActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onPinDeleteClick(view);
                return;
            case 1:
                this.activity.onBackClick(view);
                return;
            case 2:
                this.activity.switchToPinMode(view);
                return;
            case 3:
                this.activity.switchToPatternMode(view);
                return;
            // Modes outside 0 to 3 all disable the lock, so a wrong mode value triggers disabling
            // rather than being ignored.
            default:
                this.activity.onDisableLockClick(view);
                return;
        }
    }
}
