package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/** Stand-in for the barcode bundle's renamed protobuf-lite enum verifier: a tells a known number. */
public interface v0 {
    boolean a(int number);
}
