/*
 * Defines a record with a code string, a message string, a boolean and a status number, along with
 * the cached initialization byte its siblings use. getKind turns the raw status into a kind, and
 * the n table lists StatusVerifier, which accepts exactly the statuses 0 to 3 that getKind maps
 * one to one.
 */
package app.scan.data;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class ScanRecord extends s0 implements v1_2 {
    private static final ScanRecord DEFAULT_INSTANCE = new ScanRecord();
    private int bitField0;
    private int statusValue;
    private boolean flagValue;
    private byte memoizedIsInitialized = 2;
    private String code;
    private String message;

    static {
        s0.i(ScanRecord.class, DEFAULT_INSTANCE);
    }

    public ScanRecord() {
        this.code = "";
        this.message = "";
    }

    public static ScanRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Fallback that ScanResponse.getRecord returns when its record field is null.
     */
    public static ScanRecord getInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0
    public final Object n(int method, s0 other) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 2:
                Object[] objects = {"", "", "", StatusVerifier.INSTANCE, "", ""};
                return new e2_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ScanRecord();
            case 4:
                // Code 3 is ScanRecord's slot in MessageFactory.
                return new MessageFactory(3);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = (byte) (other == null ? 0 : 1);
                return null;
        }
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getCode() {
        return this.code;
    }

    // Maps the stored status number to its kind; unknown numbers give 1.
    public final int getKind() {
        int kind;
        // Traced: status 0 gives 1, 1 gives 2, 2 gives 3 and 3 gives 4, each one higher; 9 sets
        // kind to 0, and the final line turns that into 1, the same result as status 0.
        int status = this.statusValue;
        if (status != 0) {
            if (status == 1) {
                kind = 2;
            } else if (status == 2) {
                kind = 3;
            } else {
                kind = status != 3 ? 0 : 4;
            }
        } else {
            kind = 1;
        }
        return kind == 0 ? 1 : kind;
    }
}
