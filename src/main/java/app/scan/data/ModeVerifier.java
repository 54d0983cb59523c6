/*
 * Accepts only 0, 1 and 2, so 3 or -1 fail; ScanSettings lists the single INSTANCE in its n table.
 */
package app.scan.data;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0;

public final class ModeVerifier implements v0 {
    public static final ModeVerifier INSTANCE = new ModeVerifier();

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0
    public final boolean a(int number) {
        return number == 0 || number == 1 || number == 2;
    }
}
