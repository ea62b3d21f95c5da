/*
 * Drives the detail screen of a bound device against the stub server's store. The first test opens
 * a portable ECG recorder from the device list and checks its MAC, version and help link. It then
 * confirms the unbind dialog and checks the store, the screen's result code and the list row's
 * status. The second test opens a thermometer patch's details directly and checks that unbinding
 * is refused and the binding stays.
 */
package com.brimerio.jktc.device;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.activity.DeviceDetailActivity;
import com.brimerio.jktc.module.health.activity.DevicesActivity;
import com.brimerio.jktc.module.main.activity.WebActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A bound device's details, its help page, and unbinding it (refused while a test runs). */
public class DeviceDetailTest extends DeviceTestBase {
    @Test
    public void showsTheDeviceAndUnbindsIt() {
        Store.User u = user();
        bound(u, ECG_V2, "D0:2E:AB:10:00:07");
        DevicesActivity list = launch(DevicesActivity.class);
        row(list, "心电记录仪（便携款）").performClick();
        DeviceDetailActivity detail = follow(DeviceDetailActivity.class);
        SettingBar mac = detail.findViewById(R.id.settingBar_device_mac);
        // The detail rows fill in only after the server answers, so the MAC is polled for. The
        // version and help checks that follow rely on that same answer having arrived.
        waitUntil("the details", () -> "D0:2E:AB:10:00:07".contentEquals(mac.getRightView().getText()));
        assertEquals("V2.0.3", ((SettingBar) detail.findViewById(R.id.settingBar_device_version)).getRightView().getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.settingBar_help).getVisibility());

        detail.findViewById(R.id.settingBar_help).performClick();
        WebActivity help = follow(WebActivity.class);
        // The help page is checked only by the url extra handed to the web screen; nothing is
        // loaded.
        assertEquals("https://health.example/device/help/ecgv2.html", help.getIntent().getStringExtra("url"));

        detail.findViewById(R.id.tv_unBind).performClick();
        withText(circleDialog(detail), "确定").performClick();
        waitUntil("the unbinding", () -> !isBound(u, ECG_V2));
        // The unbinding is already done on the server before the result is handed back. That way
        // the list's refresh, polled below, can see the device as unbound.
        returnResult(list, detail);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(detail).getResultCode());
        waitUntil("the list to show it unbound", () ->
                "".contentEquals(((TextView) row(list, "心电记录仪（便携款）").findViewById(R.id.tv_status)).getText()));
    }

    @Test
    public void unbindingIsRefusedWhileATestRuns() {
        Store.User u = user();
        bound(u, TEMP, "BWTP-01A2");
        // The screen is built with getDeviceIntent instead of from the list, so the arguments
        // given here decide that a temperature test counts as running.
        DeviceDetailActivity detail = launch(DeviceDetailActivity.getDeviceIntent(TEMP, "智能电子体温贴", true, 6));
        detail.findViewById(R.id.tv_unBind).performClick();
        assertTrue(showsText(circleDialog(detail), "您正在进行体温检测,不能取消绑定,请稍后再试"));
        // Lets any pending unbind call run, so the still-bound check would catch a request sent
        // despite the refusal.
        idle();
        assertTrue(isBound(u, TEMP));
    }
}
