package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import com.google.protobuf.ByteString;

/** Stand-in for the barcode bundle's renamed protobuf ByteString; protobuf-javalite's holds the bytes. */
public final class c0 {
    public static final c0 b = new c0(ByteString.EMPTY);

    private final ByteString bytes;

    private c0(ByteString bytes) {
        this.bytes = bytes;
    }
}
