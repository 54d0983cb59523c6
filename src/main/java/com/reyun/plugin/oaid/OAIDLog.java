/*
 * Writes OAID debug messages to the Android log under the tag "OAID".
 */
package com.reyun.plugin.oaid;

import android.util.Log;

public final class OAIDLog {
    private static final String TAG = "OAID";

    private OAIDLog() {
    }

    public static void print(String message) {
        Log.d(TAG, message);
    }
}
