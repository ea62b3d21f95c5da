/*
 * Drives the self-test report screens for a logged-in user against the stub server. The first test
 * follows a finished self-test to its dated results, then to the web page of one result. The
 * second starts from an account with no self-tests and follows the empty list's start button back
 * to the main screen. The third makes the server's list request fail. mainScreen picks the
 * main-screen controller out of the screens the base class keeps, so the second test can deliver
 * an intent to the main screen that is already open.
 */
package com.brimerio.jktc.report;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.activity.QuestionnaireRecordsActivity;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.user.activity.SelfTestReportsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SelfTestReportsTest extends ReportTestBase {
    @Test
    public void theFinishedSelfTestsLeadToTheirResultsAndATapOpensAResult() {
        loggedInUser(PHONE_WITH_REPORTS);
        SelfTestReportsActivity tests = open(R.id.tv_own_check_report, SelfTestReportsActivity.class);
        RecyclerView list = tests.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("了解您未来患高血压的风险 | 高血压风险评估", "匹兹堡睡眠质量指数 | 睡眠质量自测"), rows(list, 2));

        tapRow(list, 0);
        QuestionnaireRecordsActivity records = follow(QuestionnaireRecordsActivity.class);
        RecyclerView results = records.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("2024年12月12日 08:02", "2024年11月06日 20:41", "2024年10月02日 09:15"), rows(results, 3));
        tapRow(results, 0);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Tapping the first result, the newest of the three dates, hands the web screen a url that
        // carries that result's id, 9304 in the stub data.
        assertEquals("https://health.example/v2.0/ques/result.html?resultId=9304", web.getStringExtra("url"));
    }

    @Test
    public void withNoSelfTestsTheButtonLeadsBackToTheHomePagesQuestionnaires() {
        // An account without finished self-tests, so the list shows its empty layout with the
        // start button.
        loggedInUser("13900000099");
        SelfTestReportsActivity tests = open(R.id.tv_own_check_report, SelfTestReportsActivity.class);
        RecyclerView list = tests.findViewById(R.id.recyclerView);

        View[] start = new View[1];
        // The one-element array lets the lambda hand the found view out. The wait ends only when
        // the list's layout holds a tv_test view that is shown.
        waitUntil("the start button", () -> (start[0] = layout(list).findViewById(R.id.tv_test)) != null && start[0].isShown());
        start[0].performClick();
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // laid out again on the 320x470 screen (the mine page was laid out tall), where the home page scrolls
        layOut(mainScreen().get().getWindow().getDecorView(), 320, 470);
        // the main screen is single-task: the one already open gets the intent, and turns to its home tab
        mainScreen().newIntent(home);
        TabLayout tabs = mainScreen().get().findViewById(R.id.tabLayout);
        assertEquals(0, tabs.getSelectedTabPosition());
        // scrolled down to the questionnaires
        assertTrue(mainScreen().get().<View>findViewById(R.id.nestedScrollView).getScrollY() > 0);
    }

    @Test
    public void aFailedRequestShowsTheErrorLayoutInsteadOfLoadingOn() {
        loggedInUser(PHONE_WITH_REPORTS);
        server.route("GET", "qus/queryUserFinishQues", req -> {
            throw new StubServer.ApiError("服务繁忙");
        });
        SelfTestReportsActivity tests = open(R.id.tv_own_check_report, SelfTestReportsActivity.class);
        // The stubbed route throws an ApiError on every list request, so the screen has to leave
        // its loading state and show the retry text.
        waitUntil("the error layout", () -> showsText(tests.getWindow().getDecorView(), "加载失败，点击重试"));
    }

    @SuppressWarnings("unchecked")
    private ActivityController<MainActivity> mainScreen() {
        // Returns the first controller whose activity is a MainActivity. The unchecked cast holds
        // because of the instanceof test, and the test fails with an AssertionError when no main
        // screen is open.
        for (ActivityController<? extends Activity> c : screens) {
            if (c.get() instanceof MainActivity) return (ActivityController<MainActivity>) c;
        }
        throw new AssertionError("no main screen");
    }
}
