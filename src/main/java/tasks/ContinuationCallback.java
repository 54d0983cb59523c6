package tasks;

import mediation.tasks.CallbackDispatcher;

/**
 * A listener or continuation bound to a finished task: for a listener, handler is its lock and
 * receiver the listener; for a continuation, handler is the continuation and receiver the task
 * that gets its outcome.
 */
public final class ContinuationCallback implements SuccessListener, FailureListener, CancelListener {
    public final TaskExecutor executor;
    public final Object handler;
    public final Object receiver;

    public ContinuationCallback(TaskExecutor executor, Object listener) {
        this.executor = executor;
        // A fresh lock object; the listener itself goes in receiver.
        this.handler = new Object();
        this.receiver = listener;
    }

    public ContinuationCallback(TaskExecutor executor, Object continuation, CompletableTask receiver) {
        this.executor = executor;
        this.handler = continuation;
        this.receiver = receiver;
    }

    // Runs the listener that fits the outcome of task on the executor.
    void dispatch(PendingTask task) {
        int type;
        // handler is checked before receiver, so the continuation forms take precedence over the
        // listener interfaces.
        if (handler instanceof TaskContinuation) {
            type = 13;
        } else if (handler instanceof ResultContinuation) {
            // A failed task skips the continuation and fails the receiver task directly, on this
            // thread.
            if (task.getException() != null) {
                onFailure(task.getException());
                return;
            }
            type = 17;
        } else if (receiver instanceof CompleteListener) {
            type = 14;
        } else if (task.getException() != null) {
            // -1 means the listener has no method for this outcome, so nothing runs.
            type = receiver instanceof FailureListener ? 15 : -1;
        } else {
            type = receiver instanceof SuccessListener ? 16 : -1;
        }
        if (type >= 0) {
            // With DefaultExecutors.direct this runs on the completing thread.
            executor.execute(new CallbackDispatcher(type, this, task));
        }
    }

    /**
     * These three assume receiver is a CompletableTask, as in the continuation form.
     */
    @Override
    public void onSuccess(Object result) {
        ((CompletableTask) receiver).onSuccess(result);
    }

    @Override
    public void onFailure(Exception e) {
        ((CompletableTask) receiver).setException(e);
    }

    @Override
    public void onCanceled() {
        ((CompletableTask) receiver).setException(new java.util.concurrent.CancellationException());
    }
}
