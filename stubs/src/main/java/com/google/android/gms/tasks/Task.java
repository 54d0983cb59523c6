// Stand-in for Play services' Task (not on Maven Central), as far as the ML Kit stand-in returns it:
// an already finished result whose listeners run as soon as they are added.
package com.google.android.gms.tasks;

import tasks.FailureCallback;
import tasks.SuccessCallback;

public final class Task<T> {
    public interface OnCompleteListener<T> {
        void onComplete(Task<T> task);
    }

    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<T> addOnSuccessListener(SuccessCallback listener) {
        if (exception == null) listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(FailureCallback listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
