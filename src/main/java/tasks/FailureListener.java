package tasks;

/** Told the exception a task failed with. */
public interface FailureListener {
    /**
     * ContinuationCallback dispatches here only when the task has an exception.
     */
    void onFailure(Exception e);
}
