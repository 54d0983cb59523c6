package com.brivatec.gremorelib.oututils;

import android.util.Log;

import com.brivatec.gremorelib.outmanager.StepProcessor;

/**
 * Debug log, written only in a debug build (the gm_debug setting).
 */
public class DebugPrint {

    public static void d(String tag, String msg) {
        if (StepProcessor.isDebug()) {
            Log.d(tag, msg);
        }
    }
}
