/*
 * Tests a patient's follow-up visits in the recovery module. followUpList() signs the user up,
 * opens the follow-up list from tab 3 and waits for its three entries. The tests then read row
 * states, fill in a visit through its sub-forms with subForm(), send it, and check what the server
 * stored through followUps(). Each test logs in a different user.
 */
package com.brimerio.jktc.recovery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.recovery.activity.FollowHealthTargetActivity;
import com.brimerio.jktc.module.recovery.activity.FollowScoreTargetActivity;
import com.brimerio.jktc.module.recovery.activity.MineFollowUpActivity;
import com.brimerio.jktc.module.recovery.activity.MineFollowUpInfoV2Activity;
import com.brimerio.jktc.module.recovery.activity.MineHandleFollowUpV2Activity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.RecoveryApi;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FollowUpTest extends RecoveryTestBase {
    private MineFollowUpActivity followUpList(Store.User user) throws Exception {
        // The sign-up has to exist on the server before the list is opened, and the list loads
        // after the screen starts, hence the wait on the adapter's data.
        signedUpWith(user, 1);
        MineFollowUpActivity screen = openFromTab(3, R.id.tv_follow_up, MineFollowUpActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil("the follow-ups", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);
        return screen;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /** Opens a sub-form from the visit, fills it in with the given (field, value) pairs and brings its result back. */
    private void subForm(MineHandleFollowUpV2Activity visit, int entry, Object... fields) {
        // Lets pending work on the visit screen finish before the entry is tapped.
        idle();
        visit.findViewById(entry).performClick();
        // The entry starts its form for a result, and launch() builds that form from the started
        // intent.
        Intent started = nextStarted();
        Activity form = launch(started);
        // fields alternate a view id (an Integer) and its text (a String). For example, (et_nihss,
        // "4", et_mrs, "2") fills two fields.
        for (int i = 0; i < fields.length; i += 2) ((EditText) form.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        form.findViewById(R.id.tv_submit).performClick();
        // A finishing form means its input was accepted.
        assertTrue(form.isFinishing());
        // Activities built on their own pass no results to each other, so the form's result code
        // and intent are handed to the visit by hand.
        shadowOf(visit).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    @Test
    public void myFollowUpsAreListedByStateWithTheOnesToFillInFirst() throws Exception {
        MineFollowUpActivity screen = followUpList(loggedInUser("13800001231"));
        View first = row(list(screen), 0);
        // The first two rows are pending and the third is cancelled. Only pending rows show the
        // options button.
        assertEquals("待处理", text(first, R.id.tv_status));
        assertEquals("2025年06月10日", text(first, R.id.tv_time));
        assertEquals("王建国", text(first, R.id.tv_name));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_options).getVisibility());
        assertEquals("待处理", text(row(list(screen), 1), R.id.tv_status));
        assertEquals("已取消", text(row(list(screen), 2), R.id.tv_status));
        assertEquals(View.GONE, row(list(screen), 2).findViewById(R.id.tv_options).getVisibility());
    }

    @Test
    public void aFilledInVisitIsSentAndTheListShowsItWaitingForTheDoctor() throws Exception {
        Store.User user = loggedInUser("13800001232");
        MineFollowUpActivity screen = followUpList(user);
        // The options button of a pending row opens the visit form.
        row(list(screen), 0).findViewById(R.id.tv_options).performClick();
        Intent opened = nextStarted();
        MineHandleFollowUpV2Activity visit = launch(opened);

        subForm(visit, R.id.et_health, R.id.et_weight, "62.5", R.id.et_waistline, "86", R.id.et_pulse, "72",
                R.id.et_systolicPressure, "135", R.id.et_diastolicPressure, "85");
        // Each value is shown with its unit. The waistline 86 comes back as 86.0, while the pulse
        // and pressures stay whole numbers.
        assertEquals("体重62.5kg\n腰围86.0cm\n脉搏72次/分\n血压135/85mmHg", text(visit.getWindow().getDecorView(), R.id.et_health));
        subForm(visit, R.id.et_score, R.id.et_nihss, "4", R.id.et_mrs, "2");
        // Unlike the health summary, the score summary ends with a newline after its last line.
        assertEquals("NIHSS评分4\nmRS评分2\n", text(visit.getWindow().getDecorView(), R.id.et_score));
        ((EditText) visit.findViewById(R.id.et_other)).setText("晨起偶有头晕");
        idle();
        visit.findViewById(R.id.tv_submit).performClick();
        // The visit screen finishes only once the visit has been sent.
        waitUntil("the visit to be sent", visit::isFinishing);
        assertEquals("提交成功", lastToast());

        // The sent visit is picked from the user's follow-ups on the server by its date.
        JsonObject sent = followUps(user).stream().filter(f -> f.get("date").getAsString().equals("2025-06-10")).findFirst().get();
        assertEquals(RecoveryApi.WAITING_FOR_DOCTOR, sent.get("status").getAsInt());
        JsonObject answer = sent.getAsJsonObject("answer");
        assertEquals(62.5, answer.getAsJsonObject("healthTarget").get("weight").getAsDouble(), 0);
        assertEquals(135, answer.getAsJsonObject("healthTarget").get("systolicPressure").getAsInt());
        assertEquals(4, answer.getAsJsonObject("score").get("nihss").getAsInt());
        assertEquals("晨起偶有头晕", answer.get("other").getAsString());

        // Handing the visit's result to the list makes it load again. The sent visit, first
        // before, now sits in row 1 behind the remaining pending one, showing that it waits for
        // the doctor.
        shadowOf(screen).receiveResult(opened, shadowOf(visit).getResultCode(), shadowOf(visit).getResultIntent());
        waitUntil("the list again", () -> ((BaseQuickAdapter<?, ?>) list(screen).getAdapter()).getData().size() == 3);
        assertEquals("等待医师回复", text(row(list(screen), 1), R.id.tv_status));
    }

    @Test
    public void aVisitIsNotSentWithoutTheBasicIndicatorsAndTheirFormNeedsEveryValue() throws Exception {
        Store.User user = loggedInUser("13800001233");
        MineFollowUpActivity screen = followUpList(user);
        row(list(screen), 0).findViewById(R.id.tv_options).performClick();
        MineHandleFollowUpV2Activity visit = follow(MineHandleFollowUpV2Activity.class);
        // With no basic indicators, submitting only shows a toast, and the visit stays open.
        visit.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写基本指标", lastToast());
        assertFalse(visit.isFinishing());

        visit.findViewById(R.id.et_health).performClick();
        FollowHealthTargetActivity form = follow(FollowHealthTargetActivity.class);
        ((EditText) form.findViewById(R.id.et_weight)).setText("62.5");
        ((EditText) form.findViewById(R.id.et_waistline)).setText("86");
        // Two of the five values filled in keeps the form open with a toast. No follow-up on the
        // server gains an answer.
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写完整的基本指标", lastToast());
        assertFalse(form.isFinishing());
        for (JsonObject f : followUps(user)) assertFalse(f.has("answer"));
    }

    @Test
    public void aBloodValueOfOnlyAPointIsLeftOutOfTheBloodTests() throws Exception {
        MineFollowUpActivity screen = followUpList(loggedInUser("13800001235"));
        row(list(screen), 0).findViewById(R.id.tv_options).performClick();
        MineHandleFollowUpV2Activity visit = follow(MineHandleFollowUpV2Activity.class);
        // A glucose value of only "." is dropped, so the blood summary lists just LDL with its
        // unit.
        subForm(visit, R.id.et_bloodtest, R.id.et_bloodGlucose, ".", R.id.et_LDL, "3.1");
        assertEquals("LDL3.1mmol/L\n", text(visit.getWindow().getDecorView(), R.id.et_bloodtest));
    }

    @Test
    public void aFollowUpTheDoctorHasAnsweredShowsTheResultAndTheDoctorsAdvice() throws Exception {
        Store.User user = loggedInUser("13800001234");
        signedUpWith(user, 1);
        long id = followUps(user).get(1).get("followId").getAsLong();
        // The visit is answered through the server API rather than the screens. post() submits the
        // answer for the second follow-up, and RecoveryApi.reply adds the doctor's advice.
        post(user, "patientfollow/follow", "{\"followId\":" + id + ",\"paralysis\":\"偏瘫\","
                + "\"healthTarget\":{\"weight\":62.5,\"waistline\":86,\"pulse\":72,\"systolicPressure\":135,\"diastolicPressure\":85},"
                + "\"score\":{\"nihss\":4,\"mrs\":2}}");
        RecoveryApi.reply(user, id, "血压偏高，请按时服用降压药并低盐饮食");

        // The list is opened only after the reply, so it loads the answered state, with row 1
        // shown as done.
        MineFollowUpActivity screen = openFromTab(3, R.id.tv_follow_up, MineFollowUpActivity.class);
        View done = row(list(screen), 1);
        assertEquals("已完成", text(done, R.id.tv_status));
        done.findViewById(R.id.ll_item).performClick();
        MineFollowUpInfoV2Activity result = follow(MineFollowUpInfoV2Activity.class);
        View root = result.getWindow().getDecorView();
        // The result screen loads after it opens, so the patient's name is awaited before the
        // fields are read.
        waitUntil("the result", () -> "王建国".equals(text(root, R.id.tv_name)));
        assertEquals("62.5kg", text(root, R.id.tv_weight));
        assertEquals("135/85 mmHg", text(root, R.id.tv_blood));
        assertEquals("4分", text(root, R.id.tv_NIHSS));
        assertEquals("偏瘫", text(root, R.id.tv_paralysis));
        // No blood glucose was sent, so its field shows dashes before the unit.
        assertEquals("----mmol/L", text(root, R.id.tv_bolldglucose));
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_suggest).getVisibility());
        assertEquals("血压偏高，请按时服用降压药并低盐饮食", text(root, R.id.tv_suggest));
    }
}
