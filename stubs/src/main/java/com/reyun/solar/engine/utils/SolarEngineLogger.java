// Stand-in for the SolarEngine SDK's logger: writes to android.util.Log.
package com.reyun.solar.engine.utils;

import android.util.Log;

public final class SolarEngineLogger {
    private SolarEngineLogger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
