/*
 * Scans QR codes and barcodes with ML Kit, either from live back-camera frames through CameraX
 * ImageAnalysis or from an album image chosen after a reward ad. The camera is only bound once
 * permission is held; until then a permission panel with a grant button is shown. isScanning gates
 * the live path: the first non-empty result clears it and opens a result dialog, and the dialog's
 * buttons or cancel set it again. Helper listener classes reach the private methods through the
 * static forwarders. onDestroy shuts down the analysis executor and closes the shared scanner.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.lantaza.qingjijisuliulanqi.databinding.ActivityScanBinding;
import com.lantaza.qingjijisuliulanqi.utils.PermissionManager;
import com.lantaza.qingjijisuliulanqi.utils.SystemBarUtil;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.brivatec.gremorelib.outmanager.OutRewardAdProcessor;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ScanActivity extends BaseActivity {

    private ActivityScanBinding binding;
    private ExecutorService cameraExecutor;
    /**
     * Torch state as last requested by toggleTorch; it also picks the torch button label.
     */
    private boolean isTorchOn = false;
    /**
     * Set by bindCamera; stays null until binding succeeds, and toggleTorch does nothing while it
     * is null.
     */
    private Camera camera;
    /**
     * Live frames are decoded only while true; cleared when a result is taken and set again when
     * the result dialog is acted on or cancelled.
     */
    private boolean isScanning = true;
    /** One scanner for the screen's life, for camera frames and album images; closed in onDestroy. */
    private final BarcodeScanner scanner = BarcodeScanning.getClient();
    private ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;

    /**
     * Static forwarders for the ScanActivity* dispatchers, RunnableDispatcher and
     * BaseDialogClickListener; each only calls the matching instance method.
     */
    public static void closeScanner(ScanActivity activity, View view) { activity.finish(); }

    public static void handleTorchClick(ScanActivity activity, View view) { activity.toggleTorch(); }

    public static void openAlbumAfterAd(ScanActivity activity, View view) { activity.onAlbumClick(view); }

    public static void onGrantPermissionClick(ScanActivity activity, View view) { activity.onGrantPermissionButtonClick(view); }

    public static void onCameraPermissionGranted(ScanActivity activity) { activity.onCameraPermissionAllowed(); }

    public static void showCameraPermissionNeeded(ScanActivity activity) { activity.onCameraPermissionDenied(); }

    public static void handlePickedUri(ScanActivity activity, Uri uri) { activity.onPickedUri(uri); }

    public static void forwardAnalyzeImage(ScanActivity activity, ImageProxy imageProxy) { activity.analyzeImage(imageProxy); }

    public static void handleScanResults(ScanActivity activity, List<Barcode> barcodes) { activity.processScanResults(barcodes); }

    public static void showDecodeResult(ScanActivity activity, List<Barcode> barcodes) { activity.onDecodeSuccess(barcodes); }

    public static void showDecodeError(ScanActivity activity, Exception e) { activity.onDecodeFailure(e); }

    public static void bindCameraFromFuture(ScanActivity activity, ListenableFuture<ProcessCameraProvider> future) { activity.bindCameraWhenReady(future); }

    public static void forwardShowResultDialog(ScanActivity activity, String result) { activity.showScanResult(result); }

    public static void openScanResultUrl(ScanActivity activity, String url, DialogInterface dialog, int which) { activity.openResultUrl(url, dialog, which); }

    public static void copyScanResult(ScanActivity activity, String result, DialogInterface dialog, int which) { activity.copyResult(result, dialog, which); }

    /**
     * Sets isScanning back to true, so analyzeImage resumes passing frames to the scanner.
     */
    public static void resumeScanning(ScanActivity activity, DialogInterface dialog, int which) { activity.isScanning = true; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarUtil.enableEdgeToEdge(this);
        SystemBarUtil.setLightStatusBar(this, true);
        binding = ActivityScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SystemBarUtil.applyStatusBarPadding(binding.layoutHeader);

        binding.btnBack.setOnClickListener(new ScanActivityClickListener(this, 0));
        binding.btnTorch.setOnClickListener(new ScanActivityClickListener(this, 1));
        // registerForActivityResult is called in onCreate because launchers must be registered
        // before the activity reaches STARTED.
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ScanActivityCallback(this, 0));

        binding.btnAlbum.setOnClickListener(new ScanActivityClickListener(this, 2));

        // 检查相机权限
        if (PermissionManager.hasCameraPermission(this)) {
            // With permission already held, the panel is hidden and the camera starts at once;
            // otherwise initCamera waits for the permission result.
            binding.layoutPermission.setVisibility(View.GONE);
            initCamera();
        } else {
            binding.layoutPermission.setVisibility(View.VISIBLE);
            binding.btnGrantPermission.setOnClickListener(new ScanActivityClickListener(this, 3));
        }
    }

    /**
     * The picker returns null when the user backs out without choosing, and that case is ignored.
     */
    private void onPickedUri(Uri uri) {
        if (uri != null) decodeFromUri(uri);
    }

    /**
     * The photo picker opens only from the reward ad's onRewardEnd callback and is limited to
     * images.
     */
    private void onAlbumClick(View view) {
        OutRewardAdProcessor.showRewardAd(this, "scan_album",
                new IOutRewardCallback() {
                    @Override
                    public void onRewardEnd() {
                        pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                    }
                });
    }

    private void onGrantPermissionButtonClick(View view) {
        requestCameraPermission();
    }

    /**
     * Hands PermissionManager two ScanActivityTask callbacks built with codes 0 and 1 for the two
     * outcomes of the request.
     */
    private void requestCameraPermission() {
        PermissionManager.requestCameraPermission(this,
                new ScanActivityTask(this, 0),
                new ScanActivityTask(this, 1));
    }

    /**
     * Hides the permission panel and starts the camera, the same steps onCreate takes when
     * permission is already held.
     */
    private void onCameraPermissionAllowed() {
        binding.layoutPermission.setVisibility(View.GONE);
        initCamera();
    }

    private void onCameraPermissionDenied() {
        Toast.makeText(this, "需要相机权限才能使用扫码功能", Toast.LENGTH_SHORT).show();
    }

    private void initCamera() {
        // Creates a single-thread executor for frame analysis; the provider future completes
        // asynchronously, and its listener runs on the main executor, so binding happens on the
        // main thread.
        cameraExecutor = Executors.newSingleThreadExecutor();
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(new RunnableDispatcher(3, this, cameraProviderFuture), ContextCompat.getMainExecutor(this));
    }

    /**
     * get() runs after the future has completed, so it returns at once; any failure to obtain the
     * provider or to bind the use cases ends in a toast.
     */
    private void bindCameraWhenReady(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        try {
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
            bindCamera(cameraProvider);
        } catch (Exception e) {
            Toast.makeText(this, "相机初始化失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void bindCamera(ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());

        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so decoding always
        // works on the newest frame.
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();

        imageAnalysis.setAnalyzer(cameraExecutor, new ScanActivityCallback(this, 0));

        CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

        // Unbinding first clears any use cases already bound, and bindToLifecycle ties the camera
        // to this activity's lifecycle; the returned Camera is kept for torch control.
        cameraProvider.unbindAll();
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis);
    }

    /** ML Kit 实时分析 */
    private void analyzeImage(ImageProxy imageProxy) {
        // Each ImageProxy must be closed before CameraX will deliver the next frame, so a paused
        // scan closes the frame right away.
        if (!isScanning) { imageProxy.close(); return; }
        @SuppressWarnings("UnsafeOptInUsageError")
        InputImage image = InputImage.fromMediaImage(
                imageProxy.getImage(), imageProxy.getImageInfo().getRotationDegrees());

        // The frame is closed in the complete listener, which runs after both success and failure,
        // so it is released only once ML Kit has finished with it.
        scanner
                .process(image)
                .addOnSuccessListener(new ScanActivityCallback(this, 0))
                .addOnCompleteListener(task -> imageProxy.close());
    }

    /**
     * Only the first detected barcode is used, and only while isScanning is still set.
     */
    private void processScanResults(List<Barcode> barcodes) {
        if (!barcodes.isEmpty() && isScanning) {
            String value = barcodes.get(0).getRawValue();
            // A null or empty raw value shows no dialog and leaves isScanning set, so the live scan
            // goes on with the next frame.
            if (value != null && !value.isEmpty()) {
                // Clearing isScanning before posting the dialog stops later frames from opening
                // more dialogs.
                isScanning = false;
                runOnUiThread(new RunnableDispatcher(4, this, value));
            }
        }
    }

    /** 解码相册图片 */
    private void decodeFromUri(Uri uri) {
        // A failure to open the stream or to build the image from the decoded bitmap is caught and
        // shown as a toast; the bitmap is used with rotation 0.
        try {
            InputImage image = InputImage.fromBitmap(
                    BitmapFactory.decodeStream(getContentResolver().openInputStream(uri)), 0);
            scanner
                    .process(image)
                    .addOnSuccessListener(new ScanActivityCallback(this, 1))
                    .addOnFailureListener(new ScanActivityCallback(this, 1));
        } catch (Exception e) {
            Toast.makeText(this, "读取图片失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Album path: an empty result list shows a toast, while a first barcode with a null or empty
     * raw value shows nothing. isScanning is not changed here.
     */
    private void onDecodeSuccess(List<Barcode> barcodes) {
        if (!barcodes.isEmpty()) {
            String value = barcodes.get(0).getRawValue();
            if (value != null && !value.isEmpty()) showResultDialog(value);
        } else {
            Toast.makeText(this, "未识别到二维码/条码", Toast.LENGTH_SHORT).show();
        }
    }

    private void onDecodeFailure(Exception e) {
        Toast.makeText(this, "解码失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void showScanResult(String result) {
        showResultDialog(result);
    }

    private void showResultDialog(String result) {
        boolean isUrl = result.startsWith("http://") || result.startsWith("https://");
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(isUrl ? "识别到网址" : "识别结果")
                .setMessage(result)
                .setNegativeButton("关闭", new BaseDialogClickListener(this, 2))
                .setOnCancelListener(d -> isScanning = true);
        if (isUrl) builder.setPositiveButton("打开", new ScanActivityDialogListener(this, result, 0));
        else builder.setPositiveButton("复制", new ScanActivityDialogListener(this, result, 1));
        builder.show();
    }

    /**
     * Opens the result in WebBrowserActivity with "url" and "title" extras and sets isScanning
     * again; the dialog and which arguments are not used.
     */
    private void openResultUrl(String url, DialogInterface dialog, int which) {
        Intent intent = new Intent(this, WebBrowserActivity.class);
        intent.putExtra("url", url); intent.putExtra("title", "扫码结果");
        startActivity(intent); isScanning = true;
    }

    /**
     * Puts the result on the clipboard as plain text labelled "scan", shows a toast and sets
     * isScanning again.
     */
    private void copyResult(String result, DialogInterface dialog, int which) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("scan", result));
        Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show();
        isScanning = true;
    }

    private void toggleTorch() {
        if (camera != null) {
            // The flag is flipped before enableTorch is called, and the label follows it: "关闭手电"
            // (turn off torch) while on, "手电筒" (torch) while off.
            isTorchOn = !isTorchOn;
            camera.getCameraControl().enableTorch(isTorchOn);
            binding.tvTorch.setText(isTorchOn ? "关闭手电" : "手电筒");
        }
    }

    @Override public void onDestroy() {
        // cameraExecutor exists only if initCamera ran, so it is null-checked; the scanner is
        // always closed before super.onDestroy().
        if (cameraExecutor != null) cameraExecutor.shutdown();
        scanner.close();
        super.onDestroy();
    }

}
