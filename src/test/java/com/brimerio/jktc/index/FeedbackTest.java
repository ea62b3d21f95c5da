/*
 * Drives the feedback screen, reached from the fourth tab of the main screen, and checks what the
 * stub server's store receives. Each test logs in its own phone number, so the stored feedback
 * lists of the tests stay apart. feedbackScreen is the shared entry; the tests then fill the
 * content and phone fields, tap save and wait for the screen to finish before reading the store.
 * One test supplies a picture through the picker's result, one sends none, and one checks the
 * empty-content refusal and the length cap.
 */
package com.brimerio.jktc.index;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.user.Fragment.MineFragment;
import com.brimerio.jktc.module.user.activity.SuggestionFeedBackActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends IndexTestBase {
    /**
     * Opens the tab at index 3, taps its feedback row and returns the screen that tap started.
     */
    SuggestionFeedBackActivity feedbackScreen(String phone) {
        MainActivity main = mainScreen(phone);
        tab(main, 3, MineFragment.class).getView().findViewById(R.id.ly_feedback).performClick();
        return follow(SuggestionFeedBackActivity.class);
    }

    @Test
    public void feedbackWithAPictureIsSentWithTheUploadedPicture() throws Exception {
        SuggestionFeedBackActivity screen = feedbackScreen("13800000101");
        Store.User user = server.store.user("13800000101");
        RecyclerView pictures = screen.findViewById(R.id.recyclerView_img);
        // Tapping the first row's image must start a content picker, checked by the intent's
        // action.
        row(pictures, 0).findViewById(R.id.iv_img).performClick();
        Intent picker = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        // Writes a real 200 by 100 pixel PNG into the cache directory, so the app has actual bytes
        // to read and upload.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file back as the picker's OK result, as the system would after the user picks
        // it.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits for two entries with a non-null first one, so the path is read only after the
        // upload has put it at index 0.
        waitUntil("the uploaded picture", () -> HomePageTest.adapter(pictures).getData().size() == 2
                && HomePageTest.adapter(pictures).getData().get(0) != null);
        String path = (String) HomePageTest.adapter(pictures).getData().get(0);
        // The path the list holds must be a key in the server's files, the name under which the
        // upload was stored.
        assertTrue(server.store.files.containsKey(path));

        ((EditText) screen.findViewById(R.id.edt_content)).setText("血压曲线希望能按周查看");
        ((EditText) screen.findViewById(R.id.edt_phone)).setText("13800000101");
        screen.findViewById(R.id.tv_save).performClick();
        // The screen finishing marks the submit as answered; only after that do the toast and the
        // stored feedback exist.
        waitUntil("the feedback to be sent", screen::isFinishing);
        assertEquals("提交成功，感谢您的反馈！", lastToast());
        List<Map<String, Object>> sent = user.list("feedback");
        assertEquals(1, sent.size());
        assertEquals("血压曲线希望能按周查看", sent.get(0).get("content"));
        // The imgUrl sent equals the single uploaded path, and tel carries the phone field's text.
        assertEquals(path, sent.get(0).get("imgUrl"));
        assertEquals("13800000101", sent.get(0).get("tel"));
    }

    @Test
    public void feedbackWithoutPicturesSendsNoPictureList() {
        SuggestionFeedBackActivity screen = feedbackScreen("13800000102");
        ((EditText) screen.findViewById(R.id.edt_content)).setText("很好用");
        screen.findViewById(R.id.tv_save).performClick();
        waitUntil("the feedback to be sent", screen::isFinishing);
        List<Map<String, Object>> sent = server.store.user("13800000102").list("feedback");
        // With no picture chosen, the stored feedback has no imgUrl value, so the map lookup gives
        // null.
        assertNull(sent.get(0).get("imgUrl"));
    }

    @Test
    public void feedbackNeedsContentAndTakesAtMost800Characters() {
        SuggestionFeedBackActivity screen = feedbackScreen("13800000103");
        // Saving with empty content must show a toast and store nothing.
        screen.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入反馈内容", lastToast());
        assertTrue(server.store.user("13800000103").list("feedback").isEmpty());

        EditText content = screen.findViewById(R.id.edt_content);
        StringBuilder text = new StringBuilder();
        // Fills exactly 800 characters; appending one more must leave the length at 800 (800 + 1 →
        // 800), so the field caps input at 800.
        for (int i = 0; i < 800; i++) text.append('字');
        content.setText(text);
        content.append("多");
        assertEquals(800, content.getText().length());
    }
}
