/*
 * Answers archive questionnaires end to end. list opens a category from the mine page. open finds
 * a sub-category by name in the adapter's data and taps its row. question finds a question row by
 * its topic, and choose and type answer it. Each test submits, hands the detail screen's result
 * back with returnResult, and waits for the list's summary text, while the stub user's archives
 * map shows what was saved. Row positions come from indexes into the adapter's data, so those
 * lookups rely on the data and the rows being in the same order.
 */
package com.brimerio.jktc.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.biz.common.widget.flowlayout.TagFlowLayout;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.ArchivesDetailBaseBean;
import com.brimerio.jktc.bean.ArchivesSubCategoryListBean;
import com.brimerio.jktc.module.user.activity.ArchivesAnswerDetailActivity;
import com.brimerio.jktc.module.user.activity.ArchivesListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The lifestyle and medical-history archives, answered question by question and shown back in the list. */
public class ArchivesTest extends UserTestBase {

    /** The archive list of a category, opened from the "mine" page. */
    private ArchivesListActivity list(int entry) {
        ArchivesListActivity screen = openFromMine(entry, ArchivesListActivity.class);
        // adapter is null until the list gets one, so the null check runs before getItemCount. The
        // wait ends once any sub-category is in.
        waitUntil("the sub-categories", () -> adapter(screen) != null && adapter(screen).getItemCount() > 0);
        return screen;
    }

    private static BaseQuickAdapter<?, ?> adapter(android.app.Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.lv_subcategory);
        // The cast assumes a BaseQuickAdapter. The same helper serves the detail screen, because
        // both screens use lv_subcategory as their list id.
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    /** Opens a sub-category and waits for its questions. */
    private ArchivesAnswerDetailActivity open(ArchivesListActivity screen, String name) {
        List<?> data = adapter(screen).getData();
        for (int i = 0; i < data.size(); i++) {
            // Names are compared exactly and the first match is opened. A name that is not in the
            // data fails the test.
            if (((ArchivesSubCategoryListBean) data.get(i)).getSubCategoryName().equals(name)) {
                row(screen.findViewById(R.id.lv_subcategory), i).performClick();
                ArchivesAnswerDetailActivity detail = follow(ArchivesAnswerDetailActivity.class);
                waitUntil("the questions", () -> adapter(detail).getItemCount() > 0);
                return detail;
            }
        }
        throw new AssertionError("no sub-category " + name);
    }

    /** The row of the question with that topic. */
    private View question(ArchivesAnswerDetailActivity detail, String topic) {
        List<?> data = adapter(detail).getData();
        for (int i = 0; i < data.size(); i++) {
            if (((ArchivesDetailBaseBean.question) data.get(i)).getTopic().equals(topic)) {
                return row(detail.findViewById(R.id.lv_subcategory), i);
            }
        }
        throw new AssertionError("no question " + topic);
    }

    private void choose(View question, String answer) {
        TagFlowLayout tags = question.findViewById(R.id.tag_flow_layout);
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Each tag's first TextView holds the answer text, and the tag itself is clicked. idle
            // lets the screen react, for example by adding follow-up questions, before the caller
            // checks the item count.
            if (all(tags.getChildAt(i), TextView.class).get(0).getText().toString().equals(answer)) {
                tags.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no answer " + answer);
    }

    private static void type(View question, String text) {
        ((EditText) question.findViewById(R.id.et_other)).setText(text);
    }

    private String summary(ArchivesListActivity screen, int position) {
        return ((TextView) row(screen.findViewById(R.id.lv_subcategory), position).findViewById(R.id.tv_archives)).getText().toString();
    }

    @Test
    public void fillsTheLifestyleArchive() {
        loggedIn();
        ArchivesListActivity screen = list(R.id.tv_archives_life);
        ArchivesAnswerDetailActivity detail = open(screen, "吸烟情况");
        // Before any answer only one question shows. Choosing 吸烟 adds two follow-up questions,
        // which makes 3.
        assertEquals(1, adapter(detail).getItemCount());

        choose(question(detail, "您是否吸烟？"), "吸烟");
        assertEquals(3, adapter(detail).getItemCount());
        choose(question(detail, "每天吸烟多少支？"), "10-20支");
        type(question(detail, "烟龄多少年？"), "12");
        detail.findViewById(R.id.tv_submit).performClick();

        returnResult(screen, detail);
        // The summary joins the answers in question order with full-width semicolons: the chosen
        // 吸烟, the chosen 10-20支, then the typed 12.
        waitUntil("the answers in the list", () -> summary(screen, 0).equals("吸烟；10-20支；12"));
    }

    @Test
    public void fillsTheMedicalHistoryWithAnOtherAnswer() {
        Store.User u = loggedIn();
        ArchivesListActivity screen = list(R.id.tv_archives_medical);
        ArchivesAnswerDetailActivity detail = open(screen, "慢性病史");
        View q = question(detail, "您患有哪些慢性病？");
        choose(q, "高血压");
        choose(q, "其他");
        // Choosing 其他 reveals the free-text field. In the summary its typed text takes the place
        // of 其他, joined to 高血压 with 、.
        assertEquals(View.VISIBLE, q.findViewById(R.id.et_other).getVisibility());
        type(q, "痛风");
        detail.findViewById(R.id.tv_submit).performClick();

        returnResult(screen, detail);
        waitUntil("the answers in the list", () -> summary(screen, 0).equals("高血压、痛风"));
        Map<Integer, ?> saved = u.map("archives");
        assertEquals(1, saved.size());

        ArchivesAnswerDetailActivity again = open(screen, "慢性病史");
        View shown = question(again, "您患有哪些慢性病？");
        assertEquals("痛风", ((EditText) shown.findViewById(R.id.et_other)).getText().toString());
        // Reopening shows the saved answer: the free text is back in its field, and both tags, 高血压
        // and 其他, are selected.
        assertEquals(2, ((TagFlowLayout) shown.findViewById(R.id.tag_flow_layout)).getSelectedList().size());
    }

    @Test
    public void anUnansweredQuestionIsRefused() {
        Store.User u = loggedIn();
        ArchivesListActivity screen = list(R.id.tv_archives_life);
        ArchivesAnswerDetailActivity detail = open(screen, "饮酒情况");
        detail.findViewById(R.id.tv_submit).performClick();
        assertEquals("请完善所有题目", lastToast());

        // the question under a chosen answer has to be answered too
        choose(question(detail, "您是否饮酒？"), "经常饮酒");
        assertEquals(2, adapter(detail).getItemCount());
        detail.findViewById(R.id.tv_submit).performClick();
        assertEquals("请完善所有题目", lastToast());
        // A refused submit leaves the screen open, and the stub user's archives stay empty.
        assertFalse(detail.isFinishing());
        assertTrue(u.<Integer, Object>map("archives").isEmpty());
    }
}
