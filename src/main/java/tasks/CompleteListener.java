package tasks;

/** Told that a task has finished, whatever its outcome. */
public interface CompleteListener {
    /**
     * Gets the task itself; read its result or exception from there.
     */
    void onComplete(PendingTask task);
}
