package taskapi;

import tasks.CompletableTask;

/** The producer side of a task: completes it with a result. */
public final class ResultSource {
    public final CompletableTask task = new CompletableTask();

    public void complete(Object result) {
        // Marks the task finished; queued listeners are dispatched from this thread.
        task.onSuccess(result);
    }
}
