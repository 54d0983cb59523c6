/*
 * Helpers to test whether the caller is on the main thread, to post work to it now or later, or to
 * run work on a shared fixed pool sized to the processor count.
 */
package com.brivatec.gremorelib.oututils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * When every pool thread is busy, further tasks wait in the pool's queue.
     */
    private static final ExecutorService CPU = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUiThread(Runnable runnable) {
        // post always queues, even when called from the main thread, so the runnable runs after
        // the current message finishes.
        MAIN.post(runnable);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void executeByCpu(Runnable runnable) {
        CPU.execute(runnable);
    }
}
