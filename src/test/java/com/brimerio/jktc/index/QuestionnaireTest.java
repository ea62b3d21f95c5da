/*
 * Checks that questionnaires open in WebActivity with the user's data appended to their address,
 * from the home list, the full self-test list and the recommendations. The appended query is age,
 * height, weight, sex and userid, so setting gender 2 in the user's info turns sex=man into
 * sex=woman. When a page of the app's site finishes loading, the app hands it the token, app
 * version and device id through sessionStorage scripts, which RecordingWebView records in SCRIPTS;
 * a page of another host gets none.
 */
package com.brimerio.jktc.index;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.AppUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.activity.SelfTestsActivity;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.main.fragment.IndexFragment;
import com.brimerio.jktc.module.user.activity.RecommendActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuestionnaireTest extends IndexTestBase {
    /**
     * Questionnaire 1's address; the tests append the user query to it.
     */
    static final String QUESTIONNAIRE_1 = "https://health.example/v2.0/ques/index.html?id=1";

    @Test
    public void aQuestionnaireFromTheHomeListOpensWithTheUsersDataAndThePageGetsTheSession() {
        MainActivity main = mainScreen("13800000021");
        Store.User user = server.store.user("13800000021");
        RecyclerView list = tab(main, 0, IndexFragment.class).getView().findViewById(R.id.recyclerView_self_test);
        // Waits for the list to hold items before tapping its first row.
        waitUntil("the questionnaires", () -> list.getAdapter().getItemCount() > 1);
        row(list, 0).performClick();

        Intent start = nextStarted();
        // For this stub user the query appended is age=0, height=170, weight=65, sex=man and the
        // user's id; the same string must be both the extra and the loaded address.
        String expected = QUESTIONNAIRE_1 + "&age=0&height=170&weight=65&sex=man&userid=" + user.id;
        assertEquals(expected, start.getStringExtra("url"));
        WebActivity page = launch(start);
        WebView web = webView(page);
        assertEquals(expected, loadedUrl(web));
        // The questionnaire page gets the bridge object under the name "android", and its share
        // button is shown.
        assertNotNull(shadowOf(web).getJavascriptInterface("android"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_share).getVisibility());

        // onPageFinished is called directly because the shadow WebView does not load pages; it is
        // what makes the app send the session scripts.
        shadowOf(web).getWebViewClient().onPageFinished(web, expected); // the page has loaded
        assertTrue(SCRIPTS.toString(), SCRIPTS.contains("window.sessionStorage.setItem('token','" + user.token + "')"));
        assertTrue(SCRIPTS.toString(), SCRIPTS.contains("window.sessionStorage.setItem('appVersion','" + AppUtils.getAppVersionName() + "')"));
        // The imei value depends on the device, so only the start of its script is checked.
        assertTrue(SCRIPTS.toString(), SCRIPTS.stream().anyMatch(s -> s.startsWith("window.sessionStorage.setItem('imei','")));

        // a page of another site, reached by a link, gets no session
        SCRIPTS.clear();
        // Starting and finishing a page of another host must produce no script, so the token is
        // not handed to it.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://news.other.example/a.html", null);
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://news.other.example/a.html");
        assertTrue(SCRIPTS.toString(), SCRIPTS.isEmpty());
    }

    @Test
    public void theSelfTestListHasEveryQuestionnaireAndATapOpensItForAWoman() {
        MainActivity main = mainScreen("13800000022");
        Store.User user = server.store.user("13800000022");
        // Gender 2 is set on the server and the app's cached user is rebuilt from the server's
        // session, so the app sees the change without logging in again.
        user.info.addProperty("gender", 2);
        com.brimerio.jktc.utils.UserInfoHelper.getInstance().saveUserInfoCache(
                com.blankj.utilcode.util.GsonUtils.fromJson(server.store.session(user).toString(), com.brimerio.jktc.bean.UserInfoBean.class));
        tab(main, 0, IndexFragment.class).getView().findViewById(R.id.tv_own_test).performClick();
        SelfTestsActivity tests = follow(SelfTestsActivity.class);
        RecyclerView list = tests.findViewById(R.id.recyclerView);
        // Seven questionnaires; row 6, the last, is questionnaire 7, opened with sex=woman.
        waitUntil("the questionnaires", () -> list.getAdapter().getItemCount() == 7);
        anyWithText(row(list, 6), "脑卒中风险筛查");
        row(list, 6).performClick();
        assertEquals("https://health.example/v2.0/ques/index.html?id=7&age=0&height=170&weight=65&sex=woman&userid=" + user.id,
                nextStarted().getStringExtra("url"));
    }

    @Test
    public void aRecommendedQuestionnaireOpensTheSameWay() {
        Store.User user = loggedInUser("13800000023");
        JsonArray smoker = new JsonArray();
        JsonObject answer = new JsonObject();
        answer.addProperty("archivesAnsId", 102);
        smoker.add(answer);
        // The guide answers map step 1 to an answer with archivesAnsId 102; the recommendation
        // shown for it opens questionnaire 1 with the same query as the home list.
        user.<Integer, JsonArray>map("guide").put(1, smoker);
        RecommendActivity recommend = launch(RecommendActivity.class);
        RecyclerView pages = (RecyclerView) ((ViewPager2) recommend.findViewById(R.id.viewPager2)).getChildAt(0);
        waitUntil("the recommendations", () -> pages.getAdapter().getItemCount() > 0);
        row(pages, 0).performClick();
        assertEquals(QUESTIONNAIRE_1 + "&age=0&height=170&weight=65&sex=man&userid=" + user.id, nextStarted().getStringExtra("url"));
    }
}
