/*
 * Feeds one PIN keypad press to either the lock setup screen or the lock verify screen, passing
 * the button's fixed digit, its key view and the clicked view. The host is stored as the shared
 * AppCompatActivity type and cast per mode. Mode 0 therefore needs a PrivacyLockSetupActivity, and
 * any other mode a PrivacyLockVerifyActivity.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public final class PrivacyLockClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;
    /**
     * The digit is fixed per button; keyView is that button, which posts the delayed check.
     */
    public final String digit;
    public final TextView keyView;

    public PrivacyLockClickListener(AppCompatActivity appCompatActivity, String digit, TextView keyView, int mode) {
        this.mode = mode;
        host = appCompatActivity;
        this.digit = digit;
        this.keyView = keyView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((PrivacyLockSetupActivity) this.host).onPinDigitClick(this.digit, this.keyView, view);
                return;
            default:
                ((PrivacyLockVerifyActivity) this.host).onPinDigitClick(this.digit, this.keyView, view);
                return;
        }
    }
}
