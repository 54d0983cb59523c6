/*
 * Carries a worker thread's answer back to BusTicketActivity: onMessage and onResults wrap their
 * argument in a RunnableDispatcher posted through runOnUiThread, and the static showMessage and
 * showResults update the views of the activity the callback holds.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import java.util.List;

/** BusTicketActivity's lookup callback: hands a message or the results to the main thread. */
public final class BusTicketLookupCallback {
    final BusTicketActivity activity;

    BusTicketLookupCallback(BusTicketActivity activity) {
        this.activity = activity;
    }

    void onMessage(String message) {
        activity.runOnUiThread(new RunnableDispatcher(0, this, message));
    }

    void onResults(List<String> results) {
        activity.runOnUiThread(new RunnableDispatcher(1, this, results));
    }

    public static void showMessage(BusTicketLookupCallback callback, String message) {
        callback.activity.setMessage(message);
    }

    public static void showResults(BusTicketLookupCallback callback, List<String> results) {
        callback.activity.setResults(results);
    }
}
