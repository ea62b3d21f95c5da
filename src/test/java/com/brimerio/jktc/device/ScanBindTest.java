/*
 * Drives code-based binding from the device list through the bind guide to the scanner. The camera
 * path injects a decoded result with ScanView.feedResult. The gallery path answers the picker with
 * a PNG the test draws from a ZXing QR matrix, which is why the class runs with native graphics.
 * Each success test checks that the server stored the scanned text as the device's mac, then waits
 * for the scanner to close. The refusal test feeds a web address, expects a dialog asking for the
 * recorder's code, and expects no binding.
 */
package com.brimerio.jktc.device;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.activity.BindDeviceGuideActivity;
import com.brimerio.jktc.module.health.activity.DevicesActivity;
import com.brimerio.jktc.module.health.activity.ScanCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import me.devilsen.czxing.view.ScanView;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding an ECG recorder or the watch by the code on it, scanned by the camera or read from a picture. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanBindTest extends DeviceTestBase {
    /** From the device list through the bind guide to the scanner, for the device in the row showing name. */
    private ScanCodeActivity openScanner(String name, int guideSteps) {
        // The scanner needs the camera, so the permission is granted before any screen opens.
        radiosOnAndGranted(Manifest.permission.CAMERA);
        DevicesActivity list = launch(DevicesActivity.class);
        row(list, name).performClick();
        BindDeviceGuideActivity guide = follow(BindDeviceGuideActivity.class);
        // guideSteps is the number of guide pages, and n pages need n-1 taps on 下一步 before 立即绑定.
        // So 1 taps nothing, as for the ECG recorders, and 2 taps once, as for the watch.
        for (int i = 1; i < guideSteps; i++) {
            withText(guide.getWindow().getDecorView(), "下一步").performClick();
            idle();
        }
        withText(guide.getWindow().getDecorView(), "立即绑定").performClick();
        return follow(ScanCodeActivity.class);
    }

    private void successPopupCloses(ScanCodeActivity scan) {
        successPopup();
        // 1.6 s of looper time lets the popup's delayed close run before isFinishing is polled.
        idleFor(1600);
        waitUntil("the scanner and the guide to close", scan::isFinishing);
    }

    @Test
    public void scanningTheRecordersCodeBindsIt() {
        Store.User u = user();
        ScanCodeActivity scan = openScanner("心电记录仪（标准款）", 1);
        ScanView camera = scan.findViewById(R.id.svscan);
        // feedResult returns true when the view accepted the result; the scanned text is the
        // recorder's MAC.
        assertTrue(camera.feedResult("D0:2E:AB:10:00:08", me.devilsen.czxing.code.BarcodeFormat.QR_CODE));
        waitUntil("the binding", () -> isBound(u, ECG_01));
        assertEquals("D0:2E:AB:10:00:08", boundMac(u, ECG_01));
        successPopupCloses(scan);
    }

    @Test
    public void aPictureOfTheWatchsCodeFromTheGalleryBindsIt() throws Exception {
        Store.User u = user();
        ScanCodeActivity scan = openScanner("能量手表", 2);
        // The watch's code is a 15-digit number, and it is expected back unchanged as the
        // binding's mac.
        File png = qrPicture("860123456789012");
        TitleBar bar = scan.findViewById(R.id.titlebar);
        assertEquals("相册", bar.getRightView().getText().toString());
        bar.getRightView().performClick();
        // The 相册 button starts a GET_CONTENT picker, and the test answers it with the PNG's file
        // URI as the picked image.
        Intent picker = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitUntil("the binding", () -> isBound(u, WATCH));
        assertEquals("860123456789012", boundMac(u, WATCH));
        successPopupCloses(scan);
    }

    @Test
    public void aCodeTheServerRefusesIsShownAndClosesTheScanner() {
        Store.User u = user();
        ScanCodeActivity scan = openScanner("心电记录仪（便携款）", 1);
        ((ScanView) scan.findViewById(R.id.svscan)).feedResult("https://example.com/not-a-device", me.devilsen.czxing.code.BarcodeFormat.QR_CODE);
        // Polled because the refusal dialog appears only once the server's answer arrives.
        waitUntil("the refusal", () -> scan.getSupportFragmentManager().findFragmentByTag("circleDialog") != null);
        // The button is looked up by the app's own string resource, so the test does not hard-code
        // its text.
        TextView ok = withText(circleDialog(scan), RuntimeEnvironment.getApplication().getString(R.string.hint_dialog_common_btn_text));
        assertTrue(showsText(circleDialog(scan), "请扫描心电记录仪背面的二维码"));
        ok.performClick();
        idle();
        // Confirming the refusal finishes the scanner, and the portable recorder stays unbound.
        assertTrue(scan.isFinishing());
        assertFalse(isBound(u, ECG_V2));
    }

    private static File qrPicture(String text) throws Exception {
        // The 300 by 300 matrix is copied pixel by pixel, black where a bit is set and white
        // elsewhere, so the picture is a plain QR image.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        // A fixed name in the cache dir, so each call overwrites the previous picture.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "watch_code.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
