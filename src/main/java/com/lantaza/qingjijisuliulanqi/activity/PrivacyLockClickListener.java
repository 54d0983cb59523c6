package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shared PIN digit listener for the setup and verify screens. Mode picks which activity type host
 * is cast to, so the two must agree.
 */
public final class PrivacyLockClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;
    /**
     * The digit text is fixed per button; view is the display field it updates.
     */
    public final String text;
    public final TextView view;

    public PrivacyLockClickListener(AppCompatActivity appCompatActivity, String str, TextView textView, int mode) {
        this.mode = mode;
        host = appCompatActivity;
        text = str;
        view = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((PrivacyLockSetupActivity) this.host).onPinDigitClick(this.text, this.view, view);
                return;
            default:
                ((PrivacyLockVerifyActivity) this.host).onPinDigitClick(this.text, this.view, view);
                return;
        }
    }
}
