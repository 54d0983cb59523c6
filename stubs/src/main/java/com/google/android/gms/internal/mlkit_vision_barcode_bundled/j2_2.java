package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.io.IOException;

/** Stand-in for the barcode bundle's renamed protobuf-lite message schema: the reader and writer of one message type. */
public interface j2_2 {
    // Parses data[position, limit) into message.
    void g(Object message, byte[] data, int position, int limit, x_2 state) throws IOException;

    // Freezes message.
    void a(Object message);

    // Whether message holds all its required fields.
    boolean isInitialized(Object message);
}
