package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

/**
 * Dispatches feedback screen clicks by mode: 0 submit, 1 category, 2 attach. Every other value,
 * negative or above 2, goes to the contact handler.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final int mode;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int i) {
        mode = i;
        activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FeedbackActivity.onSubmitClick(this.activity, view);
                return;
            case 1:
                FeedbackActivity.onCategoryClick(this.activity, view);
                return;
            case 2:
                FeedbackActivity.onAttachClick(this.activity, view);
                return;
            default:
                FeedbackActivity.onContactClick(this.activity, view);
                return;
        }
    }
}
