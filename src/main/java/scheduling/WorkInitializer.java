package scheduling;

/** On start, schedules an upload for every context that still has stored events. */
public final class WorkInitializer {
    /**
     * Both typed as Object; nothing here fixes their classes.
     */
    public final Object store;
    public final Object scheduler;

    public WorkInitializer(Object store, Object scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
