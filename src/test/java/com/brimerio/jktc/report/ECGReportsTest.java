/*
 * Checks the two ECG report entries of the "mine" page. Each entry opens ECGReportsActivity with
 * its own title and lists only that kind's reports, newest first. The lists mix the data file's
 * records with one the test adds for the user.
 */
package com.brimerio.jktc.report;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.user.activity.ECGReportsActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.stream.Collectors;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ECGReportsTest extends ReportTestBase {
    @Test
    public void eachEcgEntryListsTheReportsOfItsKindWithTheUsersOwnTests() {
        Store.User user = loggedInUser(PHONE_WITH_REPORTS);
        ecgRecord(user, user.id, 1, "2025-01-05 10:00:00");
        ecgRecord(user, 777777, 1, "2025-01-06 10:00:00"); // one made for a family member is theirs
        MainActivity main = mine();

        // The same main screen stays open, so its second entry can be tapped after the first list
        // is checked.
        main.findViewById(R.id.tv_hr_report).performClick();
        ECGReportsActivity rhythm = follow(ECGReportsActivity.class);
        assertTrue(shows(rhythm.findViewById(R.id.titlebar), "心律报告"));
        assertEquals(Arrays.asList("2025-01-05 10:00:00", "2024-12-10 21:05:13", "2024-12-03 08:12:40"),
                rows(rhythm.findViewById(R.id.recyclerView), 3));

        main.findViewById(R.id.tv_press_report).performClick();
        ECGReportsActivity stress = follow(ECGReportsActivity.class);
        assertTrue(shows(stress.findViewById(R.id.titlebar), "压力报告"));
        assertEquals(Arrays.asList("2024-12-05 12:30:00"), rows(stress.findViewById(R.id.recyclerView), 1));
    }

    private static boolean shows(android.view.View root, String text) {
        // Compares each TextView's full text, so a title that merely contains the words would not
        // match.
        return texts(root).stream().map(t -> t.getText().toString()).collect(Collectors.toList()).contains(text);
    }
}
