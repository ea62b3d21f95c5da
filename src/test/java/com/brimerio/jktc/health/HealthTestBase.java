package com.brimerio.jktc.health;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.AppTest;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.fragment.HealthFragment;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.SplashActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The health tests: the watch's readings put on a day, and finding views on the screens. */
abstract class HealthTestBase extends AppTest {
    static final String PHONE = "13800000008";
    /** the two sample days of the server's data file */
    static final String SAMPLE_A = "2025-03-10";
    static final String SAMPLE_B = "2025-03-11";

    protected MainActivity main;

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

    /** Starts the app from its splash screen and follows it to the main screen; the user has allowed what it asks. */
    protected MainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        launch(SplashActivity.class);
        return main = follow(MainActivity.class);
    }

    /** Opens the main screen on its health tab and waits for today's cards; gives the dashboard's view. */
    protected View dashboard() {
        start();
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

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first shown view under root whose text is the given text. */
    protected static TextView withText(View root, String text) {
        for (TextView v : all(root, TextView.class)) {
            if (v.isShown() && text.contentEquals(v.getText())) return v;
        }
        throw new AssertionError("no view shows \"" + text + "\"");
    }

    protected static boolean shows(View root, String text) {
        for (TextView v : all(root, TextView.class)) {
            if (v.isShown() && text.contentEquals(v.getText())) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> List<V> all(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        if (type.isInstance(root)) out.add((V) root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(all(g.getChildAt(i), type));
        }
        return out;
    }

    /** Lays a list out so that its rows exist, and gives the row views. */
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** The text of the last toast (utilcode's toasts carry it in their own view). */
    protected String lastToast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            List<TextView> texts = all(toast.getView(), TextView.class);
            if (!texts.isEmpty()) return texts.get(0).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
