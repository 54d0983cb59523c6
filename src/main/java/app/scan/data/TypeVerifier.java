/*
 * Accepts a number exactly when StatusTypes.fromNumber maps it to a nonzero kind, which matches
 * ScanResponse.getStatus; ScanResponse lists the single INSTANCE in its n table.
 */
package app.scan.data;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0;

import status.StatusTypes;

public final class TypeVerifier implements v0 {
    public static final TypeVerifier INSTANCE = new TypeVerifier();

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0
    public final boolean a(int number) {
        return StatusTypes.fromNumber(number) != 0;
    }
}
