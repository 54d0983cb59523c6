package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/** Stand-in for the barcode bundle's renamed protobuf-lite parse state; d is the extension registry of the parse. */
public final class x_2 {
    public h0 d;
}
