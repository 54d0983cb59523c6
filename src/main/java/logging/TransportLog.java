package logging;

import android.util.Log;

/** The transport's debug log, tagged "TransportRuntime.<tag>". */
public class TransportLog {
    public static void debug(String tag, String format, Object argument) {
        // Only one argument is passed, so a format needing more throws.
        Log.d("TransportRuntime." + tag, String.format(format, argument));
    }
}
