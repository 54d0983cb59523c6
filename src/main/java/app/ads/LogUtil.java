/*
 * Writes debug lines under the caller's tag, and errors with their stack trace under the tag
 * LogUtil.
 */
package app.ads;

import android.util.Log;

/** The OAuth page's log. */
public final class LogUtil {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(Throwable e) {
        Log.e("LogUtil", String.valueOf(e.getMessage()), e);
    }
}
