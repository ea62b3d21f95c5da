/*
 * Checks the health tab's dashboard against the server's Store. The first test copies sample day
 * A's watch readings onto today and adds one blood-pressure reading to the logged-in user's
 * omronBp list. It then opens the dashboard through HealthTestBase.dashboard(), checks the cards'
 * order and figures, and switches the blood-pressure card to the other device through its popup.
 * The second test adds nothing and expects every card to show its empty layout.
 */
package com.brimerio.jktc.health;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Today's dashboard, its cards in the server's order with their charts; the blood-pressure card's device. */
public class DashboardTest extends HealthTestBase {

    @Test
    public void showsTodaysCardsInTheServersOrderAndSwitchesTheBloodPressureDevice() {
        Store.User user = loggedInUser(PHONE);
        watchReadings(LocalDate.now(), SAMPLE_A);
        JsonObject omron = new JsonObject();
        // Today at 00:05 in the default zone, as epoch seconds, so the reading always falls on the
        // local day the dashboard shows.
        omron.addProperty("time", LocalDate.now().atTime(LocalTime.of(0, 5)).atZone(ZoneId.systemDefault()).toEpochSecond());
        omron.addProperty("systolic", 141);
        omron.addProperty("diastolic", 92);
        omron.addProperty("pulse", 70);
        user.<JsonObject>list("omronBp").add(omron);

        View root = dashboard();
        ViewGroup cards = root.findViewById(R.id.ly_content);
        int[] order = {R.id.fl_step, R.id.fl_sleep, R.id.fl_press, R.id.fl_oxygen, R.id.fl_hr, R.id.fl_temp};
        // Children 0 to 5 of ly_content must carry exactly these ids in this order.
        for (int i = 0; i < order.length; i++) assertEquals(order[i], cards.getChildAt(i).getId());

        View step = root.findViewById(R.id.fl_step);
        assertEquals("8170 步", text(step, R.id.tv_value));
        assertEquals(8, ((BarChart) step.findViewById(R.id.barchart)).getData().getEntryCount());
        assertEquals("7 h 30 min", text(root.findViewById(R.id.fl_sleep), R.id.tv_value));
        assertEquals(9, ((LineChart) root.findViewById(R.id.fl_hr).findViewById(R.id.linechart)).getData().getEntryCount());
        // no thermometer readings today
        assertEquals(View.VISIBLE, root.findViewById(R.id.fl_temp).findViewById(R.id.ly_empty).getVisibility());

        View press = root.findViewById(R.id.fl_press);
        assertEquals("智能健康手表", text(press, R.id.tv_device_one));
        assertEquals("118.0/76.0 mmHg", text(press, R.id.tv_value));
        // The tap opens a popup of devices; idle() runs the work the click queued, so the popup
        // exists before it is fetched.
        press.findViewById(R.id.ly_device_one).performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView devices = all(popup.getContentView(), RecyclerView.class).get(0);
        // Rows are matched by their shown text, not by position, and each matching row is tapped.
        for (View row : rows(devices)) {
            if (showsText(row, "欧姆龙血压计")) row.performClick();
        }
        idle();
        assertEquals("欧姆龙血压计", text(press, R.id.tv_device_one));
        // After the switch the card shows the omronBp reading added above (141/92), written with
        // one decimal, in place of the watch's 118/76.
        assertEquals("141.0/92.0 mmHg", text(press, R.id.tv_value));
        assertEquals(2, ((LineChart) press.findViewById(R.id.linechart)).getData().getEntryCount());
    }

    @Test
    public void aDayWithoutReadingsShowsEveryCardEmpty() {
        loggedInUser(PHONE);
        View root = dashboard();
        for (int id : new int[]{R.id.fl_step, R.id.fl_sleep, R.id.fl_press, R.id.fl_oxygen, R.id.fl_hr, R.id.fl_temp}) {
            View card = root.findViewById(id);
            // An empty card shows ly_empty and hides ly_content, for all six cards alike.
            assertEquals(View.VISIBLE, card.findViewById(R.id.ly_empty).getVisibility());
            assertEquals(View.GONE, card.findViewById(R.id.ly_content).getVisibility());
        }
    }
}
