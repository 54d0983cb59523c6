/*
 * Keeps one shared default Frame, registered with s0.i when the class loads, and answers n calls
 * from it.
 */
package app.scan.data;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

// The frame of a ScanResponse. Its fields are read nowhere, so none are declared.
public final class Frame extends s0 implements v1_2 {
    private static final Frame DEFAULT_INSTANCE = new Frame();

    static {
        s0.i(Frame.class, DEFAULT_INSTANCE);
    }

    public static Frame getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Frame getInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0
    public final Object n(int method, s0 other) {
        // method minus one picks the answer: 1 gives the byte 1, 3 an e2_2 over the default
        // instance, 4 a new Frame, 5 a MessageFactory(9), and 6 the default. 2 and other values
        // give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new e2_2(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Frame();
            case 4:
                return new MessageFactory(9);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
