package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/** Stand-in for the barcode bundle's renamed protobuf-lite message schema: the reader and writer of one message type. */
public interface j2_2 {
    // A new, empty message.
    Object b();

    // Parses data[position, limit) into message.
    void g(Object message, byte[] data, int position, int limit, x_2 state) throws c1;

    // Freezes message.
    void a(Object message);

    // Whether message holds all its required fields.
    boolean isInitialized(Object message);
}
