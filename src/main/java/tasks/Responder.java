package tasks;

/** Completes a task from an API call's outcome. */
public final class Responder {
    public final CompletableTask task = new CompletableTask();

    /**
     * Fails the task; listeners already added are dispatched at once.
     */
    public void onFailure(Exception e) {
        task.setException(e);
    }
}
