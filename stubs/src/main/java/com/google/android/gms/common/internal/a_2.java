package com.google.android.gms.common.internal;

/** Stand-in for Play services' renamed base of API clients bound to a service. */
public abstract class a_2 {
    // The service interface of the bound client.
    public abstract Object k();
}
