/*
 * Checks the recording-length settings on an ECG recorder's detail screen, reading the values back
 * from the default MMKV store. The first test turns manual mode on and off, then picks 15 minutes
 * in the choice dialog. The second stores 3 minutes for the portable recorder beforehand and
 * expects the screen to show 5.
 */
package com.brimerio.jktc.device;

import android.widget.CheckBox;
import android.widget.TextView;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.activity.DeviceDetailActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The ECG recorder's test length, manual or fixed, kept per recorder type. */
public class EcgSettingsTest extends DeviceTestBase {
    @Test
    public void choosesManualOrAFixedLength() {
        Store.User u = user();
        bound(u, ECG_01, "D0:2E:AB:10:00:08");
        DeviceDetailActivity detail = detailsOf("心电记录仪（标准款）", DeviceDetailActivity.class);
        CheckBox manual = detail.findViewById(R.id.checkbox_manual);
        TextView length = detail.findViewById(R.id.tv_test_time);
        assertEquals("5分钟", length.getText().toString());

        manual.performClick();
        assertTrue(MMKV.defaultMMKV().decodeBool("ecg01IsManual", false));
        // While manual is on, the length row is disabled, so no fixed length can be picked.
        assertFalse(detail.findViewById(R.id.ly_setting_right).isEnabled());
        manual.performClick();
        // The default here is true, so this passes only if the key was really written as false.
        assertFalse(MMKV.defaultMMKV().decodeBool("ecg01IsManual", true));

        detail.findViewById(R.id.ly_setting_right).performClick();
        chooseInRadioDialog(detail, "15分钟");
        assertEquals("15分钟", length.getText().toString());
        assertEquals(15, MMKV.defaultMMKV().decodeInt("ecg01TestTime", 0));
        // The portable recorder's key is still at its default, so lengths are kept per recorder
        // type.
        assertEquals(5, MMKV.defaultMMKV().decodeInt("ecgV2TestTime", 5));
    }

    @Test
    public void aStoredLengthBelowTheMinimumShowsAsFiveMinutes() {
        Store.User u = user();
        bound(u, ECG_V2, "D0:2E:AB:10:00:07");
        MMKV.defaultMMKV().encode("ecgV2TestTime", 3);
        DeviceDetailActivity detail = detailsOf("心电记录仪（便携款）", DeviceDetailActivity.class);
        assertEquals("5分钟", ((TextView) detail.findViewById(R.id.tv_test_time)).getText().toString());
    }
}
