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

    // The input holds malformed UTF-8.
    public static c1 a() {
        return new c1("Protocol message had invalid UTF-8.");
    }

    // A length prefix was negative.
    public static c1 b() {
        return new c1("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    // A group did not end with its end tag.
    public static c1 c() {
        return new c1("Protocol message end-group tag did not match expected tag.");
    }

    // The input ended inside a field.
    public static c1 d() {
        // Shorter wording than protobuf's own truncated-message error text.
        return new c1("Protocol message truncated: the input ended inside a field.");
    }
}
