/*
 * Opens each kind of day chart from a dashboard card and checks its figures for the day. It also
 * moves the chart a day back and forward with the arrows and picks a day of last month in the
 * calendar popup. Readings are seeded by copying a sample day onto the wanted date before the
 * dashboard opens. open() and step() wait until the screen settles on the server's answer before
 * the tests read its text views.
 */
package com.brimerio.jktc.health;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.bean.TempUploadDataItemBean;
import com.brimerio.jktc.module.health.activity.BindDeviceGuideActivity;
import com.brimerio.jktc.module.health.activity.ChartDetailActivity;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;
import com.brimerio.jktc.widget.CalendarLinearLayout;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A day's chart of each kind, the previous and next day, and the month calendar marking the days with data. */
public class DayChartTest extends HealthTestBase {
    /** How the chart names its day. */
    private static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("yyyy年MM月dd日");

    /** Taps a dashboard card and waits for its day chart. */
    private ChartDetailActivity open(View dashboard, int card) {
        // The card's click starts the chart screen, and follow() gives that started
        // ChartDetailActivity.
        dashboard.findViewById(card).performClick();
        ChartDetailActivity chart = follow(ChartDetailActivity.class);
        // Settled means content has been inflated, the date icon is shown again and no dialog is
        // showing. Without the dialog check, assertions could read the card's figures the screen
        // showed first instead of the day's answer.
        waitUntil("the day's chart", () -> chart.findViewById(R.id.fl_content) != null
                && ((ViewGroup) chart.findViewById(R.id.fl_content)).getChildCount() > 0 && !loading(chart)
                // the screen shows the card's data at once, then the server's answer for the day
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        return chart;
    }

    /**
     * The date icon counts as the loading sign: while it is not VISIBLE the chart is still
     * fetching.
     */
    private static boolean loading(Activity a) {
        return a.findViewById(R.id.iv_date).getVisibility() != View.VISIBLE;
    }

    /** Moves the chart to another day with its arrow and waits for that day's answer. */
    private void step(ChartDetailActivity chart, int arrow, String expectedDate, String expectedAverage) {
        // Both the date and the average must match, so the figures read afterwards belong to the
        // new day and not the one before.
        chart.findViewById(arrow).performClick();
        waitUntil("the day " + expectedDate, () -> text(chart, R.id.tv_date).equals(expectedDate)
                && text(chart, R.id.tv_average_value).equals(expectedAverage));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheHeartRateOfTodayAndOfADayPickedInTheCalendar() {
        loggedInUser(PHONE);
        LocalDate today = LocalDate.now();
        // Day 15 of last month is always reachable with the calendar's single back arrow.
        LocalDate lastMonth15 = today.minusMonths(1).withDayOfMonth(15);
        watchReadings(today, SAMPLE_B);
        watchReadings(lastMonth15, SAMPLE_A);

        ChartDetailActivity chart = open(dashboard(), R.id.fl_hr);
        assertEquals("心率", text(chart, R.id.tv_title));
        assertEquals("74", text(chart, R.id.tv_average_value));
        assertEquals("104", text(chart, R.id.tv_max_value));
        assertEquals("66.0", text(chart, R.id.tv_value));
        assertEquals("22:00:00", text(chart, R.id.tv_date_child));

        chart.findViewById(R.id.iv_date).performClick();
        PopupWindow[] popup = new PopupWindow[1];
        // The one-element array lets the lambda store the popup it found, since a captured local
        // must be effectively final.
        waitUntil("the calendar", () -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && popup[0].isShowing());
        CalendarLinearLayout calendar = all(popup[0].getContentView(), CalendarLinearLayout.class).get(0);
        // getCompoundDrawables()[3] is the bottom drawable (left, top, right, bottom order); a day
        // with data gets a mark there, and null means no mark.
        waitUntil("today to be marked", () -> day(calendar, today.getDayOfMonth()).getCompoundDrawables()[3] != null);

        // The back arrow is found by its text and shows last month, whose marks load only after
        // the tap.
        cell(calendar, "‹").performClick();
        waitUntil("last month's marks", () -> day(calendar, 15).getCompoundDrawables()[3] != null);
        // Day 14 has no copied readings, so it stays unmarked while day 15 is marked.
        assertNull(day(calendar, 14).getCompoundDrawables()[3]);
        day(calendar, 15).performClick();
        // Picking the day reloads the chart for it: sample A gives an average of 71 and a maximum
        // of 96, against today's 74 and 104.
        waitUntil("the picked day", () -> text(chart, R.id.tv_date).equals(lastMonth15.format(SHOWN_DATE))
                && text(chart, R.id.tv_average_value).equals("71"));
        assertEquals("96", text(chart, R.id.tv_max_value));
        // The next arrow shows because the picked day is before today.
        assertEquals(View.VISIBLE, chart.findViewById(R.id.iv_next).getVisibility());
    }

    @Test
    public void goesBackADayButNotPastToday() {
        loggedInUser(PHONE);
        LocalDate today = LocalDate.now();
        watchReadings(today, SAMPLE_B);

        ChartDetailActivity chart = open(dashboard(), R.id.fl_oxygen);
        // On today the next arrow is GONE, so the chart can't move past today.
        assertEquals(View.GONE, chart.findViewById(R.id.iv_next).getVisibility());
        assertEquals("96", text(chart, R.id.tv_average_value));

        // the day before has no readings
        step(chart, R.id.iv_last, today.minusDays(1).format(SHOWN_DATE), "--");
        // With no readings every figure reads "--", including the low and the latest value.
        assertEquals("--", text(chart, R.id.tv_average_value));
        assertEquals("--", text(chart, R.id.tv_low_value));
        assertEquals("--", text(chart, R.id.tv_value));
        assertEquals(View.VISIBLE, chart.findViewById(R.id.iv_next).getVisibility());

        step(chart, R.id.iv_next, today.format(SHOWN_DATE), "96");
        // Coming back to today restores sample B's figures: average 96, low 94, and the arrow
        // hides again.
        assertEquals("94", text(chart, R.id.tv_low_value));
        assertEquals(View.GONE, chart.findViewById(R.id.iv_next).getVisibility());
    }

    @Test
    public void eachKindShowsItsDayFigures() {
        Store.User user = loggedInUser(PHONE);
        watchReadings(LocalDate.now(), SAMPLE_B);
        View dashboard = dashboard();
        // The upload comes after dashboard(), which starts the app and so sets main, the screen
        // passed to uploadTempData.
        uploadTemps(user.id, "36.6", "37.4", "36.9");

        ChartDetailActivity chart = open(dashboard, R.id.fl_step);
        assertEquals("7030", text(chart, R.id.tv_value));
        assertEquals("4.96", text(chart, R.id.tv_distance));
        assertEquals("334", text(chart, R.id.tv_kcal));
        assertEquals("1 h30 min", text(chart, R.id.tv_hour));
        assertEquals(View.GONE, chart.findViewById(R.id.iv_bp_type).getVisibility());
        chart.finish();

        chart = open(dashboard, R.id.fl_sleep);
        // The sleep runs from 22:40 to 06:10, which is 7 h 30 min.
        assertEquals("7 h30 min", text(chart, R.id.tv_value_hour));
        assertEquals("22:40", text(chart, R.id.tv_start_time));
        assertEquals("06:10", text(chart, R.id.tv_end_time));
        assertEquals(View.GONE, chart.findViewById(R.id.iv_step).getVisibility());
        // The shown description must equal the text of element 1 in the server's sleepAssessments
        // array.
        assertEquals(server.data("sleepAssessments").getAsJsonArray().get(1).getAsJsonObject().get("text").getAsString(),
                text(chart, R.id.tv_desc));
        chart.finish();

        chart = open(dashboard, R.id.fl_press);
        assertEquals("智能健康手表", text(chart, R.id.tv_title_child));
        // The average shows without decimals (120/78), while the latest value keeps them
        // (124.0/80.0).
        assertEquals("120/78", text(chart, R.id.tv_average_value));
        assertEquals("124", text(chart, R.id.tv_sys_max_value));
        assertEquals("124.0/80.0", text(chart, R.id.tv_value));
        chart.finish();

        chart = open(dashboard, R.id.fl_temp);
        assertEquals("体温", text(chart, R.id.tv_title));
        // The three uploaded readings 36.6, 37.4 and 36.9 sum to 110.9; divided by 3 that is about
        // 36.97, shown as 37.0. The latest, 36.9, is tv_value.
        assertEquals("37.0", text(chart, R.id.tv_average_value));
        assertEquals("37.4", text(chart, R.id.tv_low_value));
        assertEquals("36.9", text(chart, R.id.tv_value));
    }

    @Test
    public void offersToBindTheWatchWhenItIsNotBound() {
        loggedInUser(PHONE);
        ChartDetailActivity chart = open(dashboard(), R.id.fl_step);
        // No watch is bound for this user; the bind button is checked only once the device/type
        // answer has set the chart's watch field.
        waitUntil("the watch's state (GET device/type)", () -> watchOf(chart) != null);
        assertEquals(View.VISIBLE, chart.findViewById(R.id.tv_bind).getVisibility());
        chart.findViewById(R.id.tv_bind).performClick();
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindDeviceGuideActivity.class.getName(), guide.getComponent().getClassName());
        // The guide screen receives the device as the serializable deviceInfo extra, and its type
        // must be 2.
        assertEquals(2, ((DevicesItemBean) guide.getSerializableExtra("deviceInfo")).getDeviceType());
    }

    /** The watch the chart screen was told about (the layout shows the bind button until then). */
    private static Object watchOf(ChartDetailActivity chart) {
        try {
            // The private field is read by reflection; null means the server's answer has not
            // arrived yet.
            Field f = ChartDetailActivity.class.getDeclaredField("mWatchDeviceBean");
            f.setAccessible(true);
            return f.get(chart);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure (a missing field, no access) fails the test as an
            // AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Readings of the thermometer, sent as the temperature test sends them (POST temp), a minute apart. */
    private void uploadTemps(long userId, String... values) {
        List<TempUploadDataItemBean> list = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            TempUploadDataItemBean b = new TempUploadDataItemBean();
            b.setTemperature(Double.parseDouble(values[i]));
            b.setVoltage(3.0);
            // Reading i is timed at 00:i minutes today, so the three values are taken at 00:00,
            // 00:01 and 00:02, in the order given.
            b.setGatherTime(LocalDate.now() + String.format(" 00:%02d:00", i));
            b.setMac("AA:BB:CC:DD:EE:01");
            b.setUserId(userId);
            list.add(b);
        }
        boolean[] done = new boolean[1];
        // The readings are posted through the app's own HealthModel; done[0] records success, and
        // the array lets the callback set it.
        new HealthModel().uploadTempData(list, main, new ModelCallback<String>() {
            @Override
            public void onSuccess(String result) {
                done[0] = true;
            }

            @Override
            public void onError(ErrorInfo error) {
                // An error from the server fails the test with its message.
                throw new AssertionError(error.getErrorMsg());
            }
        });
        // Blocks until the upload succeeds, so the temperature chart opened next finds the
        // readings.
        waitUntil("the readings to be sent", () -> done[0]);
    }

    private static TextView cell(View root, String text) {
        // contentEquals compares the shown CharSequence exactly; the first match in all()'s order
        // wins.
        for (TextView v : all(root, TextView.class)) if (text.contentEquals(v.getText())) return v;
        throw new AssertionError("no \"" + text + "\"");
    }

    /** The calendar's cell of a day of the month on show. */
    private static TextView day(CalendarLinearLayout calendar, int dayOfMonth) {
        for (TextView v : all(calendar, TextView.class)) {
            // Day cells are tagged with a date ending in "-" and the two-digit day. For example,
            // day 5 matches a tag ending in "-05".
            if (v.getTag() != null && v.getTag().toString().endsWith(String.format("-%02d", dayOfMonth))) return v;
        }
        throw new AssertionError("no day " + dayOfMonth);
    }
}
