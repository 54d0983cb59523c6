package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.List;
import java.util.RandomAccess;

/** Stand-in for the barcode bundle's renamed protobuf-lite list of a repeated field. */
public interface z0<E> extends List<E>, RandomAccess {
    // A writable copy with room for capacity elements.
    z0<E> c(int capacity);
}
