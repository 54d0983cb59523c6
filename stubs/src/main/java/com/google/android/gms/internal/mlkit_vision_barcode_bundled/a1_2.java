package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for the barcode bundle's renamed protobuf-lite Internal: a is UTF-8. */
public final class a1_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
