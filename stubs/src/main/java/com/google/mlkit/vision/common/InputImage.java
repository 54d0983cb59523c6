// Stand-in for ML Kit's InputImage (not on Maven Central): holds a bitmap or a camera frame's
// luminance for the BarcodeScanner stand-in.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;

import java.nio.ByteBuffer;

public final class InputImage {
    private final LuminanceSource source;

    private InputImage(LuminanceSource source) {
        this.source = source;
    }

    /**
     * Both factories ignore rotationDegrees; ML Kit uses it to turn the image upright.
     */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new InputImage(new RGBLuminanceSource(w, h, pixels));
    }

    /** Decodes the Y plane of a YUV camera frame. */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        Image.Plane y = image.getPlanes()[0];
        ByteBuffer buffer = y.getBuffer();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        int stride = y.getRowStride();
        return new InputImage(new PlanarYUVLuminanceSource(data, stride, data.length / stride, 0, 0,
                image.getWidth(), image.getHeight(), false));
    }

    public LuminanceSource getLuminanceSource() {
        return source;
    }
}
