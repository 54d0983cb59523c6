/*
 * Accepts only 0 through 3, the statuses that ScanRecord.getKind maps one to one; ScanRecord lists
 * the single INSTANCE in its n table.
 */
package app.scan.data;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0;

public final class StatusVerifier implements v0 {
    public static final StatusVerifier INSTANCE = new StatusVerifier();

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0
    public final boolean a(int number) {
        return number == 0 || number == 1 || number == 2 || number == 3;
    }
}
