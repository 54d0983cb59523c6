package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

/** Stand-in for Play services' renamed sign-in response: b the result, c the resolve-account response. */
public final class zak {
    public final ConnectionResult b;
    public final zav c;

    public zak(ConnectionResult result, zav response) {
        b = result;
        c = response;
    }
}
