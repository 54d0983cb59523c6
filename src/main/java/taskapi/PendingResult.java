package taskapi;

/** A task's outcome once finished: its result, or the exception it failed with. */
public abstract class PendingResult {
    public abstract Object getResult();

    /**
     * In CompletableTask, null means success or not yet finished.
     */
    public abstract Exception getException();
}
