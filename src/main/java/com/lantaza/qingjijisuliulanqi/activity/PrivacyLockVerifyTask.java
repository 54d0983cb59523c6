/*
 * Runnable for the lock verify screen: mode 0 restores the hint text, and any other mode submits
 * the entered PIN. The activity reference stays in the task until it runs.
 */
package com.lantaza.qingjijisuliulanqi.activity;

public final class PrivacyLockVerifyTask implements Runnable {
    public final int mode;
    public final PrivacyLockVerifyActivity activity;

    public PrivacyLockVerifyTask(PrivacyLockVerifyActivity privacyLockVerifyActivity, int mode) {
        this.mode = mode;
        activity = privacyLockVerifyActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.activity.restoreHint();
                return;
            default:
                this.activity.submitPin();
                return;
        }
    }
}
