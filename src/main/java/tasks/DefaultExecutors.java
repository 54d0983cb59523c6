package tasks;

/** The executors of task listeners: direct runs them on the calling thread. */
public final class DefaultExecutors {
    /**
     * No thread switch: listeners run inside the completing call.
     */
    public static final TaskExecutor direct = Runnable::run;
}
