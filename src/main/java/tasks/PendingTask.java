package tasks;

import taskapi.PendingResult;

/** A task that listeners can be added to, each run on its executor once the task has finished. */
public abstract class PendingTask extends PendingResult {
    /**
     * In CompletableTask these return the same task, so calls can be chained.
     */
    public abstract PendingTask addSuccessListener(TaskExecutor executor, SuccessListener listener);

    public abstract PendingTask addFailureListener(TaskExecutor executor, FailureListener listener);
}
