package tasks;

/** Makes the next task from a successful task's result. */
public interface ResultContinuation {
    /**
     * Called only on success; a failed task skips it entirely.
     */
    PendingTask then(Object result) throws Exception;
}
