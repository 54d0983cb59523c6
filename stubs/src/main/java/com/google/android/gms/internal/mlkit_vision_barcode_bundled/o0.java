package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/**
 * Stand-in for the barcode bundle's renamed protobuf-lite message builder: it holds a new mutable
 * instance made by the message, which the message's own setters fill in, and hands it out on build.
 * The runtime's required-field check before build needs the message schema, so it is not made here.
 */
public abstract class o0 {
    private final s0 instance;

    protected o0(s0 defaultInstance) {
        instance = (s0) defaultInstance.n(4, null);
    }

    public final s0 build() {
        return instance;
    }
}
