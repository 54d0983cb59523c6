package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/**
 * Stand-in for the barcode bundle's renamed protobuf-lite message info: a message's default
 * instance, its field layout string and the objects the layout names.
 */
public final class e2_2 {
    public final s0 a;
    public final String b;
    public final Object[] c;

    public e2_2(s0 defaultInstance, String info, Object[] objects) {
        a = defaultInstance;
        b = info;
        c = objects;
    }
}
