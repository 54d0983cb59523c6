// Stand-in for ML Kit's BarcodeScanning (not on Maven Central): hands out the ZXing-backed scanner.
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
