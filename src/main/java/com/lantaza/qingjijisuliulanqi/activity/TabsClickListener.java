/*
 * Forwards a click to TabsActivity by selector: 0 goes back, 1 asks to close all tabs and 2 opens
 * a new tab. Any other value opens an incognito tab. setupClickListeners wires one instance to
 * each button.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

public final class TabsClickListener implements View.OnClickListener {
    public final int selector;
    public final TabsActivity activity;

    public TabsClickListener(TabsActivity tabsActivity, int selector) {
        this.selector = selector;
        this.activity = tabsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                TabsActivity.onBackButtonClick(activity, view);
                return;
            case 1:
                TabsActivity.confirmCloseAll(activity, view);
                return;
            case 2:
                TabsActivity.openNewTab(activity, view);
                return;
            default:
                TabsActivity.openIncognitoTab(activity, view);
                return;
        }
    }
}
