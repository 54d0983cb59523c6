package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

/**
 * Mode 0 is the back button; every other mode asks to clear the history, so an unexpected mode
 * value acts as clear.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final HistoryActivity activity;

    public HistoryClickListener(HistoryActivity historyActivity, int mode) {
        this.mode = mode;
        activity = historyActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                HistoryActivity.onBackClick(this.activity, view);
                return;
            default:
                HistoryActivity.onClearClick(this.activity, view);
                return;
        }
    }
}
