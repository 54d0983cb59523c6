package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/** Stand-in for the barcode bundle's renamed protobuf-lite UTF-8 processor. */
public abstract class c_2 {
}
