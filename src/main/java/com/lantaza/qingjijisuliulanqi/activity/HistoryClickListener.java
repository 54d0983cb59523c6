package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

/**
 * Mode 0 selects all history entries; every other mode deletes the selected ones, so an unexpected
 * mode value acts as delete.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final HistoryActivity activity;

    public HistoryClickListener(HistoryActivity historyActivity, int i) {
        mode = i;
        activity = historyActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                HistoryActivity.onSelectAllClick(this.activity, view);
                return;
            default:
                HistoryActivity.onDeleteSelectedClick(this.activity, view);
                return;
        }
    }
}
