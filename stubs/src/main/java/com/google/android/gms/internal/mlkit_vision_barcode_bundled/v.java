package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.AbstractList;

/**
 * Stand-in for the barcode bundle's renamed protobuf-lite base of repeated-field lists: a tells
 * whether the list may still be written; a frozen list refuses writes.
 */
public abstract class v<E> extends AbstractList<E> implements z0<E> {
    public boolean a = true;

    protected final void ensureIsMutable() {
        if (!a) {
            throw new UnsupportedOperationException();
        }
    }
}
