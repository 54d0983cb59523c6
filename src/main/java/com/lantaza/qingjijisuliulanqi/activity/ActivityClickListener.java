package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

/**
 * Shared click listener routed by selector. Values 0 to 7 go to the screen handlers below, and any
 * other value dismisses a MaterialDatePicker. target must be the class cast in the chosen case,
 * otherwise the click throws ClassCastException. Case 5 removes a PIN digit rather than going
 * back.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public ActivityClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                AboutActivity.onBackButtonClicked((AboutActivity) target, view);
                return;
            case 1:
                BookmarksActivity.onBackButtonClicked((BookmarksActivity) target, view);
                return;
            case 2:
                CollectedInfoActivity.onBackButtonClicked((CollectedInfoActivity) target, view);
                return;
            case 3:
                DocViewActivity.onBackButtonClicked((DocViewActivity) target, view);
                return;
            case 4:
                DownloadsActivity.onBackButtonClicked((DownloadsActivity) target, view);
                return;
            case 5:
                ((PrivacyLockVerifyActivity) target).onDeleteKeyClick(view);
                return;
            case 6:
                ToolsSheetDialog.onCloseClick((ToolsSheetDialog) target, view);
                return;
            case 7:
                WebViewActivity.onBackButtonClick((WebViewActivity) target, view);
                return;
            default:
                ((MaterialDatePicker) target).dismiss();
                return;
        }
    }
}
