package com.google.android.gms.common;

/** Stand-in for Play services' connection result: b the status code (0 success). */
public final class ConnectionResult {
    public final int b;

    public ConnectionResult(int code) {
        b = code;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + b + "}";
    }
}
