/*
 * Opens the test-report history from the dashboard's report icon and checks today's reports, their
 * order, the calendar mark and the report page a tap opens. Three ECG records are stored for the
 * user, two today and one on day 3 of last month, so the list must hold only today's two.
 */
package com.brimerio.jktc.health;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.TestReportsActivity;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.widget.CalendarLinearLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The test-report history by day, from the dashboard; a tap opens the report page. */
public class TestReportsTest extends HealthTestBase {

    @Test
    public void listsTodaysReportsAndOpensOne() {
        Store.User user = loggedInUser(PHONE);
        String today = LocalDate.now().toString();
        // The type-1 record at 00:10 is the one later opened; its ecgId must appear as resultId in
        // the page's URL.
        long rhythm = ecgRecord(user, user.id, 1, today + " 00:10:00").get("ecgId").getAsLong();
        ecgRecord(user, user.id, 2, today + " 00:20:00");
        ecgRecord(user, user.id, 3, LocalDate.now().minusMonths(1).withDayOfMonth(3) + " 09:00:00");

        dashboard().findViewById(R.id.iv_check_report).performClick();
        TestReportsActivity screen = follow(TestReportsActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Two items means the record from last month was left out of today's list.
        waitUntil("today's reports", () -> list.getAdapter().getItemCount() == 2);
        List<View> rows = rows(list);
        // The 00:20 record (type 2) comes first and the 00:10 record (type 1) second, so tapping
        // row 1 opens the record kept in rhythm.
        assertEquals("压力检测", text(rows.get(0), R.id.tv_name));
        assertEquals("心律检测", text(rows.get(1), R.id.tv_name));
        CalendarLinearLayout calendar = screen.findViewById(R.id.calendarly);
        waitUntil("today to be marked", () -> dayCell(calendar, today).getCompoundDrawables()[3] != null);

        rows.get(1).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The URL is the server's testReportUrl followed by resultId, age, sex, height, weight and
        // the user's id as query parameters.
        assertEquals(server.data("testReportUrl").getAsString() + "?resultId=" + rhythm
                        + "&age=0&sex=man&height=170&weight=65&userid=" + user.id,
                web.getStringExtra("url"));
    }

    private static TextView dayCell(CalendarLinearLayout calendar, String date) {
        // Cells are tagged with their yyyy-MM-dd date; equals compares that against the tag
        // object.
        for (TextView v : all(calendar, TextView.class)) if (date.equals(v.getTag())) return v;
        throw new AssertionError("no day " + date);
    }
}
