/*
 * Drives the launch screen. A preload step reports progress into the bar, then either starts the
 * timed loading animation or first shows the policy dialog, whose confirm starts it.
 * updateProgress draws an animation value and passes each call on to
 * StepProcessor.stepLoadingCheck, whose callbacks can cancel, pause or resume the shared animator
 * or reopen the policy dialog. Cancelling the animator, or the end of the loading run once the
 * load is reported as ended, leads to gotoNextPage. That method opens the privacy-lock check or
 * the main screen and finishes this activity. Back presses are ignored throughout.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.appcompat.app.AppCompatActivity;

import com.lantaza.qingjijisuliulanqi.databinding.ActivitySplashBinding;
import com.lantaza.qingjijisuliulanqi.utils.SystemBarUtil;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibHelper;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.outmanager.listener.ISplashListener;
import policy.PolicyUrls;

public class SplashActivity extends AppCompatActivity {

    private ActivitySplashBinding binding;
    /**
     * Created by startLoading and used by every listener callback; the null checks cover callbacks
     * that arrive before loading has started.
     */
    private ValueAnimator animator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarUtil.enableEdgeToEdge(this);
        SystemBarUtil.setLightStatusBar(this, false);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //隐藏导航栏
        hideNavigationBar();

        //调用预加载方法
        preCheckLoading();
    }

    /**
     * onFinish chooses the next step from FkManager.canGotoStartLoading: true starts the animation
     * directly, false shows the policy dialog first.
     */
    private void preCheckLoading() {
        StepProcessor.preCheckLoading(new StepProcessor.IPreCheckLoading() {
            @Override
            public void onProgress(int progress) {
                binding.progressBar.setProgress(progress);
                binding.tvProgress.setText("正在加载 " + progress + "%");
            }

            @Override
            public void onFinish() {
                if (FkManager.canGotoStartLoading()) {
                    startLoading();
                } else {
                    showPrivacyDialog(false);
                }
            }
        });
    }

    /**
     * isRemote2Check is true only when the request comes from showRisk2PrivacyDialog during
     * loading. Then a paused animator is resumed instead of starting a new run. In every other
     * case confirm calls startLoading, which replaces the animator field, while cancel closes the
     * splash.
     */
    private void showPrivacyDialog(boolean isRemote2Check) {
        AdLibHelper.showPolicyDialog(this, new IPolicyDialogCallback() {
            @Override
            public void onSure() {
                StepProcessor.stepAgreePolicy();
                if (isRemote2Check && animator != null && animator.isPaused()) {//处理进度条动画
                    animator.resume();
                } else {
                    startLoading();
                }
            }

            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onClickUserPolicy() {
                Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", PolicyUrls.getUserAgreementUrl());
                startActivity(intent);
            }

            @Override
            public void onClickPrivacyPolicy() {
                Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", PolicyUrls.getPrivacyPolicyUrl());
                startActivity(intent);
            }
        });
    }

    private void startLoading() {
        StepProcessor.stepInLoadingStart(this);
        // ofInt(0, 100) with a repeat count of 2 plays three passes of 3300 ms, about 9.9 s,
        // before onAnimationEnd fires. The decelerating interpolator makes each pass slow down as
        // it nears 100.
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(3300);
        animator.setRepeatCount(2);
        animator.setInterpolator(new android.view.animation.DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimatorDispatcher(this, 0));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {//处理取消动画回调
                // A cancel, for example from cancelProgressLoading, skips the remaining passes and
                // goes straight on.
                gotoNextPage();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancel ends the animation too, after onAnimationCancel has already moved on.
                if (isFinishing()) return;
                //加载已结束则直接跳转，否则再播放一轮
                if (StepProcessor.isSplashLoadEnd()) {
                    gotoNextPage();
                    return;
                }
                // The load has not ended yet, so one extra 4000 ms pass with no repeats is played.
                // The load is marked ended through setSplashLoadEnd before that pass finishes.
                animator.setDuration(4000);
                animator.setRepeatCount(0);
                animator.start();
                StepProcessor.setSplashLoadEnd();
                // Resets the bar so the extra pass visibly starts again from 0.
                binding.progressBar.setProgress(0);
            }
        });
        animator.start();
    }

    void updateProgress(ValueAnimator animation) {
        // ofInt produces Integer values, so the cast unboxes the current step in 0..100.
        int progress = (int) animation.getAnimatedValue();
        binding.progressBar.setProgress(progress);
        binding.tvProgress.setText("正在加载 " + progress + "%");

        //处理广告插件回调
        StepProcessor.stepLoadingCheck(SplashActivity.this, binding.adContainer, new ISplashListener() {
            @Override
            public void cancelProgressLoading() {
                // Cancelling fires onAnimationCancel, which calls gotoNextPage.
                if (animator != null) {
                    animator.cancel();
                }
            }

            @Override
            public void pauseProgressLoading() {
                if (animator != null) {
                    // A paused animator is what showPrivacyDialog checks for before resuming
                    // instead of restarting.
                    animator.pause();
                }
            }

            @Override
            public void resumeProgressLoading() {
                if (animator != null) {
                    animator.resume();
                }
            }

            @Override
            public void showRisk2PrivacyDialog() {
                // Passes true so that confirming resumes the paused animator rather than starting
                // a fresh run.
                showPrivacyDialog(true);
            }
        });
    }

    private void gotoNextPage() {
        StepProcessor.stepInLoadingEnd(this, new com.brivatec.gremorelib.outmanager.listener.IRemoveProgressListener() {
            @Override
            public void removeProgressListener() {
                // Removing every update listener stops the per-frame updates and stepLoadingCheck
                // calls once StepProcessor asks for it.
                if (animator != null) {
                    animator.removeAllUpdateListeners();
                }
            }
        });
        // 检查是否需要显示隐私锁验证页
        android.content.SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        // privacy_lock_enabled in app_prefs defaults to false, so without that key the main screen
        // opens.
        boolean privacyLocked = prefs.getBoolean("privacy_lock_enabled", false);
        Class<?> targetActivity = privacyLocked ? PrivacyLockVerifyActivity.class : MainActivity.class;
        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
        finish();
        // Called right after startActivity and finish so the switch fades instead of using the
        // default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void hideNavigationBar() {
        // API 30 and up hides only the navigation bars through WindowInsetsController. Older
        // versions use the deprecated system UI flags, which also hide the status bar, and
        // IMMERSIVE_STICKY lets a swipe show the bars for a moment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 使用新API
            androidx.core.view.FullScreenHelper.drawBehindSystemBars(getWindow());

            // 隐藏导航栏
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.navigationBars());
                androidx.core.view.FullScreenHelper.showBarsBySwipe(insetsController);
            }
        } else {
            // Android 10 及以下使用旧API
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    /**
     * 禁用返回键
     */
    @Override
    public void onBackPressed() {
        // 不执行任何操作，禁用返回键
    }
}
