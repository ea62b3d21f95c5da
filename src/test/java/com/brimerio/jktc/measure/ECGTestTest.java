/*
 * Drives ECGTestActivity against a simulated recorder, whose behaviour is set by the JSON given to
 * devices, and the stub server. ecgTest opens the screen with the bound recorder and consumes the
 * use guide it starts first; start taps the start circle and returns the confirm dialog after
 * checking its test and person. Confirming leads to scanning, connecting and streaming, and
 * isGathering tells when samples flow; the tests pass the countdown with idleFor(TEST_MS), after
 * which the recording is uploaded to the server and its report opened in WebActivity.
 */
package com.brimerio.jktc.measure;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.activity.BindDeviceGuideActivity;
import com.brimerio.jktc.module.health.activity.DeviceUseGuideActivity;
import com.brimerio.jktc.module.health.activity.ECGTestActivity;
import com.brimerio.jktc.module.health.activity.TestUsersActivity;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * An ECG test with the bound recorder (simulated: ble/data/devices.json), for the user or a family member;
 * the recording is uploaded and its report opened. Then what stops it: no bound recorder, a recorder that isn't
 * found, a low battery and a lost connection, and an upload that fails and is sent again.
 */
public class ECGTestTest extends MeasureTestBase {
    /**
     * The recorder's MAC, used for the bound record; the uploaded recording must carry the same
     * value.
     */
    static final String MAC = "D0:2E:AB:10:00:07";
    /** the countdown of a test with the default settings (5 minutes) */
    static final long TEST_MS = 5 * 60 * 1000;

    @Test
    public void recordsAnEcgForAFamilyMemberAndOpensItsReport() {
        Store.User u = user();
        // familyMember returns the relation record; its aimUserId is the id the recording must be
        // stored under.
        long mother = familyMember(u, "妈妈", "13900000002").get("aimUserId").getAsLong();
        bound(u, ECG_V2, MAC);
        ECGTestActivity ecg = ecgTest();

        ecg.findViewById(R.id.tv_user_name).performClick();
        TestUsersActivity users = follow(TestUsersActivity.class);
        RecyclerView list = users.findViewById(R.id.recyclerView);
        waitUntil("the persons", () -> list.getAdapter().getItemCount() == 2);
        tapRow(list, "妈妈");
        // Picking the person returns a result to the ECG screen, whose name field then shows the
        // choice.
        returnResult(ecg, users);
        assertEquals("妈妈", text(ecg, R.id.tv_user_name));

        // The confirm dialog names the person followed by the phone in brackets.
        View confirm = start(ecg, "妈妈(13900000002)");
        confirm.findViewById(R.id.tv_confirm).performClick();
        runUntil("the recorder to stream", ecg::isGathering);
        // The simulated recorder reports 4.1 V, which the screen must show as 92%.
        assertEquals("status 4.1 V of the recorder", "92%", text(ecg, R.id.tv_battery));
        idleFor(5000);
        // After 5 s of streaming the chart must have drawn a path.
        assertTrue("the trace is drawn", traceDrawn(ecg));

        idleFor(TEST_MS);
        Intent[] report = new Intent[1];
        // The report intent is taken from the started queue as soon as it appears after the
        // upload.
        runUntil("the report", () -> (report[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WebActivity.class.getName(), report[0].getComponent().getClassName());
        List<JsonObject> records = u.list("ecg");
        assertEquals(1, records.size());
        JsonObject r = records.get(0);
        assertEquals(mother, r.get("userId").getAsLong());
        assertEquals(MAC, r.get("mac").getAsString());
        assertEquals(ECGTestActivity.TYPE_HR, r.get("type").getAsInt());
        byte[] file = server.store.files.get(r.get("fileName").getAsString());
        // 300 s × 250 Hz = 75000 samples, 225000 bytes; the lower bound of 74000 samples (222000
        // bytes) leaves 1000 samples of slack, and the length must be a whole number of 3-byte
        // samples.
        assertTrue("five minutes at 250 Hz, 3 bytes a sample", file.length >= 74000 * 3 && file.length % 3 == 0);
        String url = report[0].getStringExtra("url");
        // The report address carries the uploaded file's name as resultId, the family member's id
        // and type 1.
        assertTrue(url, url.contains("resultId=" + r.get("fileName").getAsString()) && url.contains("userid=" + mother)
                && url.contains("type=1"));
    }

    @Test
    public void withoutABoundRecorderTheTestLeadsToBindingOne() {
        user();
        ECGTestActivity ecg = launch(ecgIntent());
        // With nothing bound, the device name shows as unbound and tapping start asks to bind
        // first.
        waitUntil("the devices", () -> "未绑定".equals(text(ecg, R.id.tv_device_name)));
        ecg.findViewById(R.id.circleTimeView).performClick();
        tap(dialogWith(ecg, "请先绑定设备"), "立即绑定");
        // Choosing the portable recorder in the device list must open its binding guide.
        tapRow(dialogWith(ecg, "请选择设备").findViewById(R.id.recyclerView), "心电记录仪（便携款）");
        assertEquals(BindDeviceGuideActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRecorderThatIsNotFoundEndsTheScan() {
        // advertising false keeps the recorder from being found by the scan.
        devices("{'devices':[{'name':'ECG-V2-0007','mac':'" + MAC + "','kind':'ecgV2','advertising':false}]}");
        Store.User u = user();
        bound(u, ECG_V2, MAC);
        ECGTestActivity ecg = ecgTest();
        start(ecg, "(我自己)").findViewById(R.id.tv_confirm).performClick();
        // 32 s passes the scan's limit, after which the timeout dialog shows and gathering never
        // starts.
        idleFor(32_000);
        assertNotNull("the scan timed out", dialogWith(ecg, "扫描超时"));
        assertFalse(ecg.isGathering());
    }

    @Test
    public void aLowBatteryIsToldAndALostConnectionStopsTheTest() {
        // Voltage 3.70 must show as 15% with a low-battery dialog; dropAfterMs 10000 ends the
        // connection 10 s into streaming.
        devices("{'devices':[{'name':'ECG-V2-0007','mac':'" + MAC + "','kind':'ecgV2','voltage':3.70,'dropAfterMs':10000,"
                + "'samples':[8388608,8390000,8400000,8390000,8388608,8388000]}]}");
        Store.User u = user();
        bound(u, ECG_V2, MAC);
        ECGTestActivity ecg = ecgTest();
        start(ecg, "(我自己)").findViewById(R.id.tv_confirm).performClick();
        runUntil("the recorder to stream", ecg::isGathering);
        assertEquals("15%", text(ecg, R.id.tv_battery));
        assertNotNull(dialogWith(ecg, "设备电量低"));
        // Waiting 10 s reaches the drop, which must show the disconnect dialog and stop gathering.
        idleFor(10_000);
        assertNotNull(dialogWith(ecg, "蓝牙已断开"));
        assertFalse("the test stopped", ecg.isGathering());
    }

    @Test
    public void anUploadThatFailsIsSentAgain() throws Exception {
        Store.User u = user();
        bound(u, ECG_V2, MAC);
        ECGTestActivity ecg = ecgTest();
        start(ecg, "(我自己)").findViewById(R.id.tv_confirm).performClick();
        runUntil("the recorder to stream", ecg::isGathering);
        // The port is kept so the server can come back at the same address the app already uses.
        int port = server.port();
        server.stop();
        idleFor(TEST_MS);
        // The upload at the end of the countdown fails while the server is down, which shows the
        // upload-failed dialog.
        runUntil("the upload to fail", () -> dialogWith(ecg, "数据上传失败") != null);
        server.start(port);
        // Retrying after the server is back must store exactly one recording and open its report.
        tap(dialogWith(ecg, "数据上传失败"), "重新上传");
        runUntil("the upload", () -> u.list("ecg").size() == 1);
        runUntil("the report", () -> {
            Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(WebActivity.class.getName());
        });
    }

    @Test
    public void theConfirmDialogShowsAgainWhenTheScreenIsRebuilt() {
        bound(user(), ECG_V2, MAC);
        start(ecgTest(), "(我自己)");
        // recreate rebuilds the activity as a configuration change would; the confirm dialog must
        // be shown again with the same test name.
        ECGTestActivity rebuilt = (ECGTestActivity) screens.get(screens.size() - 1).recreate().get();
        View confirm = dialogWith(rebuilt, "心电记录仪（便携款）");
        assertNotNull("the dialog is rebuilt with its test, person and recorder", confirm);
        assertEquals("心律评测", text(confirm, R.id.tv_check_project_name));
    }

    private Intent ecgIntent() {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), ECGTestActivity.class);
        // TYPE_HR selects the heart-rhythm test; the uploaded record's type must equal this value.
        i.putExtra("testType", ECGTestActivity.TYPE_HR);
        return i;
    }

    /** The ECG test screen with the bound recorder shown (its use guide opens the first time). */
    private ECGTestActivity ecgTest() {
        ECGTestActivity ecg = launch(ecgIntent());
        // The device name shows the recorder once the bound devices load; the first visit also
        // starts the use guide, consumed here so later nextStarted calls see only new screens.
        waitUntil("the bound recorder", () -> "心电记录仪（便携款）".equals(text(ecg, R.id.tv_device_name)));
        assertEquals(DeviceUseGuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        return ecg;
    }

    /** Taps start: the person to confirm is shown with the test and the recorder. */
    private View start(ECGTestActivity ecg, String person) {
        ecg.findViewById(R.id.circleTimeView).performClick();
        // The confirm dialog is found by the recorder name it shows.
        View confirm = dialogWith(ecg, "心电记录仪（便携款）");
        assertNotNull("the person is asked to confirm", confirm);
        assertEquals("心律评测", ((android.widget.TextView) confirm.findViewById(R.id.tv_check_project_name)).getText().toString());
        assertTrue(((android.widget.TextView) confirm.findViewById(R.id.tv_check_user_name)).getText().toString().contains(person));
        return confirm;
    }

    /** Whether the ECG chart draws a trace (a path over its grid lines). */
    private static boolean traceDrawn(ECGTestActivity ecg) {
        View chart = ecg.findViewById(R.id.ecgChart);
        // The chart is laid out at 600 by 300 and drawn onto a bitmap canvas of the same size; any
        // path drawn there counts as a trace.
        layOut(chart, 600, 300);
        Canvas canvas = new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        return org.robolectric.Shadows.shadowOf(canvas).getPathPaintHistoryCount() > 0;
    }
}
