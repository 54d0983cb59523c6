package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for ML Kit's task executor: one worker thread. */
public class MLTaskExecutor {
    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    public static Executor workerThreadExecutor() {
        return WORKER;
    }
}
