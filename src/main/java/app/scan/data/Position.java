/*
 * Defines a message holding two ints, x and y, and each setter records presence in bitField0: setX
 * sets bit 1 and setY sets bit 2, so after both calls the field is 3. The setters are static and
 * take the value before the target instance. Builders come from newBuilder, which relies on n
 * returning a MessageBuilder in its builder case.
 */
package app.scan.data;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class Position extends s0 implements v1_2 {
    private static final Position DEFAULT_INSTANCE = new Position();
    private int bitField0;
    private int x;
    private int y;
    private byte memoizedIsInitialized = 2;

    static {
        s0.i(Position.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        // The cast holds only if d yields a MessageBuilder, and the builder case of n below is the
        // only place this class creates one.
        return (MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setX(int x, Position position) {
        position.bitField0 |= 1;
        position.x = x;
    }

    public static void setY(int y, Position position) {
        position.bitField0 |= 2;
        position.y = y;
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
                return new Position();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = (byte) (other == null ? 0 : 1);
                return null;
        }
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }
}
