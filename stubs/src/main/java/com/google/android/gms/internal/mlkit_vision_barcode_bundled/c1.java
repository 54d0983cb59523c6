package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/** Stand-in for the barcode bundle's renamed protobuf parse error; it is protobuf-javalite's InvalidProtocolBufferException. */
public class c1 extends InvalidProtocolBufferException {
    public c1(String message) {
        super(message);
    }

    public c1(String message, IOException cause) {
        super(message, cause);
    }

    // The input ended inside a field.
    public static c1 d() {
        return new c1("Protocol message truncated: the input ended inside a field.");
    }
}
