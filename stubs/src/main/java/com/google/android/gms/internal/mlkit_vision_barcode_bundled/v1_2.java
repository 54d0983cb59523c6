package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/** Stand-in for the barcode bundle's renamed protobuf-lite marker of messages and their builders. */
public interface v1_2 {
}
