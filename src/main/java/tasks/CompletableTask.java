/*
 * Holds a result or an exception under its own lock and runs queued listeners once the task is
 * complete. Completing calls notifyIfComplete, and a listener added to an already complete task is
 * dispatched at once.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

/** A task completed by its producer; queued listeners run when it completes, or at once when it already has. */
public final class CompletableTask extends PendingTask {
    public final List<ContinuationCallback> listenerQueue = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    @Override
    public synchronized Object getResult() {
        if (exception != null) {
            // A failed task reports through an unchecked TaskExecutionException that wraps the
            // cause; before completion this returns null.
            throw new TaskExecutionException(exception);
        }
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    public void onSuccess(Object value) {
        synchronized (this) {
            result = value;
            // complete is set inside the same lock as the value, so notifyIfComplete never sees
            // complete without the outcome.
            complete = true;
        }
        notifyIfComplete();
    }

    public void setException(Exception e) {
        synchronized (this) {
            exception = e;
            complete = true;
        }
        notifyIfComplete();
    }

    @Override
    public PendingTask addSuccessListener(TaskExecutor executor, SuccessListener listener) {
        listenerQueue.add(new ContinuationCallback(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override
    public PendingTask addFailureListener(TaskExecutor executor, FailureListener listener) {
        listenerQueue.add(new ContinuationCallback(executor, listener));
        notifyIfComplete();
        return this;
    }

    public void notifyIfComplete() {
        List<ContinuationCallback> due;
        synchronized (this) {
            if (!complete) {
                return;
            }
            // Copied and cleared under the lock so each listener is dispatched only once; the
            // callbacks then run without this task's lock held.
            due = new ArrayList<>(listenerQueue);
            listenerQueue.clear();
        }
        for (ContinuationCallback callback : due) {
            callback.dispatch(this);
        }
    }
}
