package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/**
 * Stand-in for the barcode bundle's renamed protobuf-lite schema registry. A schema is built from
 * a message's info layout string; the app's messages ship that string blank, and this stand-in
 * has no layout reader, so it builds none: parsing and the required-field check refuse.
 */
public final class c2_2 {
    public static final c2_2 c = new c2_2();

    public j2_2 b(Class<?> type) {
        throw new UnsupportedOperationException("no message schema for " + type.getName());
    }
}
