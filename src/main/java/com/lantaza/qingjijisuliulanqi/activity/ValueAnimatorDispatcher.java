/*
 * Animator update listener that hands each frame to a target chosen by selector. 0 drives a
 * SplashActivity's progress and 1 sets a ClippableRoundedCornerLayout's corner radius. Any other
 * value forwards to a DrawerLayout's scrim-close listener. target must be the type cast in its
 * case.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.animation.ValueAnimator;
import android.view.KeyEvent;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.navigation.DrawerLayoutUtils;

public final class ValueAnimatorDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final KeyEvent.Callback target;
    public final int selector;

    public ValueAnimatorDispatcher(KeyEvent.Callback callback, int selector) {
        this.selector = selector;
        this.target = callback;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.selector) {
            case 0:
                ((SplashActivity) this.target).updateProgress(valueAnimator);
                return;
            case 1:
                ((ClippableRoundedCornerLayout) this.target).updateCornerRadius((Float) valueAnimator.getAnimatedValue());
                return;
            default:
                // The drawer listener is looked up again on every frame instead of being kept.
                DrawerLayoutUtils.getScrimCloseAnimatorUpdateListener((DrawerLayout) this.target).onAnimationUpdate(valueAnimator);
                return;
        }
    }
}
