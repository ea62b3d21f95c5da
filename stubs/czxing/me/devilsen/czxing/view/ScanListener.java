// Stand-in for czxing 1.0.x (me.devilsen.czxing, not served; its native decoder is replaced by zxing core): only what this app calls.
package me.devilsen.czxing.view;

import me.devilsen.czxing.code.BarcodeFormat;

public interface ScanListener {
    void onScanSuccess(String result, BarcodeFormat format);

    void onOpenCameraError();

    interface AnalysisBrightnessListener {
        void onAnalysisBrightness(boolean isDark);
    }
}
