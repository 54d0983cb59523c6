/*
 * Defines a message with a label string and a text string, both starting empty, using the same
 * cached initialization byte as Coordinates: it is 2 at first, then 1 or 0 depending on whether
 * the default branch of n received a non-null other.
 */
package app.scan.data;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class LabelText extends s0 implements v1_2 {
    private static final LabelText DEFAULT_INSTANCE = new LabelText();
    private int bitField0;
    private String label;
    private byte memoizedIsInitialized = 2;
    private String text;

    static {
        s0.i(LabelText.class, DEFAULT_INSTANCE);
    }

    public LabelText() {
        this.label = "";
        this.text = "";
    }

    public static LabelText getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance; ScanResponse.getLabelText falls back to it
     * when its labelText field is null.
     */
    public static LabelText getInstance() {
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
                return new LabelText();
            case 4:
                // Code 1 selects LabelText in MessageFactory, which keeps the builder tied to this
                // type.
                return new MessageFactory(1);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = (byte) (other == null ? 0 : 1);
                return null;
        }
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getText() {
        return this.text;
    }
}
