package tasks;

/**
 * Receives the result of a finished task.
 */
public interface SuccessCallback {
    /**
     * Separate from SuccessListener; the dispatcher checks SuccessListener, not this type.
     */
    void onSuccess(Object result);
}
