/*
 * Logs errors under a tag fixed at construction, each prefixed by its source. E.g. source "load"
 * with message "timeout" is logged as "load: timeout".
 */
package core;

import android.util.Log;

/** A log under one tag. */
public final class TagLogger {
    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public void error(String source, String message) {
        Log.e(tag, source + ": " + message);
    }
}
