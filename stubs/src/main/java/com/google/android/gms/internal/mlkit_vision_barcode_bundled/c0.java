package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import com.google.protobuf.ByteString;

/** Stand-in for the barcode bundle's renamed protobuf ByteString; protobuf-javalite's holds the bytes. */
public class c0 {
    public static final c0 b = new c0(ByteString.EMPTY);

    public final ByteString bytes;

    protected c0(ByteString bytes) {
        this.bytes = bytes;
    }

    // A copy of data[offset, offset + length).
    public static c0 t(byte[] data, int offset, int length) {
        return new c0(ByteString.copyFrom(data, offset, length));
    }

    // The number of bytes.
    public int h() {
        return bytes.size();
    }

    // Whether the piece is balanced; a flat piece always is.
    public boolean k() {
        return true;
    }
}
