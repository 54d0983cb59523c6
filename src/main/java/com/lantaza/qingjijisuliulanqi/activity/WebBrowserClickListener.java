/*
 * Dispatches clicks on the browser screen's navigation and toolbar buttons to static
 * WebBrowserActivity handlers, one per mode from 0 to 10, plus a default for search. Each handler
 * gets the activity and the clicked view. One class thus serves back, forward, home, reload, tabs,
 * menu, bookmark, share, stop, download and the address bar.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

public final class WebBrowserClickListener implements View.OnClickListener {
    public final int mode;
    public final WebBrowserActivity activity;

    public WebBrowserClickListener(WebBrowserActivity webBrowserActivity, int mode) {
        this.mode = mode;
        activity = webBrowserActivity;
    }

    @Override
    public final void onClick(View view) {
        // The mode is fixed in the constructor, so each button needs its own instance created with
        // the matching value.
        switch (this.mode) {
            case 0:
                WebBrowserActivity.onNavBackClick(this.activity, view);
                return;
            case 1:
                WebBrowserActivity.onNavForwardClick(this.activity, view);
                return;
            case 2:
                WebBrowserActivity.onNavHomeClick(this.activity, view);
                return;
            case 3:
                WebBrowserActivity.onNavReloadClick(this.activity, view);
                return;
            case 4:
                WebBrowserActivity.onNavTabsClick(this.activity, view);
                return;
            case 5:
                WebBrowserActivity.onNavMenuClick(this.activity, view);
                return;
            case 6:
                WebBrowserActivity.onNavBookmarkClick(this.activity, view);
                return;
            case 7:
                WebBrowserActivity.onNavShareClick(this.activity, view);
                return;
            case 8:
                WebBrowserActivity.onNavStopClick(this.activity, view);
                return;
            case 9:
                WebBrowserActivity.onNavDownloadClick(this.activity, view);
                return;
            case 10:
                WebBrowserActivity.onNavAddressClick(this.activity, view);
                return;
            // Modes 11 and up, and negative ones, all reach the search handler.
            default:
                WebBrowserActivity.onNavSearchClick(this.activity, view);
                return;
        }
    }
}
