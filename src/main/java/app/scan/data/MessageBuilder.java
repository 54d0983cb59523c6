/*
 * Passes a given default instance straight to o0; Position's n and newBuilder produce this type.
 */
package app.scan.data;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0;

public final class MessageBuilder extends o0 {
    public MessageBuilder(s0 defaultInstance) {
        super(defaultInstance);
    }
}
