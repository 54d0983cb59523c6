/*
 * Exercises ScanActivity without a camera. First come the permission banner and a denied camera
 * request. Then QR images are picked from the album, and the result dialog either opens
 * WebBrowserActivity for a URL or copies plain text to the clipboard. The live path feeds
 * ScanActivityCallback a hand-built ImageProxy whose single Y plane carries the code, and checks
 * that cancelling the result dialog lets a later frame show a new one. qrImage and frame both
 * encode with ZXing's QRCodeWriter at 240 by 240.
 */
package com.lantaza.qingjijisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.media.Image;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lantaza.qingjijisuliulanqi.activity.ScanActivity;
import com.lantaza.qingjijisuliulanqi.activity.ScanActivityCallback;
import com.lantaza.qingjijisuliulanqi.activity.WebBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

/** The permission banner, then an album image with a QR code through the scan dispatchers; live camera frames. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /**
     * Draws each module of the 240 by 240 matrix as a black or white pixel and writes it to a temp
     * PNG. The returned file Uri is what the album result delivers as data.
     */
    static Uri qrImage(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        File f = File.createTempFile("qrcode", ".png");
        ImageIO.write(img, "png", f);
        return Uri.fromFile(f);
    }

    /** A camera frame whose Y plane shows the QR code of text. */
    static ImageProxy frame(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        ByteBuffer y = ByteBuffer.allocate(240 * 240);
        // Row-major luminance: index i is column i % 240 and row i / 240. For example, i = 241 is
        // x 1, y 1. Set modules get 0 (black) and the rest get -1, the byte 0xFF (white).
        for (int i = 0; i < 240 * 240; i++) y.put(m.get(i % 240, i / 240) ? (byte) 0 : (byte) -1);
        // flip sets the limit to the 57600 written bytes and the position back to 0, so readers
        // start at the first pixel.
        y.flip();
        Image.Plane plane = new Image.Plane() {
            // A row stride of 240 and a pixel stride of 1 describe tightly packed bytes with no
            // padding.
            @Override public int getRowStride() { return 240; }
            @Override public int getPixelStride() { return 1; }
            @Override public ByteBuffer getBuffer() { return y; }
        };
        // getPlanes returns just the Y plane, and the other accessors return fixed values.
        Image image = new Image() {
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return 240; }
            @Override public int getHeight() { return 240; }
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Plane[] getPlanes() { return new Plane[]{plane}; }
            @Override public void close() { }
        };
        // getImageInfo answers the proxy itself, whose rotation is 0
        return (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class<?>[]{ImageProxy.class, ImageInfo.class},
                (proxy, method, args) -> method.getName().equals("getImage") ? image : method.getName().equals("getImageInfo") ? proxy : 0);
    }

    /**
     * Taps the album button and takes the pick intent it started for a result. It clears the
     * started queue so later reads see only new starts, then delivers RESULT_OK with the image
     * Uri. Returns the dialog the decode shows.
     */
    static AlertDialog pickAlbumImage(ScanActivity activity, Uri uri) {
        activity.findViewById(R.id.btnAlbum).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void albumQrCodeOpensLinkOrCopiesText() throws Exception {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // Without the camera permission the banner is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutPermission).getVisibility());
        activity.findViewById(R.id.btnGrantPermission).performClick();
        int request = shadowOf(activity).getLastRequestedPermission().requestCode;
        // Consumes any activity the grant tap started for a result, so the album helper later
        // reads its own pick intent.
        shadowOf(activity).getNextStartedActivityForResult();
        // Delivering a denial under the same request code reaches the branch that shows the
        // permission toast.
        activity.onRequestPermissionsResult(request, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("需要相机权限才能使用扫码功能", ShadowToast.getTextOfLatestToast());

        AlertDialog dialog = pickAlbumImage(activity, qrImage("https://example.com/qr"));
        // For a URL, positive opens the browser once the looper runs.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://example.com/qr", opened.getStringExtra("url"));

        // For plain text, the positive button copies it instead of opening anything.
        dialog = pickAlbumImage(activity, qrImage("plain text 123"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("plain text 123", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // performClick returns true only when a click listener ran, so this shows the negative
        // button has one.
        assertTrue(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick());
    }

    @Test
    public void liveScanGoesOnAfterTheResultDialogIsCancelled() throws Exception {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // Builds the analyzer directly and hands it frames, so no camera runs.
        ScanActivityCallback analyzer = new ScanActivityCallback(activity, 0);
        analyzer.analyze(frame("https://example.com/live"));
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("https://example.com/live", ((TextView) first.findViewById(android.R.id.message)).getText().toString());
        first.cancel(); // back, or a tap outside the dialog
        // Idling runs the cancel handling, which must let scanning resume. The same frame must
        // then produce a new dialog that is showing.
        ShadowLooper.idleMainLooper();
        analyzer.analyze(frame("https://example.com/live"));
        assertTrue(ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
    }
}
