/*
 * Checks the watch report list with and without a bound watch. In the first test a watch record is
 * put straight into the stub user's device map before the screen opens, so the list shows three
 * dated reports, and the first of them opens a web page. Without a watch, the empty list's bind
 * link opens the binding guide for the watch's device type.
 */
package com.brimerio.jktc.report;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.module.health.activity.BindDeviceGuideActivity;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.user.activity.WatchReportsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WatchReportsTest extends ReportTestBase {
    @Test
    public void withAWatchBoundTheReportsAreListedAndATapOpensOne() {
        Store.User user = loggedInUser(PHONE_WITH_REPORTS);
        JsonObject watch = new JsonObject();
        watch.addProperty("mac", "860000000000001");
        user.<Long, JsonObject>map("devices").put(2L, watch); // as device/bind keeps the watch (catalogue id 2)
        WatchReportsActivity reports = open(R.id.tv_zhongyi_report, WatchReportsActivity.class);
        RecyclerView list = reports.findViewById(R.id.recyclerView);

        assertEquals(Arrays.asList("2025-01-01 07:29:45", "2024-12-25 07:31:12", "2024-12-18 07:30:00"), rows(list, 3));
        tapRow(list, 0);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Only the url's ending is checked, and the url itself is the failure message. The host
        // part may vary, but the result id 7203 must match.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("evaluation.html?resultId=7203"));
    }

    @Test
    public void withNoWatchBoundTheEmptyListLeadsToBindingOne() {
        loggedInUser("13900000099");
        WatchReportsActivity reports = open(R.id.tv_zhongyi_report, WatchReportsActivity.class);
        RecyclerView list = reports.findViewById(R.id.recyclerView);

        View[] bind = new View[1];
        waitUntil("the bind link", () -> (bind[0] = layout(list).findViewById(R.id.tv_bind)) != null && bind[0].isShown());
        bind[0].performClick();
        Intent guide = nextStarted();
        assertEquals(BindDeviceGuideActivity.class.getName(), guide.getComponent().getClassName());
        DevicesItemBean watch = (DevicesItemBean) guide.getSerializableExtra("deviceInfo");
        // The guide receives the device as a serialized DevicesItemBean. Device type 2 matches the
        // catalogue id under which the first test stores the watch.
        assertEquals(2, watch.getDeviceType());
    }
}
