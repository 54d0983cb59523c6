/*
 * Defines a message with a title string and a detail string, both starting empty, following the
 * LabelText pattern: a cached initialization byte starts at 2, and the default branch of n sets it
 * to 1 for a non-null other and 0 for null.
 */
package app.scan.data;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class TitledText extends s0 implements v1_2 {
    private static final TitledText DEFAULT_INSTANCE = new TitledText();
    private int bitField0;
    private String detail;
    private byte memoizedIsInitialized = 2;
    private String title;

    static {
        s0.i(TitledText.class, DEFAULT_INSTANCE);
    }

    public TitledText() {
        this.title = "";
        this.detail = "";
    }

    public static TitledText getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance; ScanResponse.getTitleInfo returns it when
     * titleInfo is null.
     */
    public static TitledText getInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0
    public final Object n(int method, s0 other) {
        // n(1, x) returns the cached byte and n(6, x) returns the default instance, while n(2, x)
        // and any unmatched number reach the default branch.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objects = {"", "", ""};
                return new e2_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TitledText();
            case 4:
                // Code 2 is TitledText's slot in MessageFactory.
                return new MessageFactory(2);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = (byte) (other == null ? 0 : 1);
                return null;
        }
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDetail() {
        return this.detail;
    }
}
