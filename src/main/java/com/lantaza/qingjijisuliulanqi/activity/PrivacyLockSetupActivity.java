/*
 * Turns the app's privacy lock on with a four-digit PIN or a drawn pattern, or turns it off,
 * keeping the result in the app_prefs SharedPreferences. The screen starts in a menu. Choosing PIN
 * or pattern changes mode, and the value must be entered twice, in a FIRST then a CONFIRM step,
 * and match before enabled, type and value are saved and the activity finishes. The PIN pad is
 * built in code as a 4×3 grid whose keys feed pinValue; the pattern view hands a string to
 * handlePattern. step and firstValue go back to their start values when a mode is entered, on a
 * mismatch, and when back leaves a setup mode.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.qingjijisuliulanqi.R;
import com.lantaza.qingjijisuliulanqi.databinding.ActivityPrivacyLockSetupBinding;
import com.lantaza.qingjijisuliulanqi.utils.SystemBarUtil;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import text.KeyFormatter;

public class PrivacyLockSetupActivity extends BaseActivity {

    /**
     * Disabling writes false and empty strings to these keys instead of removing them.
     */
    private static final String PREFS = "app_prefs";
    private static final String KEY_ENABLED = "privacy_lock_enabled";
    private static final String KEY_TYPE = "privacy_lock_type";
    private static final String KEY_VALUE = "privacy_lock_value";

    /**
     * Mode picks which of the three layouts showMode makes visible; Step says whether the current
     * entry is the first one or its confirmation.
     */
    public enum Mode { MENU, PIN, PATTERN }
    public enum Step { FIRST, CONFIRM }

    private ActivityPrivacyLockSetupBinding binding;
    private Mode mode = Mode.MENU;
    private Step step = Step.FIRST;
    /**
     * firstValue holds the first entry until the confirmation arrives; pinValue holds the digits
     * typed so far, never more than four.
     */
    private String firstValue = "";
    private String pinValue = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarUtil.enableEdgeToEdge(this);
        SystemBarUtil.setLightStatusBar(this, true);
        binding = ActivityPrivacyLockSetupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SystemBarUtil.applyStatusBarPadding(binding.layoutHeader);

        binding.btnBack.setOnClickListener(new PrivacyLockSetupClickListener(this, 1));

        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        boolean enabled = prefs.getBoolean(KEY_ENABLED, false);
        String type = prefs.getString(KEY_TYPE, "");

        binding.btnPinLock.setOnClickListener(new PrivacyLockSetupClickListener(this, 2));
        binding.btnPatternLock.setOnClickListener(new PrivacyLockSetupClickListener(this, 3));

        // Disabling is offered only when a lock is enabled.
        if (enabled) {
            binding.btnDisableLock.setVisibility(View.VISIBLE);
            binding.btnDisableLock.setOnClickListener(new PrivacyLockSetupClickListener(this, 4));
        }

        // The check mark goes on the stored lock type; an enabled lock of any other type marks
        // neither.
        if (enabled && "pin".equals(type)) {
            binding.checkPin.setVisibility(View.VISIBLE);
        } else if (enabled && "pattern".equals(type)) {
            binding.checkPattern.setVisibility(View.VISIBLE);
        }

        // Call only once: it appends key views to the grid without clearing it, so a second call
        // would add a second set.
        buildPinPad();

        binding.patternLockView.setOnPatternListener(pattern -> handlePattern(pattern));
        showMode();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The native ad is requested on every resume, into adContainer, with the "privacy_lock"
        // placement tag.
        OutNativeProcessor.showNativeAd(this, binding.adContainer, "privacy_lock");
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        // Back first leaves PIN or pattern entry for the menu and drops any partial input; only
        // from the menu does it close the screen.
        if (mode == Mode.MENU) {
            super.onBackPressed();
        } else {
            mode = Mode.MENU;
            step = Step.FIRST;
            firstValue = "";
            pinValue = "";
            showMode();
        }
    }

    void onBackClick(View v) {
        // The header button and the system back key act the same.
        onBackPressed();
    }

    void switchToPinMode(View v) {
        mode = Mode.PIN;
        step = Step.FIRST;
        firstValue = "";
        pinValue = "";
        showMode();
    }

    void switchToPatternMode(View v) {
        mode = Mode.PATTERN;
        step = Step.FIRST;
        firstValue = "";
        showMode();
    }

    void onDisableLockClick(View v) {
        showDisableConfirm();
    }

    /**
     * Has the shape of a dialog button handler. It clears the stored lock and closes the screen.
     */
    void onDisableConfirmed(DialogInterface dialog, int which) {
        getSharedPreferences(PREFS, MODE_PRIVATE).edit()
                .putBoolean(KEY_ENABLED, false)
                .putString(KEY_TYPE, "")
                .putString(KEY_VALUE, "")
                .apply();
        Toast.makeText(this, "隐私锁已关闭", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void showDisableConfirm() {
        new AlertDialog.Builder(this)
                .setTitle("关闭隐私锁？")
                .setMessage("关闭后进入 APP 无需验证")
                .setPositiveButton("关闭", new BaseDialogClickListener(this, 1))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Only the layout for the current mode is shown. The hint text follows step, and in PIN mode
     * the dots are redrawn.
     */
    private void showMode() {
        binding.layoutMenu.setVisibility(mode == Mode.MENU ? View.VISIBLE : View.GONE);
        binding.layoutPin.setVisibility(mode == Mode.PIN ? View.VISIBLE : View.GONE);
        binding.layoutPattern.setVisibility(mode == Mode.PATTERN ? View.VISIBLE : View.GONE);

        if (mode == Mode.PIN) {
            binding.tvPinHint.setText(step == Step.FIRST ? "请输入 4 位新密码" : "请再次输入确认");
            updatePinDots();
        } else if (mode == Mode.PATTERN) {
            binding.tvPatternHint.setText(step == Step.FIRST ? "绘制解锁图案" : "再次绘制确认");
        }
    }

    private void buildPinPad() {
        // Twelve entries fill 4 rows × 3 columns in reading order, index = row × 3 + col. Index 9
        // (the empty string) is row 3, column 0 and becomes a blank spacer; index 11 ("del") is
        // row 3, column 2.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "del"};
        int index = 0;
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 3; col++) {
                final String key = keys[index++];
                if (key.isEmpty()) {
                    View spacer = new View(this);
                    GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                    lp.rowSpec = GridLayout.spec(row);
                    lp.columnSpec = GridLayout.spec(col);
                    // The spacer has no width of its own but keeps the 64dp height and margins, so
                    // the bottom row keeps the same shape as the others.
                    lp.width = 0;
                    lp.height = dp2px(64);
                    lp.setMargins(dp2px(4), dp2px(4), dp2px(4), dp2px(4));
                    spacer.setLayoutParams(lp);
                    binding.pinPad.addView(spacer);
                } else if ("del".equals(key)) {
                    ImageView del = new ImageView(this);
                    del.setImageResource(R.drawable.ic_close);
                    del.setColorFilter(Color.parseColor("#717182"));
                    del.setBackground(getPinKeyBg());
                    del.setOnClickListener(new PrivacyLockSetupClickListener(this, 0));
                    // 19dp padding on every side of the 72×64dp key leaves 34×26dp, and FIT_CENTER
                    // scales the icon into that area.
                    del.setPadding(dp2px(19), dp2px(19), dp2px(19), dp2px(19));
                    del.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                    lp.rowSpec = GridLayout.spec(row);
                    lp.columnSpec = GridLayout.spec(col);
                    lp.width = dp2px(72);
                    lp.height = dp2px(64);
                    lp.setMargins(dp2px(4), dp2px(4), dp2px(4), dp2px(4));
                    del.setLayoutParams(lp);
                    binding.pinPad.addView(del);
                } else {
                    TextView tv = new TextView(this);
                    tv.setText(key);
                    tv.setTextSize(22);
                    tv.setTextColor(Color.parseColor("#0D0D0D"));
                    tv.setGravity(Gravity.CENTER);
                    tv.setBackground(getPinKeyBg());
                    // The listener is given the key text and its TextView, the same arguments
                    // onPinDigitClick takes to append the digit and to post the delayed submit.
                    tv.setOnClickListener(new PrivacyLockClickListener(this, key, tv, 0));
                    GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                    lp.rowSpec = GridLayout.spec(row);
                    lp.columnSpec = GridLayout.spec(col);
                    lp.width = dp2px(72);
                    lp.height = dp2px(64);
                    lp.setMargins(dp2px(4), dp2px(4), dp2px(4), dp2px(4));
                    tv.setLayoutParams(lp);
                    binding.pinPad.addView(tv);
                }
            }
        }
    }

    void onPinDigitClick(String key, TextView tv, View v) {
        // Digits after the fourth are ignored. Typing the fourth digit, for example "4" after
        // "123", schedules handlePin 120 ms later.
        if (pinValue.length() < 4) {
            StringBuilder sb = new StringBuilder();
            pinValue = KeyFormatter.append(sb, pinValue, key);
            updatePinDots();
            if (pinValue.length() == 4) {
                // Short delay so the last dot is drawn before the PIN is checked
                tv.postDelayed(this::onPinSubmitClick, 120);
            }
        }
    }

    void onPinDeleteClick(View v) {
        // Deleting with no digits entered does nothing.
        if (pinValue.length() > 0) {
            pinValue = KeyFormatter.trimLast(pinValue, 1, 0);
            updatePinDots();
        }
    }

    private void onPinSubmitClick() {
        handlePin(pinValue);
    }

    private void handlePin(String value) {
        // If pinValue is no longer four characters when the delayed submit runs, for example after
        // a delete in those 120 ms, nothing happens.
        if (value.length() != 4) return;
        if (step == Step.FIRST) {
            // pinValue is cleared so the confirmation starts again from four empty dots.
            firstValue = value;
            pinValue = "";
            step = Step.CONFIRM;
            binding.tvPinHint.setText("请再次输入确认");
            updatePinDots();
        } else {
            // On a match, the PIN is saved as the stored value with type "pin" and the screen
            // closes. On a mismatch, both entries are dropped and input starts over at FIRST.
            if (value.equals(firstValue)) {
                getSharedPreferences(PREFS, MODE_PRIVATE).edit()
                        .putBoolean(KEY_ENABLED, true)
                        .putString(KEY_TYPE, "pin")
                        .putString(KEY_VALUE, value)
                        .apply();
                Toast.makeText(this, "隐私锁已开启", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, "两次输入不一致，请重试", Toast.LENGTH_SHORT).show();
                step = Step.FIRST;
                firstValue = "";
                pinValue = "";
                binding.tvPinHint.setText("请输入 4 位新密码");
                updatePinDots();
            }
        }
    }

    private void handlePattern(String value) {
        // Only an empty string is rejected here; the toast asks the user to connect at least four
        // points.
        if (value.isEmpty()) {
            Toast.makeText(this, "至少连接 4 个点", Toast.LENGTH_SHORT).show();
            return;
        }
        // Works like the PIN flow, but there is no typed buffer to clear between the two drawings.
        if (step == Step.FIRST) {
            firstValue = value;
            step = Step.CONFIRM;
            binding.tvPatternHint.setText("再次绘制确认");
        } else {
            if (value.equals(firstValue)) {
                getSharedPreferences(PREFS, MODE_PRIVATE).edit()
                        .putBoolean(KEY_ENABLED, true)
                        .putString(KEY_TYPE, "pattern")
                        .putString(KEY_VALUE, value)
                        .apply();
                Toast.makeText(this, "隐私锁已开启", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, "两次图案不一致，请重试", Toast.LENGTH_SHORT).show();
                step = Step.FIRST;
                firstValue = "";
                binding.tvPatternHint.setText("绘制解锁图案");
            }
        }
    }

    private void updatePinDots() {
        // The dots are rebuilt from scratch on each call as four 16dp circles with 8dp side
        // margins. The first pinValue.length() are filled and the rest are outlined; with pinValue
        // "12", two are filled and two are outlined.
        binding.layoutPinDots.removeAllViews();
        for (int i = 0; i < 4; i++) {
            View dot = new View(this);
            int size = dp2px(16);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(dp2px(8), 0, dp2px(8), 0);
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            if (i < pinValue.length()) {
                gd.setColor(Color.parseColor("#14B8C4"));
                gd.setStroke(0, 0);
            } else {
                gd.setColor(Color.TRANSPARENT);
                // The outline is 2dp wide with alpha 102 of 255, which is 40% opacity.
                gd.setStroke(dp2px(2), Color.argb(102, 113, 113, 130));
            }
            dot.setBackground(gd);
            dot.setLayoutParams(lp);
            binding.layoutPinDots.addView(dot);
        }
    }

    /**
     * A new drawable on every call gives each key its own background, a rounded rectangle at alpha
     * 153 (60%).
     */
    private GradientDrawable getPinKeyBg() {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(dp2px(16));
        gd.setColor(Color.argb(153, 236, 236, 240));
        return gd;
    }

    private int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 19dp at density
        // 2.625 is 49.875, plus 0.5 is 50.375, which gives 50.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
