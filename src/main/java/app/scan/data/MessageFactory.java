/*
 * Builds an o0 for a message type chosen by a small integer code, so each message's n can return a
 * builder just by naming its code. The code is resolved in a static helper because the lookup has
 * to happen inside the super call, which must be the constructor's first statement.
 */
package app.scan.data;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0;

public final class MessageFactory extends o0 {
    public MessageFactory(int code) {
        super(defaultInstanceOf(code));
    }

    // Picks the default instance of the message type selected by the factory code.
    private static s0 defaultInstanceOf(int code) {
        switch (code) {
            case 1:
                return LabelText.getDefaultInstance();
            case 2:
                return TitledText.getDefaultInstance();
            case 3:
                return ScanRecord.getDefaultInstance();
            case 4:
                return ScanSettings.getDefaultInstance();
            case 5:
                return BarcodeLog.getDefaultInstance();
            case 6:
                return ContactDetail.getDefaultInstance();
            case 7:
                return ContactInfo.getDefaultInstance();
            case 8:
                return Bounds.getDefaultInstance();
            case 9:
                return Frame.getDefaultInstance();
            case 10:
                return Corners.getDefaultInstance();
            case 11:
                return LogEntry.getDefaultInstance();
            // Code 0, which Coordinates passes, and any code outside 1 to 11, such as 12 or -1,
            // end up here.
            default:
                return Coordinates.getDefaultInstance();
        }
    }
}
