/*
 * Binds the thermometer patch through the Bluetooth scan screen. Each test writes the devices to
 * be found to a temporary JSON file, points the ble.data property at it and restarts the BLE
 * library options. The first test puts two patches and an ECG recorder in reach, expects only the
 * patches listed, and binds one. The second puts only a recorder in reach and waits out the scan
 * for the empty page.
 */
package com.brimerio.jktc.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.activity.DevicesActivity;
import com.brimerio.jktc.module.health.activity.TempDeviceBindActivity;
import com.brimerio.jktc.module.health.activity.TempDeviceBindGuideActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.com.heaton.blelibrary.ble.Ble;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Binding the thermometer patch found by a Bluetooth scan. */
public class TempBindTest extends DeviceTestBase {
    @After
    public void defaultDevices() {
        // Cleared after each test so one test's devices do not leak into the next.
        System.clearProperty("ble.data");
    }

    /** The devices in reach of the phone (the BLE stand-in reads them when the library is started). */
    private void inReach(String devices) throws Exception {
        File f = File.createTempFile("ble", ".json");
        f.deleteOnExit();
        // The argument is spliced in raw, so callers pass JSON objects separated by commas, with
        // no brackets.
        Files.write(f.toPath(), ("{\"devices\": [" + devices + "]}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("ble.data", f.getPath());
        Ble.options().create(RuntimeEnvironment.getApplication());
    }

    private TempDeviceBindActivity openBindScreen() {
        radiosOnAndGranted(LOCATION_AND_BLE);
        DevicesActivity list = launch(DevicesActivity.class);
        row(list, "智能电子体温贴").performClick();
        TempDeviceBindGuideActivity guide = follow(TempDeviceBindGuideActivity.class);
        guide.findViewById(R.id.tv_Bind).performClick();
        return follow(TempDeviceBindActivity.class);
    }

    @Test
    public void theScanListsThePatchesAndBindsTheChosenOne() throws Exception {
        inReach("{\"name\": \"BWTP-01A2\", \"mac\": \"C4:7F:0E:12:3A:21\", \"kind\": \"thermometer\"},"
                + "{\"name\": \"QZTM-7C31\", \"mac\": \"C4:7F:0E:12:7C:31\", \"kind\": \"thermometer\"},"
                + "{\"name\": \"ECG01-0008\", \"mac\": \"D0:2E:AB:10:00:08\", \"kind\": \"ecg01\"}");
        Store.User u = user();
        TempDeviceBindActivity screen = openBindScreen();
        idleFor(1000);
        row(screen, "QZTM-7C31");
        // Two rows for three devices in reach: the ECG recorder is not a thermometer and is left
        // out.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        row(screen, "QZTM-7C31").findViewById(R.id.tv_bind).performClick();
        waitUntil("the binding", () -> isBound(u, TEMP));
        // For the patch, the value stored as mac is the device's name, not its MAC address.
        assertEquals("QZTM-7C31", boundMac(u, TEMP));
        waitUntil("the bind screens to close", screen::isFinishing);
    }

    @Test
    public void aScanThatFindsNoPatchShowsTheEmptyPage() throws Exception {
        inReach("{\"name\": \"ECG-V2-0007\", \"mac\": \"D0:2E:AB:10:00:07\", \"kind\": \"ecgV2\"}");
        Store.User u = user();
        TempDeviceBindActivity screen = openBindScreen();
        // A full scan period plus 1.5 s lets the scan end with no patch found before the page is
        // checked.
        idleFor(Ble.options().getScanPeriod() + 1500);
        View root = screen.getWindow().getDecorView();
        assertTrue(showsText(root, "未搜索到设备"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_rescan).getVisibility());
        assertFalse(isBound(u, TEMP));
    }
}
