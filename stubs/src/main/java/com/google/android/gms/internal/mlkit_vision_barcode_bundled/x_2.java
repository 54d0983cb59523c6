package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/**
 * Stand-in for the barcode bundle's renamed protobuf-lite parse state: the last value read (a a
 * 64-bit one, b a 32-bit one, c an object) and d the extension registry of the parse.
 */
public final class x_2 {
    public long a;
    public int b;
    public Object c;
    public h0 d;
}
