package taskapi;

/** Makes the next task from the outcome of the previous one. */
public interface Continuation {
    /**
     * input is the previous task's outcome; returns the task to chain next.
     */
    PendingResult then(Object input);
}
