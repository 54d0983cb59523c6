/*
 * A bottom sheet that shows whether the privacy lock is on. It lets the user open the setup
 * screen, or turn the lock off after re-entering its secret. onAttach reads the lock state once
 * from app_prefs into enabled, lockType and lockValue, and onCreateView styles the inflated view
 * from those fields. The sheet switches between a menu panel and a verify panel. The verify panel
 * uses either a four-digit PIN pad built in code or a PatternLockView, chosen by lockType. A
 * matching entry clears all three preferences, notifies the listener and dismisses the sheet.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantaza.qingjijisuliulanqi.R;
import com.lantaza.qingjijisuliulanqi.view.PatternLockView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class LockQuickSheetDialog extends BottomSheetDialogFragment {

    private boolean enabled;
    private String  lockType, lockValue;
    /**
     * Digits typed so far in the verify panel, holding 0 to 4 characters. It is reset on back and
     * after a wrong PIN.
     */
    private String  pinValue = "";
    /**
     * Null-checked before use, so setting it is optional.
     */
    private OnLockChangeListener listener;

    public interface OnLockChangeListener { void onLockChanged(); }
    public void setOnLockChangeListener(OnLockChangeListener l) { this.listener = l; }

    private static final String PREFS     = "app_prefs";
    private static final String KEY_ENABLED = "privacy_lock_enabled";
    /**
     * lockType is compared against "pin" and "pattern". Any other value, including the empty
     * default, gets no input built or attached.
     */
    private static final String KEY_TYPE    = "privacy_lock_type";
    private static final String KEY_VALUE   = "privacy_lock_value";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Read in onAttach so the fields are filled before onCreateView styles the view. They are
        // not re-read if the preferences change while the sheet is open.
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        enabled   = sp.getBoolean(KEY_ENABLED, false);
        lockType  = sp.getString(KEY_TYPE,  "");
        lockValue = sp.getString(KEY_VALUE, "");
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                              @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_lock_quick_sheet, container, false);

        View layoutMenu    = v.findViewById(R.id.layoutMenu);
        View layoutVerify  = v.findViewById(R.id.layoutVerify);
        View btnClose      = v.findViewById(R.id.btnClose);
        View btnSetup      = v.findViewById(R.id.btnSetup);
        View btnDisable    = v.findViewById(R.id.btnDisable);
        TextView tvStatus  = v.findViewById(R.id.tvLockStatus);
        TextView tvSetupLabel = v.findViewById(R.id.tvSetupLabel);
        View layoutLockIcon = v.findViewById(R.id.layoutLockIcon);
        android.widget.ImageView ivLockIcon = v.findViewById(R.id.ivLockIcon);

        if (enabled) {
            // Any enabled type other than "pin" is labelled as a pattern.
            String typeLabel = "pin".equals(lockType) ? "数字密码" : "手势图案";
            tvStatus.setText("已开启 · " + typeLabel);
            tvStatus.setTextColor(getResources().getColor(R.color.brand));
            tvSetupLabel.setText("修改隐私锁");
            // Disable is offered only while the lock is on.
            btnDisable.setVisibility(View.VISIBLE);
            layoutLockIcon.setBackground(getResources().getDrawable(R.drawable.bg_brand_gradient_12));
            ivLockIcon.setColorFilter(0xFFFFFFFF);
        } else {
            tvStatus.setText("未开启");
            tvStatus.setTextColor(getResources().getColor(R.color.muted_foreground));
            tvSetupLabel.setText("开启隐私锁");
            btnDisable.setVisibility(View.GONE);
            // The off state builds a flat, rounded, muted background in code instead of using the
            // brand gradient drawable.
            GradientDrawable iconBg = new GradientDrawable();
            iconBg.setCornerRadius(dp2px(12));
            iconBg.setColor(getResources().getColor(R.color.muted));
            layoutLockIcon.setBackground(iconBg);
            ivLockIcon.setColorFilter(getResources().getColor(R.color.muted_foreground));
        }

        btnClose.setOnClickListener(new LockQuickSheetClickListener(this, 1));
        btnSetup.setOnClickListener(new LockQuickSheetClickListener(this, 0));
        // The disable listener receives both panels and the root, which onDisableClick needs in
        // order to swap panels and pick the input.
        btnDisable.setOnClickListener(new LockQuickSheetActionListener(this, layoutMenu, layoutVerify, v));

        View btnVerifyBack  = v.findViewById(R.id.btnVerifyBack);
        View layoutPin      = v.findViewById(R.id.layoutPin);
        View layoutPattern  = v.findViewById(R.id.layoutPattern);
        android.widget.TextView tvError = v.findViewById(R.id.tvError);

        // Going back discards the partial PIN and redraws empty dots, so reopening the verify
        // panel starts from zero digits.
        btnVerifyBack.setOnClickListener(vv -> {
            layoutVerify.setVisibility(View.GONE);
            layoutMenu.setVisibility(View.VISIBLE);
            pinValue = "";
            tvError.setVisibility(View.GONE);
            updatePinDots(v);
        });

        // The PIN pad is built only for PIN locks, and the pattern listener is attached only for
        // pattern locks.
        if ("pin".equals(lockType)) {
            buildPinPad(v);
            updatePinDots(v);
        }
        if ("pattern".equals(lockType)) {
            PatternLockView patternView = v.findViewById(R.id.patternLockView);
            patternView.setOnPatternListener(new PatternLockCompleteTask(this, tvError, layoutPin, layoutPattern));
        }

        return v;
    }

    /**
     * One button serves both first-time setup and changes, so both go to PrivacyLockSetupActivity
     * after the sheet is dismissed.
     */
    void onSetupClick(View view) {
        dismiss();
        Intent intent = new Intent(getActivity(), PrivacyLockSetupActivity.class);
        startActivity(intent);
    }

    void onDisableClick(View layoutMenu, View layoutVerify, View v) {
        layoutMenu.setVisibility(View.GONE);
        layoutVerify.setVisibility(View.VISIBLE);
        showVerifyInput(v);
    }

    /**
     * An empty pattern counts as a failure. This also stops an empty input from matching the empty
     * default lockValue.
     */
    void onPatternSet(String input, TextView tvError, View layoutPin, View layoutPattern) {
        if (input.isEmpty()) { showError(tvError, layoutPin, layoutPattern); return; }
        if (input.equals(lockValue)) disableLock();
        else showError(tvError, layoutPin, layoutPattern);
    }

    // ── 验证操作 ──────────────────────────────────────────────────────────────


    private void showVerifyInput(View root) {
        // Views are looked up on the root each time. If lockType is neither value, both layouts
        // keep their current visibility.
        View layoutPin     = root.findViewById(R.id.layoutPin);
        View layoutPattern = root.findViewById(R.id.layoutPattern);
        if ("pin".equals(lockType)) {
            layoutPin.setVisibility(View.VISIBLE);
            layoutPattern.setVisibility(View.GONE);
        } else if ("pattern".equals(lockType)) {
            layoutPin.setVisibility(View.GONE);
            layoutPattern.setVisibility(View.VISIBLE);
        }
    }

    private void buildPinPad(View root) {
        // Fills a 4x3 grid from keys in row-major order: digits 1 to 9, a blank spacer, 0, then
        // delete. The index i advances once per cell, so keys must hold exactly 12 entries.
        GridLayout pad = root.findViewById(R.id.pinPad);
        String[] keys = {"1","2","3","4","5","6","7","8","9","","0","del"};
        int i = 0;
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 3; col++) {
                String key = keys[i++];
                View btn;
                // An empty key becomes a spacer with no listener and width 0, so it only occupies
                // its cell.
                if (key.isEmpty()) {
                    btn = new View(getContext());
                    GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                    lp.rowSpec = GridLayout.spec(row);
                    lp.columnSpec = GridLayout.spec(col);
                    lp.width = 0; lp.height = dp2px(64);
                    lp.setMargins(dp2px(4), dp2px(4), dp2px(4), dp2px(4));
                    btn.setLayoutParams(lp);
                } else if ("del".equals(key)) {
                    android.widget.ImageView iv = new android.widget.ImageView(getContext());
                    btn = iv;
                    iv.setImageResource(R.drawable.ic_close);
                    iv.setColorFilter(Color.parseColor("#717182"));
                    btn.setBackground(getPinKeyBg());
                    btn.setOnClickListener(new DownloadClickListener(1, this, root));
                    btn.setPadding(dp2px(19), dp2px(19), dp2px(19), dp2px(19));
                    iv.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
                    GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                    lp.rowSpec = GridLayout.spec(row);
                    lp.columnSpec = GridLayout.spec(col);
                    lp.width = dp2px(72); lp.height = dp2px(64);
                    lp.setMargins(dp2px(4), dp2px(4), dp2px(4), dp2px(4));
                    btn.setLayoutParams(lp);
                } else {
                    TextView tv = new TextView(getContext());
                    btn = tv;
                    tv.setText(key);
                    tv.setTextSize(22);
                    tv.setTextColor(Color.parseColor("#0D0D0D"));
                    tv.setGravity(android.view.Gravity.CENTER);
                    btn.setBackground(getPinKeyBg());
                    // Each digit button's listener carries its own key string.
                    btn.setOnClickListener(new LockQuickSheetActionListener(this, key, root, tv));
                    GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                    lp.rowSpec = GridLayout.spec(row);
                    lp.columnSpec = GridLayout.spec(col);
                    lp.width = dp2px(72); lp.height = dp2px(64);
                    lp.setMargins(dp2px(4), dp2px(4), dp2px(4), dp2px(4));
                    btn.setLayoutParams(lp);
                }
                pad.addView(btn);
            }
        }
    }

    void appendPinDigit(String digit, View root, TextView tv, View btn) {
        // Input is ignored once four digits are held, so extra taps while the delayed check is
        // pending do nothing.
        if (pinValue.length() < 4) {
            pinValue += digit;
            updatePinDots(root);
            // The short delay lets the fourth dot draw before checking; submitPin reads pinValue
            // when it runs, so a delete within 100 ms leaves 3 digits.
            if (pinValue.length() == 4)
                tv.postDelayed(new RunnableDispatcher(2, this, root), 100);
        }
    }

    void submitPin(View root) {
        // Checks whatever pinValue holds at the moment the call runs.
        checkPin(root, pinValue);
    }

    void deleteLastDigit(View root, View btn) {
        // Does nothing on an empty PIN.
        if (pinValue.length() > 0) {
            pinValue = pinValue.substring(0, pinValue.length() - 1);
            updatePinDots(root);
        }
    }

    private void updatePinDots(View root) {
        // Rebuilds all four dots from scratch on each change. The first pinValue.length() dots are
        // filled and the rest are outlined rings; for example, two digits give two filled dots and
        // two hollow ones.
        LinearLayout dots = root.findViewById(R.id.layoutPinDots);
        dots.removeAllViews();
        // Each dot is 16dp wide with 8dp of margin on each side, so the row is 4 × 32 = 128dp
        // wide.
        int size = dp2px(16), margin = dp2px(8);
        for (int i = 0; i < 4; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            if (i < pinValue.length()) {
                gd.setColor(Color.parseColor("#14B8C4"));
                gd.setStroke(0, 0);
            } else {
                gd.setColor(Color.TRANSPARENT);
                gd.setStroke(dp2px(2), Color.argb(102, 113, 113, 130)); // #717182 40%
            }
            dot.setBackground(gd);
            dot.setLayoutParams(lp);
            dots.addView(dot);
        }
    }

    private void checkPin(View root, String pin) {
        TextView tvError  = root.findViewById(R.id.tvError);
        View layoutPin    = root.findViewById(R.id.layoutPin);
        View layoutPat    = root.findViewById(R.id.layoutPattern);
        // A PIN shorter than four digits is ignored without showing an error.
        if (pin.length() != 4) return;
        if (pin.equals(lockValue)) disableLock();
        else {
            showError(tvError, layoutPin, layoutPat);
            // A wrong PIN clears all digits, so the user re-enters all four.
            pinValue = "";
            updatePinDots(root);
        }
    }

    private void showError(TextView tvError,
                            View layoutPin, View layoutPattern) {
        tvError.setVisibility(View.VISIBLE);
        // Shakes whichever input matches lockType. Any type other than "pin" shakes the pattern
        // layout.
        View target = "pin".equals(lockType) ? layoutPin : layoutPattern;
        // Moves horizontally between -5% and +5% of the target view's own width, with no vertical
        // movement.
        android.view.animation.TranslateAnimation shake =
                new android.view.animation.TranslateAnimation(
                        android.view.animation.Animation.RELATIVE_TO_SELF, -0.05f,
                        android.view.animation.Animation.RELATIVE_TO_SELF,  0.05f,
                        android.view.animation.Animation.RELATIVE_TO_SELF,  0,
                        android.view.animation.Animation.RELATIVE_TO_SELF,  0);
        shake.setDuration(400);
        shake.setRepeatMode(android.view.animation.Animation.REVERSE);
        // A repeat count of 3 means four 400 ms passes, about 1600 ms in all, so the shake
        // outlasts the 600 ms error text.
        shake.setRepeatCount(3);
        target.startAnimation(shake);
        tvError.postDelayed(() -> tvError.setVisibility(View.GONE), 600);
    }

    private void disableLock() {
        // Writes disabled and empties type and value in a single apply, so the next onAttach reads
        // the lock as off.
        requireContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_ENABLED, false)
                .putString(KEY_TYPE,  "")
                .putString(KEY_VALUE, "")
                .apply();

        Toast.makeText(getContext(),"隐私锁已关闭",Toast.LENGTH_SHORT).show();
        // The listener runs before the sheet is dismissed.
        if (listener != null) listener.onLockChanged();
        dismiss();
    }

    private GradientDrawable getPinKeyBg() {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(dp2px(16));
        // Light gray fill at alpha 153 of 255, which is 60% opacity.
        gd.setColor(Color.argb(153, 236, 236, 240));
        return gd;
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel. For example, 12dp at density 2.625 gives 31.5 + 0.5 = 32.0,
        // which truncates to 32.
        return (int)(dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
