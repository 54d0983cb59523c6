package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/** Stand-in for the barcode bundle's renamed protobuf-lite extension registry; the app's messages declare no extensions. */
public class h0 {
}
