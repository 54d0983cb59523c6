package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/** Stand-in for the barcode bundle's renamed protobuf-lite list of a repeated int field. */
public interface x0 extends z0<Integer> {
}
