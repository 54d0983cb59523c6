package scheduling;

import runtime.EventContext;

/** Schedules the upload of a context's events. */
public interface WorkScheduler {
    /**
     * The context carries the backend name and the priority to schedule for.
     */
    void schedule(EventContext context, int attempt, boolean force);
}
