package com.brimerio.jktc.report;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.AppTest;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.SplashActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The report tests: the "mine" page of the main screen, where every report list starts, and reading the lists. */
abstract class ReportTestBase extends AppTest {
    /** a phone the server's data file has reports for (data/report.json) */
    static final String PHONE_WITH_REPORTS = "13900000011";

    /** The app started (splash, main screen) and turned to its "mine" tab, with nothing else left to start. */
    protected MainActivity mine() {
        launch(SplashActivity.class);
        MainActivity main = follow(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        waitUntil("the mine page", () -> layout(main.getWindow().getDecorView()).findViewById(R.id.tv_own_month_report) != null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the main screen started on its own
        }
        return main;
    }

    /** Opens a report list from its entry on the "mine" page. */
    protected <A extends Activity> A open(int entry, Class<A> screen) {
        mine().findViewById(entry).performClick();
        return follow(screen);
    }

    /** The texts shown by a list's rows (each row's texts joined by " | "), once it has at least `count` rows. */
    protected List<String> rows(RecyclerView list, int count) {
        List<String> out = new ArrayList<>();
        waitUntil(count + " rows", () -> {
            layout(list);
            out.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                int type = list.getChildViewHolder(row).getItemViewType();
                if (type == BaseQuickAdapter.LOADING_VIEW || type == BaseQuickAdapter.EMPTY_VIEW) continue;
                StringBuilder sb = new StringBuilder();
                for (TextView t : texts(row)) {
                    if (t.getVisibility() != View.VISIBLE || t.getText().length() == 0) continue;
                    sb.append(sb.length() == 0 ? "" : " | ").append(t.getText());
                }
                out.add(sb.toString());
            }
            return out.size() >= count;
        });
        return out;
    }

    /** Taps the row at an adapter position. */
    protected void tapRow(RecyclerView list, int position) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static View layout(View v) {
        layOut(v, 1080, 8000);
        return v;
    }

    static List<TextView> texts(View root) {
        return all(root, TextView.class);
    }
}
