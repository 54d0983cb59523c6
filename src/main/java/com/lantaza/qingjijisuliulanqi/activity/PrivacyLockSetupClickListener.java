package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

/**
 * Routes privacy lock setup clicks: 0 deletes a PIN digit, 1 goes back, 2 switches to PIN entry, 3
 * switches to pattern entry. Any other mode disables the lock.
 */
public final class PrivacyLockSetupClickListener implements View.OnClickListener {
    public final int mode;
    public final PrivacyLockSetupActivity activity;

    public PrivacyLockSetupClickListener(PrivacyLockSetupActivity privacyLockSetupActivity, int i) {
        mode = i;
        activity = privacyLockSetupActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PrivacyLockSetupActivity.forwardPinDelete(this.activity, view);
                return;
            case 1:
                PrivacyLockSetupActivity.forwardMenuBack(this.activity, view);
                return;
            case 2:
                PrivacyLockSetupActivity.forwardPinMode(this.activity, view);
                return;
            case 3:
                PrivacyLockSetupActivity.forwardPatternMode(this.activity, view);
                return;
            default:
                PrivacyLockSetupActivity.forwardDisableLock(this.activity, view);
                return;
        }
    }
}
