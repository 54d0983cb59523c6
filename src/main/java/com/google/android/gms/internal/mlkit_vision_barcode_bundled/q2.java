package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import android.app.Activity;
import android.app.Application;

import com.brivatec.gremorelib.IPolicyDialogCallback;

import policy.PolicyDialog;

/**
 * App helper kept under this package name.
 */
public final class q2 {
    // The retention dialog that declining the consent dialog opens.
    public static PolicyDialog b_3;
    // The application, set by FkManager.init.
    public static Application j_3;

    /**
     * Shows the privacy consent dialog (PolicyDialog type 0) over the activity, centred, not closed by
     * a touch outside.
     */
    public static void O(Activity activity, IPolicyDialogCallback callback) {
        PolicyDialog dialog = new PolicyDialog(activity, callback, activity, 0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(17);
        dialog.show();
    }
}
