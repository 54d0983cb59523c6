package app.scan.data;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0;

public final class StatusVerifier implements v0 {
    public static final StatusVerifier INSTANCE = new StatusVerifier();

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0
    public final boolean a(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
