/*
 * Checks the home tab (index 0) of the main screen against the stub server's data: the test grid,
 * the questionnaire list and their footers, the banner's link, pull to refresh and each grid
 * entry's guide screen. Lists are read through their BaseQuickAdapter via adapter, which
 * FeedbackTest and MessagesTest also use, and footer finds the row just past the data. The tests
 * wait on adapter data before asserting, because the page fills its lists after the server
 * answers.
 */
package com.brimerio.jktc.index;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.activity.DeviceTestGuideActivity;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.main.fragment.IndexFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class HomePageTest extends IndexTestBase {
    @Test
    public void theHomePageShowsTheBannerTheTestGridAndTheQuestionnairesAndABannerTapOpensItsLink() {
        MainActivity main = mainScreen("13800000011");
        IndexFragment home = tab(main, 0, IndexFragment.class);
        View root = home.getView();
        RecyclerView grid = root.findViewById(R.id.recyclerView_test);
        RecyclerView questionnaires = root.findViewById(R.id.recyclerView_self_test);
        // Only the questionnaire list is awaited; the grid assertions below rely on the grid being
        // filled by then.
        waitUntil("the home page", () -> adapter(questionnaires).getData().size() > 0);

        assertEquals(5, adapter(grid).getData().size());
        assertEquals("心律评测", anyWithText(row(grid, 0), "心律评测").getText().toString());
        // With five tests the grid's footer is hidden while the five questionnaires show theirs;
        // the refresh test shows the grid footer appearing once a sixth test exists.
        assertEquals(View.GONE, footer(grid).getVisibility());
        assertEquals(5, adapter(questionnaires).getData().size());
        anyWithText(row(questionnaires, 1), "糖尿病风险评估");
        assertEquals(View.VISIBLE, footer(questionnaires).getVisibility());

        // The banner's pages are the first RecyclerView inside the banner view, and the row tapped
        // is the ViewPager2's current item, so the tap hits the page on screen.
        RecyclerView pages = all(root.findViewById(R.id.banner), RecyclerView.class).get(0);
        row(pages, ((androidx.viewpager2.widget.ViewPager2) pages.getParent()).getCurrentItem()).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://health.example/v2.0/activity/bp-month.html", web.getStringExtra("url"));
    }

    @Test
    public void pullingToRefreshShowsWhatTheServerHasNow() throws Exception {
        MainActivity main = mainScreen("13800000012");
        IndexFragment home = tab(main, 0, IndexFragment.class);
        RecyclerView grid = home.getView().findViewById(R.id.recyclerView_test);
        waitUntil("the home page", () -> adapter(grid).getData().size() == 5);

        // Adds a sixth guide under key "6" to the server data; only a new request can bring it, so
        // the grid growing to 6 proves the refresh fetched again.
        JsonObject guide = new JsonObject();
        guide.addProperty("name", "血糖评测");
        server.data.getAsJsonObject("testGuides").add("6", guide);
        SwipeRefreshLayout swipe = home.getView().findViewById(R.id.swipeRefreshLayout);
        // No swipe gesture is performed; the refreshing state is set and the layout's private
        // mListener is read by reflection and called, as a finished pull would.
        swipe.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();

        waitUntil("the refreshed grid", () -> adapter(grid).getData().size() == 6);
        // The refresh must also stop the spinner, and with six entries the grid's footer becomes
        // visible.
        waitUntil("the refresh to end", () -> !swipe.isRefreshing());
        assertEquals(View.VISIBLE, footer(grid).getVisibility());
    }

    @Test
    public void eachTestOfTheGridOpensTheTestItNames() {
        MainActivity main = mainScreen("13800000013");
        RecyclerView grid = tab(main, 0, IndexFragment.class).getView().findViewById(R.id.recyclerView_test);
        waitUntil("the home page", () -> adapter(grid).getData().size() == 5);
        // For each of the five rows: its name is read, the row tapped, and the guide screen must
        // show that same name before its test button starts a screen.
        for (int i = 0; i < 5; i++) {
            String name = text(row(grid, i), R.id.tv_name);
            row(grid, i).performClick();
            DeviceTestGuideActivity guide = follow(DeviceTestGuideActivity.class);
            waitUntil("the guide of " + name, () -> name.equals(text(guide.getWindow().getDecorView(), R.id.tv_name)));
            guide.findViewById(R.id.tv_test).performClick();
            assertNotNull(name + " starts its test", nextStarted().getComponent());
        }
    }

    /** The "more" footer under a list's rows. */
    View footer(RecyclerView list) {
        // The row whose index equals the data size is the one just past the last item: with 5
        // items, row 5. Its first child is the footer view.
        return ((android.view.ViewGroup) row(list, adapter(list).getData().size())).getChildAt(0);
    }

    /**
     * Static so other test classes can read a list's data without a HomePageTest instance.
     */
    static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }
}
