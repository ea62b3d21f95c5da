/*
 * Checks the stroke record screen, reached either from a doctor's profile as a sign-up or from the
 * fourth tab as the user's own condition. choose opens one of the screen's pick lists as a popup,
 * ticks values and confirms; lastPopupOrNull lets it wait for a new popup rather than one still
 * showing. pickPictures answers the screen's content picker with freshly written PNG files and
 * waits for that many more tiles. recordForFirstDoctor goes from login through the first doctor's
 * profile to the record screen, handing back the user and the starting intent through one-element
 * arrays.
 */
package com.brimerio.jktc.recovery;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brimerio.biz.common.widget.flowlayout.TagView;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.recovery.activity.PatientInfoConfrimActivity;
import com.brimerio.jktc.module.recovery.activity.PatientRecordAdd;
import com.brimerio.jktc.module.recovery.activity.SpecialInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StrokeRecordTest extends RecoveryTestBase {
    /** Opens one of the six lists, ticks the given values and confirms. */
    private void choose(PatientRecordAdd screen, int field, String... values) {
        // Taken before the click so the wait can tell the new list from a popup an earlier call
        // left showing; a bare non-null check would pass at once.
        View before = lastPopupOrNull();
        screen.findViewById(field).performClick();
        waitUntil("the list", () -> lastPopupOrNull() != before && lastPopupOrNull() != null);
        View list = popup();
        // The click goes to the text's parent, the tappable tag that holds the checked state.
        for (String v : values) ((View) anyWithText(list, v).getParent()).performClick();
        list.findViewById(R.id.tv_submit).performClick();
    }

    private View lastPopupOrNull() {
        idle();
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup that is no longer showing counts as none, so a list closed by its confirm button
        // is not taken for an open one.
        return p == null || !p.isShowing() ? null : p.getContentView();
    }

    /** Picks pictures in the picker the screen opens, and waits for them to be uploaded and shown. */
    private void pickPictures(PatientRecordAdd screen, int count) throws Exception {
        ViewGroup tiles = screen.findViewById(R.id.recyclerView_img);
        // Counted first so the wait expects exactly count more children, and so file names differ
        // from one call to the next.
        int shown = tiles.getChildCount();
        // the add tile's image (each picture tile has one with the same id)
        screen.findViewById(R.id.img_add).findViewById(R.id.iv_img).performClick();
        Intent picker = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ct" + shown + "_" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // Each file holds a real 120 by 90 PNG for the screen to read and upload.
                Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The first URI creates the ClipData and the rest are added as items, so one result
            // carries every picture; with count 0 the clip stays null.
            if (clip == null) clip = ClipData.newRawUri("", Uri.fromFile(photo));
            else clip.addItem(new ClipData.Item(Uri.fromFile(photo)));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // Delivers the picker's result to the screen under the intent it started, as a user's pick
        // would.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, result);
        waitUntil("the uploaded pictures", () -> tiles.getChildCount() == shown + count);
    }

    private PatientRecordAdd recordForFirstDoctor(Store.User[] user, String phone, Intent[] started) {
        user[0] = loggedInUser(phone);
        SpecialInfoActivity list = openFromTab(0, R.id.img_special_info, SpecialInfoActivity.class);
        LinearLayout rows = list.findViewById(R.id.recyclerView);
        waitUntil("the doctors", () -> rows.getChildCount() == 12);
        rows.getChildAt(0).performClick();
        PatientInfoConfrimActivity profile = follow(PatientInfoConfrimActivity.class);
        // The profile's confirm button starts the record screen; its intent is kept so the
        // record's result can be handed back to the profile later.
        profile.findViewById(R.id.tv_confirm).performClick();
        started[0] = nextStarted();
        return launch(started[0]);
    }

    @Test
    public void theStrokeRecordWithPicturesSignsTheUserUpWithTheDoctorWhoOpensTheFollowUps() throws Exception {
        Store.User[] user = new Store.User[1];
        Intent[] started = new Intent[1];
        PatientRecordAdd screen = recordForFirstDoctor(user, "13800001211", started);
        // The screen opened just before the record screen is the profile that started it.
        PatientInfoConfrimActivity profile = (PatientInfoConfrimActivity) screens.get(screens.size() - 2).get();
        // ll_tag shows when the record is made for a doctor; the own-condition test expects it
        // gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_tag).getVisibility());

        choose(screen, R.id.fl_stroketype, "缺血性脑卒中");
        choose(screen, R.id.fl_strokesite, "左侧大脑半球");
        choose(screen, R.id.fl_currentSymptoms, "肢体无力", "言语不清");
        choose(screen, R.id.fl_complication, "无");
        choose(screen, R.id.fl_newstroke, "首次发病");
        choose(screen, R.id.fl_medicalhistory, "高血压", "糖尿病");
        // Several ticks are joined with 、 in the order they were tapped, and the server receives
        // the same string.
        assertEquals("肢体无力、言语不清", text(screen.getWindow().getDecorView(), R.id.tv_currentSymptoms));
        pickPictures(screen, 2);

        screen.findViewById(R.id.tv_submit).performClick();
        // Waiting for the screen to finish also waits for the send, so the server's state can be
        // read right after.
        waitUntil("the record to be sent", screen::isFinishing);
        assertEquals("提交成功", lastToast());
        JsonObject record = (JsonObject) user[0].state.get("stroke");
        assertEquals("缺血性脑卒中", record.get("strokeType").getAsString());
        assertEquals("高血压、糖尿病", record.get("medicalHistory").getAsString());
        assertEquals(2, record.getAsJsonArray("picture").size());
        assertTrue(server.store.files.containsKey(record.getAsJsonArray("picture").get(0).getAsString()));
        assertEquals(List.of(1L), user[0].list("doctors"));
        // doctor 1 opens three follow-ups: two to fill in and one already cancelled
        assertEquals(3, followUps(user[0]).size());

        // Hands the result the record screen set back to the profile, which then swaps the sign-up
        // section for fl_show.
        shadowOf(profile).receiveResult(started[0], shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(View.GONE, profile.findViewById(R.id.fl_confirm).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.fl_show).getVisibility());
    }

    @Test
    public void everyListMustBeChosenBeforeTheRecordIsSent() {
        Store.User[] user = new Store.User[1];
        PatientRecordAdd screen = recordForFirstDoctor(user, "13800001212", new Intent[1]);
        // With nothing chosen, the toast names the first list, stroke type; after two lists are
        // chosen, it names the next missing one, symptoms.
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择脑卒中类型", lastToast());
        choose(screen, R.id.fl_stroketype, "出血性脑卒中");
        choose(screen, R.id.fl_strokesite, "脑干");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择目前症状", lastToast());
        // The screen stays open, and the server has neither a record nor a doctor for the user.
        assertFalse(screen.isFinishing());
        assertNull(user[0].state.get("stroke"));
        assertTrue(user[0].list("doctors").isEmpty());
    }

    @Test
    public void atMostNinePicturesCanBeAddedAndRemovingOneAllowsAnotherAgain() throws Exception {
        Store.User[] user = new Store.User[1];
        PatientRecordAdd screen = recordForFirstDoctor(user, "13800001213", new Intent[1]);
        View add = screen.findViewById(R.id.img_add);
        pickPictures(screen, 4);
        // Four pictures leave the add tile visible; five more reach nine and turn it INVISIBLE,
        // not GONE.
        assertEquals(View.VISIBLE, add.getVisibility());
        pickPictures(screen, 5);
        assertEquals(View.INVISIBLE, add.getVisibility());

        ViewGroup tiles = screen.findViewById(R.id.recyclerView_img);
        tiles.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals(9, tiles.getChildCount());
        assertEquals(View.VISIBLE, add.getVisibility());
    }

    @Test
    public void myConditionShowsTheStoredRecordWithItsChoicesTickedAndSavesItWithoutADoctor() throws Exception {
        Store.User user = loggedInUser("13800001214");
        // A record posted without doctorId is stored for the user with no sign-up.
        post(user, "patient/confirm", "{\"strokeType\":\"缺血性脑卒中\",\"strokeSite\":\"左侧大脑半球\",\"currentSymptoms\":\"肢体无力、言语不清\","
                + "\"complication\":\"无\",\"newStroke\":\"首次发病\",\"medicalHistory\":\"高血压\",\"picture\":[]}");
        PatientRecordAdd screen = openFromTab(3, R.id.tv_lllness, PatientRecordAdd.class);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_tag).getVisibility());
        assertTrue(screen.findViewById(R.id.fl_currentSymptoms).isShown());
        // The stored record arrives from the server after the screen opens, hence the wait.
        waitUntil("the stored record", () -> "肢体无力、言语不清".equals(text(screen.getWindow().getDecorView(), R.id.tv_currentSymptoms)));

        screen.findViewById(R.id.fl_currentSymptoms).performClick();
        waitUntil("the list", () -> lastPopupOrNull() != null);
        View list = popup();
        // The stored symptom string comes back as ticked tags; a symptom not in it stays unticked.
        assertTrue(((TagView) anyWithText(list, "肢体无力").getParent()).isChecked());
        assertTrue(((TagView) anyWithText(list, "言语不清").getParent()).isChecked());
        assertFalse(((TagView) anyWithText(list, "头晕").getParent()).isChecked());
        ((View) anyWithText(list, "头晕").getParent()).performClick();
        list.findViewById(R.id.tv_submit).performClick();

        screen.findViewById(R.id.tv_submit).performClick();
        waitUntil("the record to be saved", screen::isFinishing);
        JsonObject record = (JsonObject) user.state.get("stroke");
        assertEquals("肢体无力、言语不清、头晕", record.get("currentSymptoms").getAsString());
        assertTrue(user.list("doctors").isEmpty());
        assertTrue(followUps(user).isEmpty());
    }
}
