package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the barcode bundle's renamed protobuf-lite unknown-field set: the fields a parse
 * met, as (tag, value) in input order; a value is a Long (varint, fixed64), an Integer (fixed32),
 * a c0 (length-delimited) or an s2_2 (group).
 */
public final class s2_2 {
    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();
    public boolean mutable = true;

    public static s2_2 b() {
        return new s2_2();
    }

    public void c(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        tags.add(tag);
        values.add(value);
    }
}
