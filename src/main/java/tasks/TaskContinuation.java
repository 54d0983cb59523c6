package tasks;

/** Makes the next task from a finished task. */
public interface TaskContinuation {
    /**
     * Gets the task whatever its outcome, unlike ResultContinuation.
     */
    Object then(PendingTask task) throws Exception;
}
