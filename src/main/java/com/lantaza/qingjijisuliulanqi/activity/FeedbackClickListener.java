package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

/**
 * Dispatches feedback screen clicks by mode: 0 submit, 1 feedback type, 2 complaint type. Every
 * other value, negative or above 2, goes back.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final int mode;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int mode) {
        this.mode = mode;
        activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onSubmitClick(view);
                return;
            case 1:
                this.activity.onFeedbackTypeClick(view);
                return;
            case 2:
                this.activity.onComplaintTypeClick(view);
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
