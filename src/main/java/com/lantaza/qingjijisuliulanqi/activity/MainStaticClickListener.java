/*
 * Forwards a click to MainActivity's static back or forward handler; it holds only the mode and no
 * activity.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

public final class MainStaticClickListener implements View.OnClickListener {
    public final int mode;

    public MainStaticClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity.onBackClick(view);
                return;
            // Any nonzero mode means forward.
            default:
                MainActivity.onForwardClick(view);
                return;
        }
    }
}
