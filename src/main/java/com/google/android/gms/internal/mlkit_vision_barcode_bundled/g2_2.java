package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import tasks.CompletableTask;
import taskapi.PendingResult;

/** The app's helpers: UTF-8 byte checks and finished tasks. */
public final class g2_2 {
    // Whether b is not a UTF-8 continuation byte (10xxxxxx).
    public static boolean Q(byte b) {
        return b > -65;
    }

    // A task that has failed with e.
    public static PendingResult s(Exception e) {
        CompletableTask task = new CompletableTask();
        task.setException(e);
        return task;
    }

    // A task that has succeeded with result.
    public static PendingResult t(Object result) {
        CompletableTask task = new CompletableTask();
        task.onSuccess(result);
        return task;
    }
}
