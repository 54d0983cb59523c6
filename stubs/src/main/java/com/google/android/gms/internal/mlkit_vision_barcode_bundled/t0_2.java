package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.Arrays;

/** Stand-in for the barcode bundle's renamed protobuf-lite list of a repeated int field, held in an int array. */
public final class t0_2 extends v<Integer> implements x0 {
    // The shared empty list, frozen.
    public static final t0_2 d = new t0_2(new int[0], 0, false);

    private int[] array;
    private int size;

    private t0_2(int[] array, int size, boolean mutable) {
        this.array = array;
        this.size = size;
        a = mutable;
    }

    @Override
    public Integer get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        return array[index];
    }

    // Appends value.
    public void g(int value) {
        ensureIsMutable();
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        array[size++] = value;
        modCount++;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public t0_2 c(int capacity) {
        // A capacity below the size is raised; protobuf throws IllegalArgumentException.
        return new t0_2(Arrays.copyOf(array, Math.max(capacity, size)), size, true);
    }
}
