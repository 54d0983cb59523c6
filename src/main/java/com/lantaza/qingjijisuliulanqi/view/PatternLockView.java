/*
 * Lets the user draw an unlock pattern on a 3x3 grid and reports it when the finger lifts.
 * onTouchEvent records the touch point and appends each dot the finger reaches to one ordered
 * list. onDraw reads the same list to join the chosen dots, draw a trailing line to the finger and
 * colour the chosen dots. The list is emptied on each new touch, after reporting on release, and
 * on cancel.
 */
package com.lantaza.qingjijisuliulanqi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots joined by dragging a finger. On release the listener gets the dots in the
 * order they were touched as digits 0-8 (row by row), or "" when fewer than 4 were joined.
 */
public class PatternLockView extends View {

    public interface OnPatternListener {
        void onPatternComplete(String pattern);
    }

    private static final int MIN_DOTS = 4;
    private final List<Integer> selected = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private float touchX, touchY;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#14B8C4"));
        linePaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    private float centerX(int i) {
        // Column i % 3 maps to 1/6, 3/6 or 5/6 of the width; e.g. dot 5 is in column 2, so x =
        // width * 5 / 6.
        return getWidth() * (i % 3 * 2 + 1) / 6f;
    }

    private float centerY(int i) {
        // Row i / 3 works the same way on the height; dot 5 is in row 1, at half the height.
        return getHeight() * (i / 3 * 2 + 1) / 6f;
    }

    private float radius() {
        // This is one twelfth of the shorter side. On a 600x600 view, dots have radius 50 and sit
        // 200 apart, so the pick-up circles of 100 just meet.
        return Math.min(getWidth(), getHeight()) / 12f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch starts a fresh pattern, then falls through so the dot under the
                // first touch is counted too.
                selected.clear();
                // fall through
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < 9; i++) {
                    float dx = touchX - centerX(i), dy = touchY - centerY(i);
                    // A dot is picked up inside twice its drawn radius, once per pattern.
                    if (!selected.contains(i) && dx * dx + dy * dy <= 4 * radius() * radius()) {
                        selected.add(i);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                StringBuilder sb = new StringBuilder();
                if (selected.size() >= MIN_DOTS) {
                    for (int i : selected) sb.append(i);
                }
                selected.clear();
                // The listener is called on every release, including rejected patterns, so it must
                // handle the empty string.
                if (listener != null) listener.onPatternComplete(sb.toString());
                break;
            case MotionEvent.ACTION_CANCEL:
                selected.clear();
                break;
        }
        // Every event redraws the view, so the trailing line follows the finger on each move.
        invalidate();
        // Returning true claims the gesture, so the move and up events after the down keep
        // arriving.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int k = 1; k < selected.size(); k++) {
            int a = selected.get(k - 1), b = selected.get(k);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), linePaint);
        }
        if (!selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            // The trailing line runs from the last chosen dot to the latest touch point. Nothing
            // trails after release, because the list is then empty.
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
        for (int i = 0; i < 9; i++) {
            dotPaint.setColor(selected.contains(i) ? Color.parseColor("#14B8C4") : Color.parseColor("#B0B0BC"));
            canvas.drawCircle(centerX(i), centerY(i), radius(), dotPaint);
        }
    }
}
