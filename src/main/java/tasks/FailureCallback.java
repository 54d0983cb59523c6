package tasks;

/**
 * Receives the error of a failed task.
 */
public interface FailureCallback {
    /**
     * Same shape as FailureListener but a separate type; the two are not interchangeable.
     */
    void onFailure(Exception e);
}
