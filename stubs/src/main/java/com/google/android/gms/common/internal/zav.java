package com.google.android.gms.common.internal;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

/** Stand-in for Play services' renamed resolve-account response: b the account accessor binder, c the result. */
public final class zav {
    public final IBinder b;
    public final ConnectionResult c;

    public zav(IBinder accessor, ConnectionResult result) {
        b = accessor;
        c = result;
    }
}
