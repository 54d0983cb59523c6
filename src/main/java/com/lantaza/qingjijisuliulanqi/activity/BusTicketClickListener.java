/*
 * Routes one click to a BusTicketActivity handler chosen by selector: 0 is the back button and 1
 * the primary button. Any other value, not only 2, runs the secondary button action, so an unknown
 * selector is never ignored.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

public final class BusTicketClickListener implements View.OnClickListener {
    public final int selector;
    public final BusTicketActivity activity;

    public BusTicketClickListener(BusTicketActivity busTicketActivity, int selector) {
        this.selector = selector;
        this.activity = busTicketActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                BusTicketActivity.onBackButtonClick(activity, view);
                return;
            case 1:
                BusTicketActivity.onPrimaryButtonClick(activity, view);
                return;
            default:
                BusTicketActivity.onSecondaryButtonClick(activity, view);
                return;
        }
    }
}
