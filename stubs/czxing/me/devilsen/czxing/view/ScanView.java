// Stand-in for czxing 1.0.x (me.devilsen.czxing, not served; its native decoder is replaced by zxing core): only what this app calls.
package me.devilsen.czxing.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import me.devilsen.czxing.code.BarcodeFormat;

/**
 * Camera scanner view: a preview area with a ScanBoxView on top. The camera is a device and is not
 * run here; the view keeps the camera and scan state, and a decoded code is handed in through
 * {@link #feedResult(String, BarcodeFormat)}.
 */
public class ScanView extends FrameLayout {
    private final ScanBoxView mScanBox;
    private ScanListener mScanListener;
    private ScanListener.AnalysisBrightnessListener mBrightnessListener;
    private boolean mCameraOpen, mScanning, mDestroyed;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mScanBox = new ScanBoxView(context);
        addView(mScanBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ScanBoxView getScanBox() {
        return mScanBox;
    }

    public void setScanListener(ScanListener listener) {
        mScanListener = listener;
    }

    /** Kept for the camera's brightness analysis, which does not run in this stand-in. */
    public void setAnalysisBrightnessListener(ScanListener.AnalysisBrightnessListener listener) {
        mBrightnessListener = listener;
    }

    /** Opens the camera; without the CAMERA permission it fails and onOpenCameraError is called. */
    public void openCamera() {
        if (mDestroyed || mCameraOpen) return;
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (mScanListener != null) mScanListener.onOpenCameraError();
            return;
        }
        mCameraOpen = true;
    }

    /** Starts decoding preview frames (only while the camera is open). */
    public void startScan() {
        mScanning = mCameraOpen;
    }

    public void stopScan() {
        mScanning = false;
    }

    public void closeCamera() {
        mScanning = false;
        mCameraOpen = false;
    }

    public void onDestroy() {
        closeCamera();
        mDestroyed = true;
        mScanListener = null;
        mBrightnessListener = null;
    }

    /**
     * A code the camera read: while scanning, scanning stops and the ScanListener gets
     * onScanSuccess(text, format) on the main thread. Returns false (nothing delivered) when the
     * view is not scanning or text is empty.
     */
    public boolean feedResult(String text, BarcodeFormat format) {
        if (!mScanning || mScanListener == null || text == null || text.isEmpty()) return false;
        mScanning = false;
        final ScanListener l = mScanListener;
        if (Looper.myLooper() == Looper.getMainLooper()) l.onScanSuccess(text, format);
        else post(() -> l.onScanSuccess(text, format));
        return true;
    }
}
