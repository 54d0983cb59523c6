package tasks;

/** Told a task's result. */
public interface SuccessListener {
    /**
     * Dispatched only when the finished task has no exception.
     */
    void onSuccess(Object result);
}
