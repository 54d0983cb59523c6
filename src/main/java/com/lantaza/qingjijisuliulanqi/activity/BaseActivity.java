/*
 * Base screen that, after the framework's own handling, passes each permission result's request
 * code and grant results to PermissionManager, so subclasses need not override the callback.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.lantaza.qingjijisuliulanqi.utils.PermissionManager;

/**
 * Common superclass of the app's screens; hands permission results to PermissionManager.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs after super, which first dispatches the result to any fragment that asked for it.
        PermissionManager.onRequestPermissionsResult(requestCode, grantResults);
    }
}
