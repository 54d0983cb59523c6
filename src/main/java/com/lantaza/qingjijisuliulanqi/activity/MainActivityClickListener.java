/*
 * Sends a click on a MainActivity control to the home, tabs or tools handler, chosen by the mode
 * fixed in the constructor.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onHomeClick(view);
                return;
            case 1:
                this.activity.onTabsClick(view);
                return;
            // Every mode besides 0 and 1, negative or larger, goes to the tools handler.
            default:
                this.activity.onToolsClick(view);
                return;
        }
    }
}
