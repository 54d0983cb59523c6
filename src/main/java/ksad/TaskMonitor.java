package ksad;

import android.content.Context;

import mediation.tasks.TaskTracker;

/** Notes that a Kuaishou load task has finished. */
public final class TaskMonitor {
    public static void finish(Context context, String tag) {
        // The tag passes through unchanged, so callers choose how tasks are told apart.
        TaskTracker.report(context, tag);
    }
}
