package tasks;

/** A task's failure, thrown where its result is read. */
public final class TaskExecutionException extends RuntimeException {
    /**
     * Keeps the task's exception as its cause; being unchecked, getResult need not declare it.
     */
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
