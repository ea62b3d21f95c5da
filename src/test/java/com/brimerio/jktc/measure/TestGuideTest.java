/*
 * Follows the path from the intelligent-tests list to a running test. The list's nested grid is
 * searched for the temperature entry, its guide screen is checked, and the guide's start button
 * must open the temperature screen. The second test launches guide screens directly by type: types
 * 1, 2 and 7 must open the ECG screen in their test mode, and type 3 must open the function test.
 */
package com.brimerio.jktc.measure;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.activity.DeviceTestGuideActivity;
import com.brimerio.jktc.module.health.activity.ECGTestActivity;
import com.brimerio.jktc.module.health.activity.FunctionTestActivity;
import com.brimerio.jktc.module.health.activity.IntelligentTestsActivity;
import com.brimerio.jktc.module.health.activity.TempTestActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Picking an intelligent test, reading its guide, and starting the test its type names. */
public class TestGuideTest extends MeasureTestBase {
    @Test
    public void picksATestReadsItsGuideAndStartsIt() {
        user();
        IntelligentTestsActivity tests = launch(IntelligentTestsActivity.class);
        RecyclerView list = tests.findViewById(R.id.recyclerView);
        // The outer list is ready once it holds three items, each of which can contain its own
        // grid.
        waitUntil("the tests", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layOut(list);
        RecyclerView grid = null;
        // The outer list is skipped because find() would also match it through its children; only
        // a nested grid showing the entry is kept.
        for (RecyclerView r : all(list, RecyclerView.class)) if (r != list && find(r, "体温测量") != null) grid = r;
        tapRow(grid, "体温测量");

        DeviceTestGuideActivity guide = follow(DeviceTestGuideActivity.class);
        waitUntil("the guide", () -> guide.findViewById(R.id.tv_name) != null && "体温测量".equals(text(guide, R.id.tv_name)));
        assertEquals("将体温贴贴于腋下，预热完成后开始显示体温。", text(guide, R.id.tv_content));
        assertEquals("适用于发热期间需要持续监测体温的人群。", text(guide, R.id.tv_area));
        assertEquals("a guide without a privacy note hides that part", View.GONE, guide.findViewById(R.id.ly_policy).getVisibility());
        guide.findViewById(R.id.tv_test).performClick();
        // follow() requires the next started activity to be the temperature screen.
        follow(TempTestActivity.class);
    }

    @Test
    public void theGuideTypeNamesTheTest() {
        user();
        // guide type -> ECG test mode: heart rhythm, stress, atrial fibrillation
        int[][] ecg = {{1, ECGTestActivity.TYPE_HR}, {2, ECGTestActivity.TYPE_PRESS}, {7, ECGTestActivity.TYPE_ATRIAL_FIBRILLATION}};
        for (int[] t : ecg) {
            guide(t[0]).findViewById(R.id.tv_test).performClick();
            Intent next = nextStarted();
            assertEquals(ECGTestActivity.class.getName(), next.getComponent().getClassName());
            // testType carries the mode, and the default of -1 makes a missing extra fail the
            // comparison.
            assertEquals(t[1], next.getIntExtra("testType", -1));
        }
        guide(3).findViewById(R.id.tv_test).performClick();
        assertEquals(FunctionTestActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private DeviceTestGuideActivity guide(int type) {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), DeviceTestGuideActivity.class);
        i.putExtra(DeviceTestGuideActivity.KEY_TYPE, type);
        DeviceTestGuideActivity guide = launch(i);
        // Waits until the guide shows a non-empty name, so its content has arrived before the
        // start button is tapped.
        waitUntil("the guide", () -> guide.findViewById(R.id.tv_name) != null && text(guide, R.id.tv_name).length() > 0);
        return guide;
    }
}
