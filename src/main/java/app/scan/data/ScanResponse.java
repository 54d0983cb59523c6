/*
 * Defines the top-level scan response: nested messages for contact info, bounds, frame, corners,
 * dimensions, label, title and record, lists of items and tags, a payload, status and encoding
 * numbers, and presence bits. Each getter for a nested message returns that type's shared instance
 * when the field is null, and getStatus and getEncoding turn raw numbers into kinds through
 * StatusTypes and EncodingTypes. setItem writes into the item list and first replaces the list
 * when its a flag is false.
 */
package app.scan.data;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0;

import encoding.EncodingTypes;
import status.StatusTypes;

public final class ScanResponse extends s0 implements v1_2 {
    private static final ScanResponse DEFAULT_INSTANCE = new ScanResponse();
    private Bounds bounds;
    private Corners corners;
    private String name;
    private ContactInfo contactInfo;
    private com.google.android.gms.internal.mlkit_vision_barcode_bundled.s metadata;
    private Coordinates dimensions;
    private Frame frame;
    private double scale;
    private int statusValue;
    private String sessionId;
    private BarcodeLog log;
    private int encodingValue;
    /**
     * Presence bits: each has method tests one power of two in this field, from 16 for
     * hasContactInfo up to 4096 for hasTimestamp.
     */
    private int bitField0;
    private LabelText labelText;
    private boolean enabled;
    private z0 items;
    private TitledText titleInfo;
    private ScanRecord record;
    private z0 tags;
    private x0 options;
    private c0 payload;
    private c0 unknownFieldsCopy;
    private byte memoizedIsInitialized = 2;

    static {
        s0.i(ScanResponse.class, DEFAULT_INSTANCE);
    }

    public ScanResponse() {
        // One c0.b value seeds both payload and unknownFieldsCopy, and one d2_2.d value seeds both
        // items and tags.
        c0 emptyBytes = c0.b;
        this.payload = emptyBytes;
        this.sessionId = "";
        z0 emptyList = d2_2.d;
        this.items = emptyList;
        this.options = t0_2.d;
        this.name = "";
        this.tags = emptyList;
        // enabled is the only boolean field here, and it starts true instead of false.
        this.enabled = true;
        this.unknownFieldsCopy = emptyBytes;
    }

    public static void setItem(ScanResponse scanResponse, int index, Position position) {
        z0 items = scanResponse.items;
        // Replace a frozen list with a mutable copy before writing into it.
        if (!((com.google.android.gms.internal.mlkit_vision_barcode_bundled.v) items).a) {
            int size = items.size();
            // The capacity passed to c is 10 for an empty list and double the size otherwise, so 4
            // items ask for 8; storing the result in the field makes later calls see the
            // replacement.
            scanResponse.items = items.c(size == 0 ? 10 : size + size);
        }
        // Writes through the field rather than the local, because the local may still point at the
        // list that was just replaced.
        scanResponse.items.set(index, position);
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final z0 getItemsList() {
        return this.items;
    }

    public final boolean hasExtras() {
        // Bit 2048; like the other has methods, this reads a single bit of bitField0 and nothing
        // else.
        return (this.bitField0 & 2048) != 0;
    }

    public final boolean hasContactInfo() {
        return (this.bitField0 & 16) != 0;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 4096) != 0;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 32) != 0;
    }

    public final boolean hasFormat() {
        return (this.bitField0 & 1024) != 0;
    }

    public final boolean hasTitle() {
        return (this.bitField0 & 64) != 0;
    }

    public final boolean hasLocale() {
        return (this.bitField0 & 128) != 0;
    }

    public final boolean hasSource() {
        return (this.bitField0 & 512) != 0;
    }

    public final boolean hasBoundingBox() {
        return (this.bitField0 & 256) != 0;
    }

    public final int getEncoding() {
        // For example, a raw value that EncodingTypes maps to 0, which FormatVerifier would
        // reject, is reported as kind 1 rather than 0.
        int kind = EncodingTypes.fromNumber(this.encodingValue);
        return kind == 0 ? 1 : kind;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0
    public final Object n(int method, s0 other) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                // The table references FormatVerifier, TypeVerifier and Position.class, the last
                // at two positions.
                Object[] objects = {"", "", FormatVerifier.INSTANCE, "", "", "", TypeVerifier.INSTANCE, "", "", "", "", "", "",
                        "", Position.class, "", "", Position.class, "", "", "", "", "", "", "", ""};
                return new e2_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ScanResponse();
            case 4:
                // Unlike the leaf messages, the builder here is a MessageWrapper over
                // DEFAULT_INSTANCE rather than a MessageFactory code.
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = (byte) (other == null ? 0 : 1);
                return null;
        }
    }

    public final int getStatus() {
        // Follows the same rule as getEncoding but with StatusTypes: a 0 result, which
        // TypeVerifier rejects, becomes 1.
        int kind = StatusTypes.fromNumber(this.statusValue);
        return kind == 0 ? 1 : kind;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final com.google.android.gms.internal.mlkit_vision_barcode_bundled.s getMetadata() {
        // Falls back to s.p() when metadata is null, in the same way the other nested getters fall
        // back to their type's instance.
        return this.metadata == null ? com.google.android.gms.internal.mlkit_vision_barcode_bundled.s.p() : this.metadata;
    }

    public final ContactInfo getContactInfo() {
        return this.contactInfo == null ? ContactInfo.getInstance() : this.contactInfo;
    }

    public final Bounds getBounds() {
        return this.bounds == null ? Bounds.getInstance() : this.bounds;
    }

    public final Frame getFrame() {
        return this.frame == null ? Frame.getInstance() : this.frame;
    }

    public final Corners getCorners() {
        return this.corners == null ? Corners.getInstance() : this.corners;
    }

    public final Coordinates getDimensions() {
        return this.dimensions == null ? Coordinates.getInstance() : this.dimensions;
    }

    public final LabelText getLabelText() {
        return this.labelText == null ? LabelText.getInstance() : this.labelText;
    }

    public final TitledText getTitleInfo() {
        return this.titleInfo == null ? TitledText.getInstance() : this.titleInfo;
    }

    public final ScanRecord getRecord() {
        return this.record == null ? ScanRecord.getInstance() : this.record;
    }

    public final c0 getPayload() {
        return this.payload;
    }
}
