/*
 * Defines a message with a string, a list typed by LogEntry and a bit field, whose behaviour is
 * reached through n: a switch on the method number that returns a fixed byte, a table built from
 * the default instance, a new instance, a MessageFactory for code 5, or the default instance
 * itself.
 */
package app.scan.data;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0;

public final class BarcodeLog extends s0 implements v1_2 {
    /**
     * Must stay above the static block: initializers run in textual order, so s0.i receives this
     * object rather than null.
     */
    private static final BarcodeLog DEFAULT_INSTANCE = new BarcodeLog();
    private int bitField0;
    private z0 entries;
    private String message;

    static {
        s0.i(BarcodeLog.class, DEFAULT_INSTANCE);
    }

    public BarcodeLog() {
        this.message = "";
        this.entries = d2_2.d;
    }

    public static BarcodeLog getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0
    public final Object n(int method, s0 other) {
        // Cases are offset by one, so n(1, x) reaches case 0 and n(6, x) reaches case 5, while
        // n(2, x) has no case and returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", LogEntry.class};
                return new e2_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BarcodeLog();
            case 4:
                return new MessageFactory(5);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
