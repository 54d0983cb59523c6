package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

/**
 * Dispatches main screen toolbar clicks: 0 home, 1 tabs. Every other value, including negatives,
 * opens the tools handler.
 */
public final class MainActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int i) {
        mode = i;
        activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity.forwardHomeClick(this.activity, view);
                return;
            case 1:
                MainActivity.forwardTabsClick(this.activity, view);
                return;
            default:
                MainActivity.forwardToolsClick(this.activity, view);
                return;
        }
    }
}
