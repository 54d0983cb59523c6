package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/**
 * Stand-in for the barcode bundle's renamed protobuf rope ByteString: the concatenation of d and e,
 * c bytes long, balanced while c reaches the minimum length of its tree depth.
 */
public final class i2_2 extends c0 {
    // Minimum length of a balanced rope by tree depth: Fibonacci numbers from 1, 1.
    public static final int[] h;

    static {
        int[] lengths = new int[47];
        lengths[0] = 1;
        lengths[1] = 1;
        for (int i = 2; i < lengths.length; i++) {
            lengths[i] = lengths[i - 1] + lengths[i - 2];
        }
        h = lengths;
    }

    public final int c;
    public final c0 d;
    public final c0 e;
    private final int depth;

    public i2_2(c0 left, c0 right) {
        super(left.bytes.concat(right.bytes));
        d = left;
        e = right;
        c = left.h() + right.h();
        depth = Math.max(depthOf(left), depthOf(right)) + 1;
    }

    private static int depthOf(c0 piece) {
        return piece instanceof i2_2 ? ((i2_2) piece).depth : 0;
    }

    // The minimum length of a balanced rope of the given depth.
    public static int x(int depth) {
        return depth >= h.length ? Integer.MAX_VALUE : h[depth];
    }

    @Override
    public boolean k() {
        return c >= x(depth);
    }
}
