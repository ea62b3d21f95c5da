/*
 * Drives the health diary from the home page's link: adding an entry with a category, text and the
 * current place, and seeing it listed under its day with the calendar day marked. It also checks
 * that an entry without a category, or with a time in the future, is refused both on the add
 * screen and by the server. The location comes from the location.data system property and
 * MapLocationUtil's static fields; noLocation() resets both after each test. back() replays the
 * list screen's return to the foreground so it reloads.
 */
package com.brimerio.jktc.health;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.activity.AddHealthRecordActivity;
import com.brimerio.jktc.module.health.activity.HealthRecordsActivity;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.fragment.IndexFragment;
import com.brimerio.jktc.utils.MapLocationUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The health diary, its records by day with the month's marked days, and adding one with the place. */
public class HealthDiaryTest extends HealthTestBase {

    @After
    public void noLocation() {
        // The property and the static fields outlive a test, so they are cleared; -1 is the value
        // the first test waits to see replaced by a fix.
        System.clearProperty("location.data");
        MapLocationUtil.lat = -1;
        MapLocationUtil.lng = -1;
        MapLocationUtil.address = "";
    }

    /** Picks a category and writes the entry on the add screen. */
    private void fillIn(AddHealthRecordActivity add, String category, String content) {
        add.findViewById(R.id.rl_category).performClick();
        idle();
        // The category picker is the DialogFragment tagged RadioDialog; its list's row with the
        // wanted text is tapped.
        DialogFragment dialog = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("RadioDialog");
        for (View row : rows(all(dialog.getView(), RecyclerView.class).get(0))) {
            if (showsText(row, category)) row.performClick();
        }
        idle();
        // idle() lets the pick reach the screen before the shown category is checked.
        assertEquals(category, text(add.getWindow().getDecorView(), R.id.tv_record_category));
        ((EditText) add.findViewById(R.id.edt_content)).setText(content);
    }

    /** From the start to the diary, through the home page's link. */
    private HealthRecordsActivity diary() {
        MainActivity main = startApp();
        // One second of main-looper time lets the home page build its fragments before they are
        // searched.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only the IndexFragment's link is tapped; follow() then gives the diary screen it
            // started.
            if (f instanceof IndexFragment) f.getView().findViewById(R.id.tv_health_record).performClick();
        }
        return follow(HealthRecordsActivity.class);
    }

    @Test
    public void addsAnEntryWithThePlaceAndShowsItOnTheDay() {
        Store.User user = loggedInUser(PHONE);
        // The property holds latitude, longitude, city and district, separated by commas.
        System.setProperty("location.data", "30.27,120.15,杭州市,西湖区");
        HealthRecordsActivity records = diary();
        waitUntil("a location fix", () -> MapLocationUtil.lat != -1);
        RecyclerView list = records.findViewById(R.id.recyclerView);

        records.findViewById(R.id.iv_add).performClick();
        AddHealthRecordActivity add = follow(AddHealthRecordActivity.class);
        fillIn(add, "运动", "晚饭后快走三十分钟");
        add.findViewById(R.id.tv_save).performClick();
        // Saving finishes the add screen, so isFinishing() marks the save's end.
        waitUntil("the entry to be saved", add::isFinishing);

        List<JsonObject> saved = user.list("handbook");
        assertEquals(1, saved.size());
        // The picked category is stored as categoryId 4; the place is stored as city and district
        // joined by "-", and the latitude as given in the property.
        assertEquals("4", saved.get(0).get("categoryId").getAsString());
        assertEquals("杭州市-西湖区", saved.get(0).get("location").getAsString());
        assertEquals("30.27", saved.get(0).get("latitude").getAsString());

        // The list reloads only when its screen comes back, so the return is replayed before
        // waiting for the row.
        back(records);
        waitUntil("the new entry", () -> list.getAdapter().getItemCount() == 1 && rows(list).size() == 1
                && showsText(rows(list).get(0), "晚饭后快走三十分钟"));
        View row = rows(list).get(0);
        assertEquals("运动", text(row, R.id.tv_name));
        assertEquals("杭州市", text(row, R.id.tv_city));
        assertEquals("西湖区", text(row, R.id.tv_area));
        String time = saved.get(0).get("recordTime").getAsString();
        // recordTime reads "yyyy-MM-dd HH:mm…", so characters 11 to 16 give the row's HH:mm and
        // characters 0 to 10 give the date that tags the calendar cell.
        assertEquals(time.substring(11, 16), text(row, R.id.tv_time));
        TextView day = records.findViewById(R.id.calendarly).findViewWithTag(time.substring(0, 10));
        // The bottom compound drawable is the day's mark; it appears once the month's marked days
        // arrive.
        waitUntil("the day to be marked", () -> day.getCompoundDrawables()[3] != null);
    }

    @Test
    public void anEntryWithoutACategoryOrAtAFutureTimeIsRefused() throws Exception {
        Store.User user = loggedInUser(PHONE);
        diary().findViewById(R.id.iv_add).performClick();
        AddHealthRecordActivity add = follow(AddHealthRecordActivity.class);
        ((EditText) add.findViewById(R.id.edt_content)).setText("不错");
        add.findViewById(R.id.tv_save).performClick();
        // The first save, with text but no category, must stop at a toast.
        assertEquals("请选择分类", lastToast());
        fillIn(add, "心情", "不错");
        // An hour ahead, in the same yyyy-MM-dd HH:mm form the screen keeps its picked time in.
        String future = LocalDateTime.now().plusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        // as a phone whose clock went back after the time was picked
        Field picked = AddHealthRecordActivity.class.getDeclaredField("dateYMDHM");
        // The picked time is written into the private field, which the time picker would normally
        // set.
        picked.setAccessible(true);
        picked.set(add, future);
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("不能选择未来时间", lastToast());
        // A refused save keeps the add screen open.
        assertTrue(!add.isFinishing());

        // the server refuses it too
        String[] error = new String[1];
        // The same entry is sent straight to the server to check that it refuses the future time
        // on its own.
        new HealthModel().addHealthRecord("心情", "不错", future, add, new ModelCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Success also fills error[0], so the wait ends either way and the assertion below
                // reports the difference.
                error[0] = "saved";
            }

            @Override
            public void onError(ErrorInfo e) {
                error[0] = e.getErrorMsg();
            }
        });
        waitUntil("the server's answer", () -> error[0] != null);
        assertEquals("不能选择未来时间", error[0]);
        // Neither refusal stored anything in the user's handbook list.
        assertTrue(user.list("handbook").isEmpty());
    }

    /** Comes back to a screen, as after the one started over it finished. */
    @SuppressWarnings("unchecked")
    private void back(Activity screen) {
        // Screens are matched by identity; the matching controller runs pause, stop, restart,
        // start and resume in the order a return to it would.
        for (ActivityController<? extends Activity> c : screens) {
            if (c.get() == screen) c.pause().stop().restart().start().resume();
        }
    }
}
