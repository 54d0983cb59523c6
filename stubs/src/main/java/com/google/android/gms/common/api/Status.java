package com.google.android.gms.common.api;

import android.app.PendingIntent;

/** Stand-in for Play services' Status: b the status code (0 success), c its message, d a resolution. */
public final class Status {
    public static final Status f = new Status(17, "API_NOT_CONNECTED", null);

    public final int b;
    public final String c;
    public final PendingIntent d;

    public Status(int code, String message, PendingIntent resolution) {
        b = code;
        c = message;
        d = resolution;
    }
}
