/*
 * One object serves the scanner as camera frame analyzer, picker result callback, and decode
 * success and failure callback, each forwarding to a static ScanActivity method. Only onSuccess
 * reads the mode: 1 shows the decoded list, and any other value handles it as live scan results.
 * The other three callbacks behave the same for every mode.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import java.util.List;

import tasks.FailureCallback;
import tasks.SuccessCallback;

public final class ScanActivityCallback implements ImageAnalysis.Analyzer, SuccessCallback, FailureCallback, ActivityResultCallback {
    public final int mode;
    public final ScanActivity activity;

    public ScanActivityCallback(ScanActivity scanActivity, int mode) {
        this.mode = mode;
        activity = scanActivity;
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        ScanActivity.forwardAnalyzeImage(this.activity, imageProxy);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result object is cast to Uri, so a picker delivering any other non-null type throws
        // here.
        ScanActivity.handlePickedUri(this.activity, (Uri) obj);
    }

    @Override
    public final void onFailure(Exception exc) {
        ScanActivity.showDecodeError(this.activity, exc);
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 1:
                ScanActivity.showDecodeResult(this.activity, (List) obj);
                return;
            default:
                ScanActivity.handleScanResults(this.activity, (List) obj);
                return;
        }
    }
}
