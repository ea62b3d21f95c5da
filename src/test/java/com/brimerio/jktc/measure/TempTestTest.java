/*
 * Drives the temperature test screen against a simulated thermometer patch, whose readings patch()
 * writes as the device JSON that the app loads. tempTest() binds the patch to the user on the
 * server and registers the ring tone service for binding. It then launches the screen, records
 * every text the temperature view shows into shownTemps, and confirms the start dialog. Each test
 * then runs the main looper's clock forward with runUntil or idleFor. It checks the screen, the
 * rows kept in the local database through rows(), and the readings the server received. Every test
 * writes its patch before user() starts the app.
 */
package com.brimerio.jktc.measure;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brimerio.biz.common.utils.LiteOrmDBUtil;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.TempUploadDataItemBean;
import com.brimerio.jktc.module.health.activity.DeviceUseGuideActivity;
import com.brimerio.jktc.module.health.activity.TempTestActivity;
import com.brimerio.jktc.module.health.activity.TempWarnDialogActivity;
import com.brimerio.jktc.service.MyMusicService;
import com.brimerio.jktc.utils.SoundManager;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The temperature test with the bound patch (simulated, one reading a second): warm-up, each reading shown,
 * stored, uploaded and charted, and the alarm and SMS alert when the average reaches the threshold. Then readings out
 * of range, a lost connection, an upload that fails, and the alarm while the app is in the background.
 */
public class TempTestTest extends MeasureTestBase {
    /**
     * Used both as the simulated device's name and as the device bound to the user in tempTest(),
     * so the two agree.
     */
    static final String PATCH = "BWTP-01A2";
    /** the temperatures the screen showed, in turn */
    final List<String> shownTemps = new ArrayList<>();

    /**
     * Robolectric's media player cannot prepare a data source it has no media info for. Each ring
     * tone resource is therefore given a 3000 ms entry before the alarm screen plays it.
     */
    @Before
    public void ringtonesPlayable() {
        // the ring tones are the app's raw resources, which the host's media player is told about
        for (String name : new String[]{"woman", "man", "child"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/raw/" + name)),
                    new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
    }

    /** A patch sending these temperatures, one a second (the last one repeats). */
    private void patch(String extra, double... temps) {
        // Each temperature becomes {'temp':t,'voltage':3.0}, joined by commas. For example, (36.5,
        // 37.0) gives {'temp':36.5,'voltage':3.0},{'temp':37.0,'voltage':3.0}. devices() turns the
        // single quotes into double quotes.
        StringBuilder r = new StringBuilder();
        for (double t : temps) r.append(r.length() == 0 ? "" : ",").append("{'temp':").append(t).append(",'voltage':3.0}");
        // extra is spliced in raw after intervalMs, so it has to start with a comma, as in
        // ,'dropAfterMs':3500.
        devices("{'devices':[{'name':'" + PATCH + "','mac':'C4:7F:0E:12:3A:21','kind':'thermometer','intervalMs':1000"
                + extra + ",'readings':[" + r + "]}]}");
    }

    @Test
    public void measuresWarnsWhenTheAverageIsHighAndSendsTheSmsAlert() {
        // warm-up (steady after the 5th), then eight readings: the average of the first seven is 38.1; then normal
        patch("", 36.0, 36.9, 37.2, 37.4, 37.5, 37.8, 37.9, 38.0, 38.1, 38.2, 38.3, 38.4, 38.4, 36.5);
        // The averaging window and the SMS switch are stored before the screen is launched.
        MMKV.defaultMMKV().encode("warnTempAvergeTime", "1分钟");
        MMKV.defaultMMKV().encode("isSendSMSWarn", true);
        Store.User u = user();
        TempTestActivity temp = tempTest(u);

        runUntil("two readings", () -> shownTemps.contains("37.9"));
        // Every text shown before the first steady reading 37.8 must be Lo. The sublist up to its
        // index is compared with that many copies of Lo: if 37.8 is at index 5, entries 0 to 4
        // must all be Lo.
        assertEquals("warm-up shows Lo, then each reading", shownTemps.subList(0, shownTemps.indexOf("37.8")), java.util.Collections.nCopies(shownTemps.indexOf("37.8"), "Lo"));
        assertEquals("37.9", shownTemps.get(shownTemps.indexOf("37.8") + 1));
        assertEquals("当前体温(℃)", text(temp, R.id.tv_top_desc));
        // Uploads are counted on the user's record on the server, and at least two must arrive
        // before the local table is checked.
        runUntil("the readings uploaded", () -> u.list("temp").size() >= 2);
        // Sent rows are removed from the local database, so an empty table means no reading is
        // waiting to be sent.
        waitUntil("sent rows deleted", () -> rows().isEmpty());
        LineChart chart = chart(temp).getView().findViewById(R.id.lineChart);
        // Only texts other than Lo are readings. The chart holds at most 12 entries: with 9
        // readings shown it must have 9, and with 15 it must have 12.
        long readings = shownTemps.stream().filter(t -> !t.equals("Lo")).count();
        assertEquals("the live chart has each reading (the last 12)", Math.min(12, readings), chart.getData().getEntryCount());

        // getNextStartedActivity takes the intent off the queue, so the one-element array lets the
        // polling lambda keep what it took.
        Intent[] next = new Intent[1];
        runUntil("the alarm", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        TempWarnDialogActivity warn = launch(next[0]);
        // The shown average is the mean of the first seven steady readings, 37.8 through 38.4:
        // 266.7 / 7 = 38.1.
        assertEquals("38.1", text(warn, R.id.tv_temp));
        assertEquals("1分钟平均体温(℃)", text(warn, R.id.tv_desc));
        // The ring tone plays through MyMusicService, registered in tempTest(), so exactly one
        // bound connection shows it started.
        assertEquals("the ring tone plays", 1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        waitUntil("the SMS alert", () -> u.list("smsAlerts").size() >= 1);
        JsonObject sms = u.<JsonObject>list("smsAlerts").get(0);
        assertEquals(PHONE, sms.get("phone").getAsString());
        assertEquals(38.1, sms.get("value").getAsDouble(), 0.001);
        // Ten more seconds end with 36.5 repeating, so the later averages stay normal and the SMS
        // count must remain one.
        idleFor(10_000);
        assertEquals("no alert for the normal averages after it", 1, u.list("smsAlerts").size());
    }

    @Test
    public void readingsOutOfRangeShowLoAndHiAndAreNotKept() {
        // 43.5 lies above the displayable range and 31.0 below it, and the last value repeats.
        patch("", 36.5, 36.5, 36.5, 36.5, 43.5, 31.0);
        Store.User u = user();
        TempTestActivity temp = tempTest(u);
        runUntil("a reading too high", () -> "Hi".equals(text(temp, R.id.tv_temp)));
        // Requiring the current-temperature caption tells this Lo apart from the Lo shown during
        // warm-up.
        runUntil("a reading too low", () -> "Lo".equals(text(temp, R.id.tv_temp)) && "当前体温(℃)".equals(text(temp, R.id.tv_top_desc)));
        // Three more seconds of the repeated 31.0 must still leave no local row and nothing on the
        // server.
        idleFor(3000);
        assertTrue(rows().isEmpty());
        assertTrue(u.list("temp").isEmpty());
    }

    @Test
    public void aLostConnectionIsReconnectedAndTheReadingsGoOn() {
        // dropAfterMs makes the simulated patch disconnect after 3500 ms, which falls during
        // warm-up.
        patch(",'dropAfterMs':3500", 36.5, 36.6, 36.7, 36.8, 36.9, 37.0, 37.1);
        Store.User u = user();
        TempTestActivity temp = tempTest(u);
        runUntil("warm-up", () -> "预热中".equals(text(temp, R.id.tv_top_desc)));
        // Three seconds after warm-up is seen, the drop has happened, and the last toast must be
        // the reconnect message.
        idleFor(3000);
        assertEquals("设备断开或连接失败，正在重新连接…", lastToast());
        // No steady reading comes before the drop, so any upload shows that readings resumed after
        // reconnecting.
        runUntil("readings after reconnecting", () -> u.list("temp").size() >= 1);
    }

    @Test
    public void readingsThatFailToUploadAreSentWithTheNextOne() throws Exception {
        patch("", 36.5, 36.5, 36.5, 36.5, 36.6, 36.7, 36.8, 36.9);
        Store.User u = user();
        TempTestActivity temp = tempTest(u);
        runUntil("a reading sent", () -> u.list("temp").size() == 1);
        // Stopping the server makes uploads fail, so readings pile up as local rows. Restarting on
        // the same port lets the app reach it again.
        int port = server.port();
        server.stop();
        runUntil("two readings kept", () -> rows().size() >= 2);
        int kept = rows().size();
        server.start(port);
        // The server must then hold the first reading, every kept row and at least one new
        // reading. With one sent and two kept, that is at least 4.
        runUntil("the kept readings sent with the next", () -> u.list("temp").size() >= 1 + kept + 1);
        waitUntil("sent rows deleted", () -> rows().isEmpty());
    }

    @Test
    public void inTheBackgroundTheAlarmRingsAndIsShownOnReturn() {
        // Every reading is 38.0 or more, above the average that raised the alarm in the first
        // test.
        patch("", 38.0, 38.0, 38.0, 38.0, 38.0, 38.1, 38.2, 38.3, 38.4, 38.5, 38.6, 38.7, 38.8);
        MMKV.defaultMMKV().encode("warnTempAvergeTime", "1分钟");
        Store.User u = user();
        TempTestActivity temp = tempTest(u);
        SoundManager sounds = SoundManager.getInstance();
        // Marking the ring tone resource as loaded in the sound pool lets a play of it be
        // recorded.
        shadowOf(sounds.getSoundPool()).notifyResourceLoaded(R.raw.woman, true);
        runUntil("the first reading", () -> shownTemps.contains("38.0"));
        // The last controller in screens must be the temperature screen. Pausing and stopping it
        // puts the app in the background before the alarm is due.
        org.robolectric.android.controller.ActivityController<?> screen = screens.get(screens.size() - 1);
        assertEquals(temp, screen.get());
        screen.pause().stop();
        idleFor(12_000);
        // In the background the alarm is heard through the sound pool rather than seen.
        assertTrue("the alarm rings", shadowOf(sounds.getSoundPool()).wasResourcePlayed(R.raw.woman));
        // Bringing the screen back must open the alarm screen. Its duration extra is the ring time
        // left and must lie strictly between 0 and 600. The default of -1 makes a missing extra
        // fail.
        screen.restart().start().resume();
        TempWarnDialogActivity warn = follow(TempWarnDialogActivity.class);
        long left = warn.getIntent().getLongExtra(TempWarnDialogActivity.KEY_DURATION, -1);
        assertTrue("the ring time left: " + left, left > 0 && left < 600);
        // Finishes the temperature screen still open behind the alarm.
        temp.finish();
    }

    /** The temperature test screen with the bound patch, started for the user and connected. */
    private TempTestActivity tempTest(Store.User u) {
        // the system binds the ring tone service of the alarm screen
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MyMusicService.class),
                Robolectric.buildService(MyMusicService.class).create().get().onBind(new Intent()));
        // The patch is bound on the server before launch, so the screen finds it as the user's
        // device.
        bound(u, THERMOMETER, PATCH);
        TempTestActivity temp = launch(TempTestActivity.class);
        // Replaces the base's shown supplier, so a timeout message reports the captions, the
        // temperature, the kept rows and the uploads.
        shown = () -> "(shown: " + text(temp, R.id.tv_top_desc) + " " + text(temp, R.id.tv_temp) + " " + text(temp, R.id.tv_desc)
                + ", kept " + rows().size() + ", sent " + u.list("temp").size() + ")";
        // The screen also starts the device guide. nextStarted() checks that guide and takes it
        // off the queue, so later polls see only the alarm.
        waitUntil("the bound patch", () -> "智能电子体温贴".equals(text(temp, R.id.tv_device_name)));
        assertEquals(DeviceUseGuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the clock can run several readings at once (while the screen animates), so every temperature shown is kept
        shownTemps.clear();
        ((TextView) temp.findViewById(R.id.tv_temp)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence c, int a, int b, int d) { }
            public void onTextChanged(CharSequence c, int a, int b, int d) { shownTemps.add(c.toString()); }
            public void afterTextChanged(Editable e) { }
        });
        // Tapping the timer circle asks for confirmation in a dialog. The dialog must name the
        // user themself and hide the device-name row before confirm starts the measurement.
        temp.findViewById(R.id.circleTimeView).performClick();
        View confirm = dialogWith(temp, "体温测量");
        assertNotNull("the person is asked to confirm", confirm);
        assertTrue(find(confirm, "(我自己)") != null);
        assertEquals(View.GONE, confirm.findViewById(R.id.ly_device_name).getVisibility());
        confirm.findViewById(R.id.tv_confirm).performClick();
        return temp;
    }

    private static List<TempUploadDataItemBean> rows() {
        // A null query result is treated as an empty table, so callers can use size() and
        // isEmpty().
        List<TempUploadDataItemBean> rows = LiteOrmDBUtil.getQueryAll(TempUploadDataItemBean.class);
        return rows == null ? new java.util.ArrayList<>() : rows;
    }

    private static Fragment chart(TempTestActivity temp) {
        // The live chart fragment is found by its tag. The assertion fails with a message instead
        // of getView() failing on null.
        Fragment f = temp.getSupportFragmentManager().findFragmentByTag("tempTestChart");
        assertNotNull("the live chart is shown", f);
        return f;
    }

}
