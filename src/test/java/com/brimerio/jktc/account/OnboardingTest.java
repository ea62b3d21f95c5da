/*
 * Registers a new phone through the SMS screens, fills in the profile form and answers both
 * question sets, then checks what the server stores. fillProfile brings the app to the first set;
 * choose finds a question by its title text in the list and taps one answer tag under it. The
 * second test submits an unfinished set and expects a refusal with nothing saved.
 */
package com.brimerio.jktc.account;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.IndexBean;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.user.activity.ArchivesAnswerDetailActivity;
import com.brimerio.jktc.module.user.activity.RecommendActivity;
import com.brimerio.jktc.module.user.activity.WriteUserInfoActivity;
import com.brimerio.jktc.module.user.adapter.RecommendAdapter;
import com.brimerio.jktc.utils.UserInfoHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The profile form after registering, the two onboarding question sets, the recommended screenings. */
public class OnboardingTest extends AccountTestBase {
    @Test
    public void profileThenQuestionsThenRecommendations() {
        ArchivesAnswerDetailActivity life = fillProfile();
        choose(life, "您是否吸烟？", "吸烟");
        choose(life, "您每天吸烟多少支？", "20支以上");
        choose(life, "您是否饮酒？", "不饮酒");
        choose(life, "您的运动习惯", "每周3次及以上");
        choose(life, "您的睡眠情况（可多选）", "睡眠良好");
        click(life, R.id.tv_submit);

        // Submitting the first set opens the same activity again, now for the second set.
        ArchivesAnswerDetailActivity chronic = follow(ArchivesAnswerDetailActivity.class);
        choose(chronic, "您是否患有以下慢性病？（可多选）", "无");
        choose(chronic, "您的直系亲属是否患有以下疾病？（可多选）", "高血压");
        click(chronic, R.id.tv_submit);

        RecommendActivity recommend = follow(RecommendActivity.class);
        RecommendAdapter adapter = (RecommendAdapter) ((ViewPager2) view(recommend, R.id.viewPager2)).getAdapter();
        // The recommendations reach the adapter after the screen opens, so the test waits for a
        // non-empty list before reading it.
        waitUntil("the recommendations", () -> adapter.getData() != null && !adapter.getData().isEmpty());
        List<String> names = adapter.getData().stream().map(IndexBean.SelfListBean::getQuesName).collect(Collectors.toList());
        // Order matters: the hypertension risk assessment first, then the cardio-cerebrovascular
        // one.
        assertEquals(Arrays.asList("高血压风险评估", "心脑血管风险评估"), names);
        assertNotNull(findText(recommend, "高血压风险评估"));
        click(recommend, R.id.tv_start);
        started(MainActivity.class);

        Store.User u = server.store.user(PHONE);
        // These values come from fillProfile: the woman button gives gender 0, the date picker
        // confirmed untouched gives 1990-01-01, and 165 is the typed height.
        assertEquals(Store.STATE_COMPLETE, u.info.get("completeState").getAsString());
        assertEquals("1990-01-01", u.info.get("birthday").getAsString());
        assertEquals(0, u.info.get("gender").getAsInt());
        assertEquals(165, u.info.get("height").getAsInt());
        assertTrue(UserInfoHelper.getInstance().isCompleteRegist());
        Map<Integer, ?> answers = u.map("guide");
        // Seven keys, as many as the choose calls over both sets.
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4, 11, 5, 6)), answers.keySet());
    }

    @Test
    public void everyQuestionMustBeAnswered() {
        ArchivesAnswerDetailActivity life = fillProfile();
        choose(life, "您是否吸烟？", "不吸烟");
        click(life, R.id.tv_submit);
        waitForToast("请完善所有题目");
        // Only one question is answered, so the app refuses with "please complete all questions"
        // and the server's guide map stays empty.
        assertTrue(server.store.user(PHONE).map("guide").isEmpty());
    }

    /** Registers through the screens and fills in the profile form; gives the first question set. */
    private ArchivesAnswerDetailActivity fillProfile() {
        smsLogin(openLogin(), PHONE);
        WriteUserInfoActivity form = follow(WriteUserInfoActivity.class);
        click(form, R.id.tv_woman);
        click(form, R.id.tv_birthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirms the picker without changing it, so its default date is kept.
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        type(form, R.id.edt_height, "165");
        type(form, R.id.edt_weight, "55");
        click(form, R.id.tv_next);
        return follow(ArchivesAnswerDetailActivity.class);
    }

    /** Taps an answer's tag under the question with that topic. */
    private void choose(ArchivesAnswerDetailActivity a, String topic, String answer) {
        RecyclerView list = view(a, R.id.lv_subcategory);
        waitUntil("the questions", () -> list.getAdapter().getItemCount() > 1);
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            // A RecyclerView binds only rows near the screen, so every position up to the match is
            // scrolled into view and given time to lay out before its holder is looked up; a row
            // still unbound or without a title is skipped.
            list.scrollToPosition(pos);
            idleFor(50);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(pos);
            TextView title = row == null ? null : row.itemView.findViewById(R.id.tv_answer);
            if (title == null || !topic.contentEquals(title.getText())) continue;
            // The answer is matched by text inside the row's tag layout, and the click goes to the
            // parent view of that text.
            TextView tag = findText(row.itemView.findViewById(R.id.tag_flow_layout), answer);
            assertNotNull("no answer " + answer + " under " + topic, tag);
            ((View) tag.getParent()).performClick();
            idle();
            return;
        }
        // Reached only when no row's title equals the topic.
        fail("no question " + topic);
    }
}
