/*
 * Runnable that carries a receiver and one argument and, when run, passes them to a handler picked
 * by selector: 0 and 1 show a bus-ticket message or result list, 2 submits a PIN from a view, 3
 * binds the camera from a future, and any other value shows a scan result. Both objects are cast
 * inside the chosen case, so a mismatched receiver or argument throws ClassCastException only when
 * run.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class RunnableDispatcher implements Runnable {
    public final int selector;
    public final Object argument;
    public final Object receiver;

    public RunnableDispatcher(int selector, Object receiver, Object argument) {
        this.selector = selector;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (selector) {
            case 0:
                BusTicketLookupCallback.showMessage((BusTicketLookupCallback) receiver, (String) argument);
                return;
            case 1:
                BusTicketLookupCallback.showResults((BusTicketLookupCallback) receiver, (List) argument);
                return;
            case 2:
                ((LockQuickSheetDialog) receiver).submitPin((View) argument);
                return;
            case 3:
                ScanActivity.bindCameraFromFuture((ScanActivity) receiver, (ListenableFuture) argument);
                return;
            default:
                ScanActivity.forwardShowResultDialog((ScanActivity) receiver, (String) argument);
                return;
        }
    }
}
