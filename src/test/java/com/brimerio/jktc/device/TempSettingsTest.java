/*
 * Sets each part of a thermometer patch's alarm on its detail screen, then checks both the label
 * and the value saved in the default MMKV store. The threshold is set with a two-wheel picker
 * dialog. The averaging window and ring length are chosen in choice dialogs. The SMS and ring
 * switches are clicked, and ring off disables the voice and length rows.
 */
package com.brimerio.jktc.device;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.activity.DeviceDetailActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The temperature alarm: threshold, averaging window, ring on/off and length, SMS alert. */
public class TempSettingsTest extends DeviceTestBase {
    @Test
    public void setsTheAlarm() {
        Store.User u = user();
        bound(u, TEMP, "BWTP-01A2");
        DeviceDetailActivity detail = detailsOf("智能电子体温贴", DeviceDetailActivity.class);
        TextView threshold = detail.findViewById(R.id.tv_temp);
        assertEquals("37.3℃", threshold.getText().toString());

        threshold.performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = all(picker.getWindow().getDecorView(), NumberPicker.class);
        // The wheels are taken in the order all() finds them in the dialog. Set to 1 and 5, they
        // give the 38.5 checked below, up from the default 37.3.
        turn(wheels.get(0), 1);
        turn(wheels.get(1), 5);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        idle();
        assertEquals("38.5", MMKV.defaultMMKV().decodeString("warnTemp"));
        assertEquals("38.5℃", threshold.getText().toString());

        detail.findViewById(R.id.tv_average_time).performClick();
        chooseInRadioDialog(detail, "30分钟");
        assertEquals("30分钟", MMKV.defaultMMKV().decodeString("warnTempAvergeTime"));
        assertEquals("30分钟内的体温平均值，用以判断是否超过报警温度",
                ((TextView) detail.findViewById(R.id.tv_average_time_desc)).getText().toString());

        detail.findViewById(R.id.tv_ring_duration).performClick();
        chooseInRadioDialog(detail, "5分钟");
        assertEquals("5分钟", MMKV.defaultMMKV().decodeString("warnRingDuration"));

        detail.findViewById(R.id.checkbox_sms).performClick();
        // SMS starts off and ring starts on, so each decodeBool default is the opposite of the
        // expected value. This way a check fails if its key was never written.
        assertTrue(MMKV.defaultMMKV().decodeBool("isSendSMSWarn", false));
        detail.findViewById(R.id.checkbox_ring).performClick();
        assertFalse(MMKV.defaultMMKV().decodeBool("isRingWarn", true));
        View ringName = detail.findViewById(R.id.tv_ring_name);
        assertFalse(ringName.isEnabled());
        assertFalse(detail.findViewById(R.id.tv_ring_duration).isEnabled());
    }

    /** Turns a picker wheel to a value, as a swipe would. */
    private static void turn(NumberPicker wheel, int value) {
        // setValue does not fire the change listener, so the listener is called by hand with the
        // old and new values, as a swipe would.
        int old = wheel.getValue();
        wheel.setValue(value);
        NumberPicker.OnValueChangeListener l = shadowOf(wheel).getOnValueChangeListener();
        if (l != null) l.onValueChange(wheel, old, value);
    }
}
