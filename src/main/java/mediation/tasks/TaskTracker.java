package mediation.tasks;

import android.content.Context;
import android.util.Log;

/** Notes that a deferred adapter task has run, under the task's class name. */
public class TaskTracker {
    /**
     * Writes just one debug line, the tag then " done"; nothing is stored.
     */
    public static void report(Context context, String tag) {
        Log.d("TaskTracker", tag + " done");
    }

    public static void record(Context context, String tag) {
        report(context, tag);
    }
}
