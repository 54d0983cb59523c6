package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/** Stand-in for the barcode bundle's renamed protobuf-lite Utf8 helper: a is the UTF-8 processor in use. */
public final class c3 {
    public static final c_2 a = new c_2() {
    };
}
