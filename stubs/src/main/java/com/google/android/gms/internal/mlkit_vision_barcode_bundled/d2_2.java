/*
 * Backs a repeated field with an ArrayList; c raises a capacity below the size to the size, where
 * protobuf's ProtobufArrayList throws IllegalArgumentException.
 */
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.ArrayList;

/** Stand-in for the barcode bundle's renamed protobuf-lite list of a repeated message or string field. */
public final class d2_2<E> extends v<E> {
    // The shared empty list, frozen.
    public static final d2_2<Object> d = new d2_2<>(new ArrayList<>(0), false);

    private final ArrayList<E> list;

    private d2_2(ArrayList<E> list, boolean mutable) {
        this.list = list;
        a = mutable;
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        return list.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        list.add(index, element);
        modCount++;
    }

    @Override
    public d2_2<E> c(int capacity) {
        ArrayList<E> copy = new ArrayList<>(Math.max(capacity, list.size()));
        copy.addAll(list);
        return new d2_2<>(copy, true);
    }
}
