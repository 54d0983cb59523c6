package ad.nativeexpress;

import mediation.tasks.TaskTracker;

/** Notes that a Kuaishou load task has run, as the load task names it. */
public final class KsReportHelper extends TaskTracker {
}
