package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/** Stand-in for a message type of the barcode bundle that has no fields of its own here; p gives its default instance. */
public final class s extends s0 {
    private static final s DEFAULT_INSTANCE = new s();

    static {
        s0.i(s.class, DEFAULT_INSTANCE);
    }

    public static s p() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object n(int method, s0 other) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new e2_2(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new s();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
