/*
 * Checks the user against the privacy lock saved in the "app_prefs" shared preferences before
 * opening MainActivity. onCreate reads the lock type and stored value, then shows either a
 * four-digit PIN pad built in code or a pattern view. If the type is neither "pin" nor "pattern",
 * which includes a missing key, it goes straight to MainActivity. Digits build up in pinValue, and
 * the dots are redrawn from its length after every change. A match opens MainActivity and finishes
 * this screen; a mismatch runs showError, which turns the hint red, shakes the active layout and
 * posts a delayed task.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lantaza.qingjijisuliulanqi.R;
import com.lantaza.qingjijisuliulanqi.databinding.ActivityPrivacyLockVerifyBinding;
import com.lantaza.qingjijisuliulanqi.utils.SystemBarUtil;

public class PrivacyLockVerifyActivity extends AppCompatActivity {

    /**
     * Preference file and keys read once in onCreate; lockValue is compared as plain string
     * equality against the PIN digits or the pattern string.
     */
    private static final String PREFS = "app_prefs";
    private static final String KEY_TYPE = "privacy_lock_type";
    private static final String KEY_VALUE = "privacy_lock_value";

    private ActivityPrivacyLockVerifyBinding binding;
    private String lockType;
    private String lockValue;
    /**
     * Digits entered so far, 0 to 4 characters; checkPin resets it to "" after a wrong PIN so
     * entry starts over.
     */
    private String pinValue = "";
    private boolean errorState = false;

    /**
     * Overriding without calling super leaves the back press with no effect, so the screen can
     * only be left through gotoMain.
     */
    @Override
    public void onBackPressed() {
        // 禁止返回
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarUtil.enableEdgeToEdge(this);
        SystemBarUtil.setLightStatusBar(this, true);
        binding = ActivityPrivacyLockVerifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both reads default to "", so a missing type falls through to the final else branch and
        // opens MainActivity.
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        lockType = prefs.getString(KEY_TYPE, "");
        lockValue = prefs.getString(KEY_VALUE, "");

        if ("pin".equals(lockType)) {
            binding.layoutPin.setVisibility(View.VISIBLE);
            binding.layoutPattern.setVisibility(View.GONE);
            buildPinPad();
            updatePinDots();
        } else if ("pattern".equals(lockType)) {
            binding.layoutPin.setVisibility(View.GONE);
            binding.layoutPattern.setVisibility(View.VISIBLE);
            // The pattern view reports the drawn pattern as a string, which checkPattern compares
            // directly with the stored value.
            binding.patternLockView.setOnPatternListener(pattern -> checkPattern(pattern));
        } else {
            // 锁被关掉了，直接放行
            gotoMain();
        }
    }

    // ===== PIN =====
    private void buildPinPad() {
        // The keys fill a 4x3 grid row by row through idx 0 to 11, so row 3 col 0 takes idx 9
        // (""), giving a blank bottom-left cell, and row 3 col 2 takes idx 11, the delete key.
        String[] keys = {"1","2","3","4","5","6","7","8","9","","0","del"};
        int idx = 0;
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 3; col++) {
                String k = keys[idx++];
                View v;
                if (k.isEmpty()) {
                    v = new View(this);
                    int dp4 = dp2px(4);
                    int keyHeight = dp2px(64);
                    GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                    lp.rowSpec = GridLayout.spec(row);
                    lp.columnSpec = GridLayout.spec(col);
                    // The spacer keeps the 64dp row height but has no width of its own; its
                    // column's width comes from the 72dp keys above it.
                    lp.width = 0;
                    lp.height = keyHeight;
                    lp.setMargins(dp4, dp4, dp4, dp4);
                    v.setLayoutParams(lp);
                } else if ("del".equals(k)) {
                    ImageView iv = new ImageView(this);
                    iv.setImageResource(R.drawable.ic_close);
                    iv.setColorFilter(Color.parseColor("#717182"));
                    iv.setBackground(getPinKeyBg());
                    iv.setOnClickListener(new ActivityClickListener(5, this));
                    iv.setPadding(dp2px(19), dp2px(19), dp2px(19), dp2px(19));
                    iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    int dp4 = dp2px(4);
                    int keyWidth = dp2px(72), keyHeight = dp2px(64);
                    GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                    lp.rowSpec = GridLayout.spec(row);
                    lp.columnSpec = GridLayout.spec(col);
                    lp.width = keyWidth;
                    lp.height = keyHeight;
                    lp.setMargins(dp4, dp4, dp4, dp4);
                    iv.setLayoutParams(lp);
                    v = iv;
                } else {
                    TextView tv = new TextView(this);
                    tv.setText(k);
                    tv.setTextSize(22);
                    tv.setTextColor(Color.parseColor("#0D0D0D"));
                    tv.setGravity(Gravity.CENTER);
                    tv.setBackground(getPinKeyBg());
                    int dp4 = dp2px(4);
                    int keyWidth = dp2px(72), keyHeight = dp2px(64);
                    tv.setOnClickListener(new PrivacyLockClickListener(this, k, tv, 1));
                    GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                    lp.rowSpec = GridLayout.spec(row);
                    lp.columnSpec = GridLayout.spec(col);
                    lp.width = keyWidth;
                    lp.height = keyHeight;
                    lp.setMargins(dp4, dp4, dp4, dp4);
                    tv.setLayoutParams(lp);
                    v = tv;
                }
                binding.pinPad.addView(v);
            }
        }
    }

    private GradientDrawable getPinKeyBg() {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setCornerRadius(dp2px(16));
        d.setColor(Color.argb(153, 236, 236, 240));  // rgb(236,236,240) opacity 0.6
        return d;
    }

    private int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 4dp at
        // density 2.625 gives 10.5 + 0.5 = 11px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Rebuilds all four dots on every call: the first pinValue.length() are filled teal, the rest
     * hollow with a 2dp grey ring, so "12" shows two filled and two hollow.
     */
    private void updatePinDots() {
        binding.layoutPinDots.removeAllViews();
        for (int i = 0; i < 4; i++) {
            View v = new View(this);
            int size = dp2px(16);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(dp2px(8), 0, dp2px(8), 0);
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            if (i < pinValue.length()) {
                bg.setColor(Color.parseColor("#14B8C4"));
                bg.setStroke(0, 0);
            } else {
                bg.setColor(Color.TRANSPARENT);
                bg.setStroke(dp2px(2), Color.argb(102, 113, 113, 130));
            }
            v.setBackground(bg);
            v.setLayoutParams(lp);
            binding.layoutPinDots.addView(v);
        }
    }

    /**
     * Taps after the fourth digit are ignored. Reaching exactly four posts a task on the key view
     * 100 ms later instead of acting inside the tap handler.
     */
    void onPinDigitClick(String digit, TextView tv, View view) {
        if (pinValue.length() < 4) {
            pinValue = pinValue + digit;
            updatePinDots();
            if (pinValue.length() == 4) {
                tv.postDelayed(new PrivacyLockVerifyTask(this, 1), 100);
            }
        }
    }

    /**
     * Removes the last digit; on an empty entry it does nothing.
     */
    void onDeleteKeyClick(View view) {
        if (pinValue.length() > 0) {
            pinValue = pinValue.substring(0, pinValue.length() - 1);
            updatePinDots();
        }
    }

    void submitPin() {
        checkPin(pinValue);
    }

    /**
     * An empty pattern counts as a failure without being compared.
     */
    private void checkPattern(String pattern) {
        if (pattern.isEmpty()) { showError(); return; }
        if (pattern.equals(lockValue)) {
            gotoMain();
        } else {
            showError();
        }
    }

    private void checkPin(String pin) {
        // Any length other than 4 returns silently, with no error shown and no reset.
        if (pin.length() != 4) return;
        if (pin.equals(lockValue)) {
            gotoMain();
        } else {
            // After the error, the entry is cleared and the dots are redrawn empty so the user can
            // type again.
            showError();
            pinValue = "";
            updatePinDots();
        }
    }

    private void showError() {
        errorState = true;
        binding.tvHint.setText("验证失败，请重试");
        binding.tvHint.setTextColor(Color.parseColor("#D4183D"));
        binding.ivLockIcon.setColorFilter(Color.parseColor("#D4183D"));

        // The view moves from -5% to +5% of its own width; 400 ms with repeat count 3 in REVERSE
        // gives four passes, 1600 ms in total.
        TranslateAnimation shake = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -0.05f,
                Animation.RELATIVE_TO_SELF, 0.05f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        shake.setDuration(400);
        shake.setRepeatMode(TranslateAnimation.REVERSE);
        shake.setRepeatCount(3);
        // Any type other than "pin" shakes the pattern layout.
        if ("pin".equals(lockType))
            binding.layoutPin.startAnimation(shake);
        else
            binding.layoutPattern.startAnimation(shake);

        // Posts a task on the hint view 500 ms after the error, while the shake is still running.
        binding.tvHint.postDelayed(new PrivacyLockVerifyTask(this, 0), 500);
    }

    /**
     * Puts the hint text, hint colour and icon tint back to the neutral grey #717182 and clears
     * errorState.
     */
    void restoreHint() {
        errorState = false;
        binding.tvHint.setText("请验证隐私锁");
        binding.tvHint.setTextColor(Color.parseColor("#717182"));
        binding.ivLockIcon.setColorFilter(Color.parseColor("#717182"));
    }

    /**
     * finish() keeps this screen off the back stack, and the fade transition is set after the
     * start and finish calls.
     */
    private void gotoMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
