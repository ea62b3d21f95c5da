/*
 * Binds the HEM-9200T monitor through its guide with radios on and location, phone-state and
 * storage permissions granted. It then checks the stub server holds the binding under the
 * monitor's id with its MAC, that the success popup shows, and that the screen finishes with
 * RESULT_OK.
 */
package com.brimerio.jktc.device;

import android.Manifest;
import android.app.Activity;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.activity.DevicesActivity;
import com.brimerio.jktc.module.health.activity.OmronBpDeviceBindActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Binding an Omron blood-pressure monitor, from the device list through its pairing guide. */
public class OmronBindTest extends DeviceTestBase {
    @Test
    public void theGuideEndsInPairingAndTheMonitorIsBound() {
        Store.User u = user();
        radiosOnAndGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DevicesActivity list = launch(DevicesActivity.class);
        row(list, "欧姆龙血压计（HEM-9200T）").performClick();
        OmronBpDeviceBindActivity screen = follow(OmronBpDeviceBindActivity.class);
        // Three taps on the next button walk the guide to its pairing step.
        for (int i = 0; i < 3; i++) {
            screen.findViewById(R.id.tv_next).performClick();
            idle();
        }
        idle();
        // Advances the looper clock 1.6 s before polling the store; the same wait after the popup
        // lets the screen close.
        idleFor(1600);
        waitUntil("the binding", () -> isBound(u, OMRON_9200T));
        assertEquals("28:FF:B2:92:00:17", boundMac(u, OMRON_9200T));
        successPopup();
        idleFor(1600);
        waitUntil("the screen to close", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
