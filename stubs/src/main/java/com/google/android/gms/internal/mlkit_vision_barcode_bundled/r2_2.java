package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import com.google.protobuf.UninitializedMessageException;

import java.util.Collections;

/** Stand-in for the barcode bundle's renamed protobuf error for a message missing required fields; it is protobuf-javalite's. */
public class r2_2 extends UninitializedMessageException {
    public r2_2() {
        super(Collections.<String>emptyList());
    }
}
