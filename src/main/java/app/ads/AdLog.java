package app.ads;

import android.util.Log;

/** The GDT adapter's log; it writes only while LogConfig.canLog is on. */
public class AdLog {
    public static void log(String message) {
        if (LogConfig.canLog) {
            Log.d("GdtAdapter", message);
        }
    }
}
