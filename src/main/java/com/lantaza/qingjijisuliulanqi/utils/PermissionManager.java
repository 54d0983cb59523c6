/*
 * Asks for the camera permission and runs one of two callbacks with the outcome. When the
 * permission is already held, requestCameraPermission runs granted at once. Otherwise it stores
 * both callbacks in static fields and asks the system, and onRequestPermissionsResult later picks
 * one and clears both. Only one request can wait at a time, since a second request overwrites the
 * stored pair.
 */
package com.lantaza.qingjijisuliulanqi.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks; the result of a request arrives through BaseActivity.
 */
public final class PermissionManager {

    private static final int REQUEST_CAMERA = 1001;
    private static Runnable pendingGranted;
    private static Runnable pendingDenied;

    private PermissionManager() {
    }

    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestCameraPermission(Activity activity, Runnable granted, Runnable denied) {
        if (hasCameraPermission(activity)) {
            // Runs synchronously, before this method returns, and denied is not kept.
            granted.run();
            return;
        }
        pendingGranted = granted;
        pendingDenied = denied;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Results for other request codes, or a repeat result after the callbacks were cleared,
        // are ignored.
        if (requestCode != REQUEST_CAMERA || pendingGranted == null) return;
        // An empty grantResults array counts as denied, like an explicit refusal.
        Runnable callback = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ? pendingGranted : pendingDenied;
        // Both fields are cleared before the callback runs, so a callback that starts a new
        // request keeps its freshly stored pair.
        pendingGranted = null;
        pendingDenied = null;
        callback.run();
    }
}
