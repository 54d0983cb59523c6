/*
 * Defines a message carrying two doubles, x and y, which stay 0.0 unless set because there is no
 * constructor. Its n caches an initialization byte: it starts at 2, the first case reports it, and
 * the default branch overwrites it with 1 when other is non-null and 0 when it is null.
 */
package app.scan.data;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class Coordinates extends s0 implements v1_2 {
    private static final Coordinates DEFAULT_INSTANCE = new Coordinates();
    private int bitField0;
    private byte memoizedIsInitialized = 2;
    private double x;
    private double y;

    static {
        s0.i(Coordinates.class, DEFAULT_INSTANCE);
    }

    public static Coordinates getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Coordinates getInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0
    public final Object n(int method, s0 other) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 2:
                Object[] objects = {"", "", ""};
                return new e2_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Coordinates();
            case 4:
                // Code 0 has no case in MessageFactory.defaultInstanceOf and falls to its default
                // branch, which returns the Coordinates default instance.
                return new MessageFactory(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = (byte) (other != null ? 1 : 0);
                return null;
        }
    }

    public final double getX() {
        return this.x;
    }

    public final double getY() {
        return this.y;
    }
}
