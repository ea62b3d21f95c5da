package com.brimerio.jktc.health;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.AppTest;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.fragment.HealthFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The health tests: the watch's readings put on a day, and finding views on the screens. */
abstract class HealthTestBase extends AppTest {
    static final String PHONE = "13800000008";
    /** the two sample days of the server's data file */
    static final String SAMPLE_A = "2025-03-10";
    static final String SAMPLE_B = "2025-03-11";

    /**
     * Runs what the last taps left queued (ButterKnife's clicks are ignored, by a static, until a posted task runs)
     * and closes this test's screens, so that utilcode's list of open activities (a static) forgets them.
     */
    @After
    public void closeScreens() {
        idle();
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that finished by itself is already gone
            }
        }
    }

    /** Opens the main screen on its health tab and waits for today's cards; gives the dashboard's view. */
    protected View dashboard() {
        startApp();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View[] root = new View[1];
        waitUntil("today's cards", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HealthFragment && f.isResumed()) root[0] = f.getView();
            }
            if (root[0] == null) return false;
            ViewGroup cards = root[0].findViewById(R.id.ly_content);
            return cards.getChildCount() == 6 && ((ViewGroup) cards.getChildAt(5)).getChildCount() > 0;
        });
        return root[0];
    }

    /** The watch's readings of a sample day of the data file, as the readings of another day. */
    protected void watchReadings(LocalDate day, String sample) {
        JsonObject all = server.data.getAsJsonObject("watchReadings");
        all.add(day.toString(), all.get(sample).deepCopy());
    }

    /** Lays a list out so that its rows exist, and gives the row views. */
    protected static List<View> rows(RecyclerView list) {
        layOut(list);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

}
