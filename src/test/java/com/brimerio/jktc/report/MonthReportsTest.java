/*
 * Checks the monthly report list reached from the "mine" page. Rows come newest first, with each
 * row's texts joined by " | ", and a tap starts WebActivity with the report's url. Scrolling loads
 * further pages until a no-more footer appears, and a user without reports sees the empty text.
 */
package com.brimerio.jktc.report;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.user.activity.MonthReportsActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MonthReportsTest extends ReportTestBase {
    @Test
    public void theMonthlyReportsAreListedNewestFirstAndATapOpensTheReport() {
        loggedInUser(PHONE_WITH_REPORTS);
        MonthReportsActivity reports = open(R.id.tv_own_month_report, MonthReportsActivity.class);
        RecyclerView list = reports.findViewById(R.id.recyclerView);

        List<String> rows = rows(list, 3);
        assertEquals("偶发室性早搏 | 2024-12", rows.get(0));
        // Only the row's last seven characters, its year and month, are compared.
        assertEquals("2024-11", rows.get(1).substring(rows.get(1).length() - 7));
        tapRow(list, 0);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The url is passed as the message so a failure shows it.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("monthlyReportV2?reportId=5112"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilThereIsNoMore() {
        loggedInUser(PHONE_WITH_REPORTS);
        MonthReportsActivity reports = open(R.id.tv_own_month_report, MonthReportsActivity.class);
        RecyclerView list = reports.findViewById(R.id.recyclerView);

        // twelve reports: ten on the first page, the rest when the list's end is reached
        List<String> rows = rows(list, 12);
        assertEquals(12, rows.size());
        assertTrue(rows.get(11), rows.get(11).endsWith("2024-01"));
        // Row 8 sits on the first page and row 11 on the second, so both pages keep the
        // newest-first order.
        assertTrue(rows.get(8), rows.get(8).endsWith("2024-04"));
        // Each poll lays the list out again so the footer added after the last page is attached.
        waitUntil("the end of the list", () -> ReportTestBase.texts(layout(list)).stream()
                .anyMatch(t -> "没有更多数据了".contentEquals(t.getText())));
    }

    @Test
    public void withNoReportsTheListSaysSo() {
        loggedInUser("13900000099");
        MonthReportsActivity reports = open(R.id.tv_own_month_report, MonthReportsActivity.class);
        RecyclerView list = reports.findViewById(R.id.recyclerView);
        // isShown requires the empty text to be visible, not merely present in the list.
        waitUntil("the empty view", () -> texts(layout(list)).stream()
                .anyMatch(t -> t.isShown() && "暂无月度报告".contentEquals(t.getText())));
    }
}
