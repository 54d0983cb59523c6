// Stand-in for ML Kit's BarcodeScanner (not on Maven Central): decodes QR and 1D/2D codes by
// handing the image on to ZXing (com.google.zxing:core).
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BarcodeScanner {
    /** Succeeds with the codes found (none: an empty list); fails only on a broken image. */
    public Task<List<Barcode>> process(InputImage image) {
        List<Barcode> barcodes = new ArrayList<>();
        try {
            // At most one code per image here; ML Kit can return several.
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(image.getLuminanceSource())),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
            barcodes.add(new Barcode(text));
        } catch (NotFoundException e) {
            // no code in the image
        } catch (Exception e) {
            return new Task<>(null, e);
        }
        return new Task<>(barcodes, null);
    }

    /** Releases the scanner; ZXing holds nothing to release. */
    public void close() {
    }
}
