package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;
import android.widget.TextView;

import com.lantaza.qingjijisuliulanqi.view.PatternLockView;
import com.reyun.solar.engine.utils.cache.AbsFastKV;
import com.reyun.solar.engine.utils.cache.ExternalExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared by two uses: as a cache write task the fields hold store, key, bytes and name;
 * as a pattern listener they hold the sheet dialog, its hint text and two views.
 */
public final class PatternLockCompleteTask implements PatternLockView.OnPatternListener, ExternalExecutor.CancelableTask {
    /**
     * The meaning of these four fields depends on which interface method is invoked; each method
     * casts them to its own types.
     */
    public final Object store;
    public final Object key;
    public final Object data;
    public final Object name;

    public PatternLockCompleteTask(Object store, Object key, Object data, Object name) {
        this.store = store;
        this.key = key;
        this.data = data;
        this.name = name;
    }

    @Override
    public final void execute(AtomicBoolean atomicBoolean) {
        // Cache write path: the casts require a store, a String key, a byte array and a String
        // name. The cancel flag from the executor is passed through.
        AbsFastKV.a((AbsFastKV) this.store, (String) this.key, (byte[]) this.data, (String) this.name, atomicBoolean);
    }

    @Override
    public final void onPatternComplete(String str) {
        // Pattern path: store must be the dialog and key the hint TextView, or these casts throw.
        LockQuickSheetDialog dialog = (LockQuickSheetDialog) this.store;
        TextView hint = (TextView) this.key;
        // The completed pattern string goes first, then the hint and the two input layouts.
        dialog.onPatternSet(str, hint, (View) this.data, (View) this.name);
    }
}
