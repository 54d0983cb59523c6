/*
 * Accepts a number exactly when EncodingTypes.fromNumber maps it to a nonzero kind; ScanResponse
 * lists the single INSTANCE in its n table.
 */
package app.scan.data;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0;

import encoding.EncodingTypes;

public final class FormatVerifier implements v0 {
    public static final FormatVerifier INSTANCE = new FormatVerifier();

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0
    public final boolean a(int number) {
        return EncodingTypes.fromNumber(number) != 0;
    }
}
