/*
 * Edits the profile field by field, checking the shown value, the stub server's user info and,
 * where it applies, the user cached in the app. Name, height and weight go through their own edit
 * screens via edit, whose result returnResult passes back to the profile. Sex uses a radio dialog,
 * birthday a picker with three wheels, and the avatar a file result answering an
 * ACTION_GET_CONTENT intent. Other tests rebuild the screen with the sex dialog open, and check
 * that refused values keep the edit screen open and leave the stored values unchanged.
 */
package com.brimerio.jktc.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.user.activity.UpdateHeightActivity;
import com.brimerio.jktc.module.user.activity.UpdateNameActivity;
import com.brimerio.jktc.module.user.activity.UpdateWeightActivity;
import com.brimerio.jktc.module.user.activity.UserInfoActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen, each field through its own screen or dialog, and the checks of the edit screens. */
public class ProfileTest extends UserTestBase {

    private static String right(Activity a, int bar) {
        // Reads the right-hand text of a SettingBar, where the profile shows each field's current
        // value.
        return ((SettingBar) a.findViewById(bar)).getRightView().getText().toString();
    }

    /** Opens an edit screen from the profile, types a value and confirms it. */
    private Activity edit(UserInfoActivity profile, int bar, Class<? extends Activity> screen, int field, String value) {
        profile.findViewById(bar).performClick();
        Activity edit = follow(screen);
        ((EditText) edit.findViewById(field)).setText(value);
        // Returns the edit screen without waiting for it to finish, so a caller can check that it
        // stayed open after a refused value.
        edit.findViewById(R.id.tv_confirm).performClick();
        return edit;
    }

    @Test
    public void editsTheProfile() throws Exception {
        Store.User u = loggedIn();
        UserInfoActivity profile = openFromMine(R.id.iv_head, UserInfoActivity.class);
        // The account starts at 170 cm and 65 kg. 65 / 1.7² ≈ 22.49, which shows as 22.5.
        assertEquals("22.5", right(profile, R.id.settingBar_BMI));

        returnResult(profile, edit(profile, R.id.settingBar_name, UpdateNameActivity.class, R.id.edt_name, "李四"));
        assertEquals("李四", right(profile, R.id.settingBar_name));
        assertEquals("李四", u.info.get("userName").getAsString());

        returnResult(profile, edit(profile, R.id.settingBar_height, UpdateHeightActivity.class, R.id.edt_height, "180"));
        returnResult(profile, edit(profile, R.id.settingBar_weight, UpdateWeightActivity.class, R.id.edt_weight, "81"));
        assertEquals("180cm", right(profile, R.id.settingBar_height));
        assertEquals("81kg", right(profile, R.id.settingBar_weight));
        // The BMI is recomputed from the new values: 81 / 1.8² = 25.0.
        assertEquals("25.0", right(profile, R.id.settingBar_BMI));
        assertEquals(180, u.info.get("height").getAsInt());
        assertEquals(81, u.info.get("weight").getAsInt());

        profile.findViewById(R.id.settingBar_sex).performClick();
        tapRow(dialogFragment(profile, "RadioDialog"), "女");
        waitUntil("the sex to be saved", () -> u.info.get("gender").getAsInt() == 0);
        waitUntil("the sex to be shown", () -> right(profile, R.id.settingBar_sex).equals("女"));

        profile.findViewById(R.id.settingBar_birthday).performClick();
        List<NumberPicker> wheels = all(pickerDialog(), NumberPicker.class);
        turn(wheels.get(0), 1985);
        // The month wheel is zero-based here: value 2 is saved as month 03, so the date reads
        // 1985-03-15.
        turn(wheels.get(1), 2);
        turn(wheels.get(2), 15);
        withText(pickerDialog(), "确定").performClick();
        waitUntil("the birthday to be shown", () -> right(profile, R.id.settingBar_birthday).equals("1985-03-15"));
        assertEquals("1985-03-15", u.info.get("birthday").getAsString());
        assertEquals("1985-03-15", cachedUser().getBirthday());

        File photo = File.createTempFile("head", ".jpg");
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        Files.write(photo.toPath(), image);
        profile.findViewById(R.id.ly_head).performClick();
        Intent picker = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil("the avatar to be uploaded", () -> u.info.has("logo") && !u.info.get("logo").isJsonNull());
        String url = u.info.get("logo").getAsString();
        // The stored logo url starts with the stub server's base url. The rest is the key under
        // which the stub store kept the upload, whose bytes must equal the array written above.
        assertArrayEquals(image, server.store.files.get(url.substring(server.baseUrl().length())));
        waitUntil("the avatar to be kept in the app", () -> url.equals(cachedUser().getLogo()));
    }

    @Test
    public void theSexChoiceIsRebuiltWithTheScreen() {
        loggedIn();
        openFromMine(R.id.iv_head, UserInfoActivity.class).findViewById(R.id.settingBar_sex).performClick();
        idle();
        // Recreating the last opened controller rebuilds the profile screen. The dialog fragment
        // tagged RadioDialog must come back still offering 女.
        UserInfoActivity rebuilt = (UserInfoActivity) screens.get(screens.size() - 1).recreate().get();
        anyWithText(dialogFragment(rebuilt, "RadioDialog"), "女");
    }

    @Test
    public void aHeightOutside30To255IsRefused() {
        Store.User u = loggedIn();
        UserInfoActivity profile = openFromMine(R.id.iv_head, UserInfoActivity.class);
        // 29 is just under the lower bound of 30, and 256 below is just over 255. Both get the
        // same toast.
        Activity edit = edit(profile, R.id.settingBar_height, UpdateHeightActivity.class, R.id.edt_height, "29");
        assertEquals("请输入正确的身高", lastToast());
        ((EditText) edit.findViewById(R.id.edt_height)).setText("256");
        edit.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入正确的身高", lastToast());
        assertFalse(edit.isFinishing());
        // The stored height stays at the account's starting 170.
        assertEquals(170, u.info.get("height").getAsInt());
    }

    @Test
    public void anEmptyNameIsRefused() {
        Store.User u = loggedIn();
        UserInfoActivity profile = openFromMine(R.id.iv_head, UserInfoActivity.class);
        Activity edit = edit(profile, R.id.settingBar_name, UpdateNameActivity.class, R.id.edt_name, "");
        // For an empty name the confirm button is disabled, and the toast asks for a name.
        assertFalse(edit.findViewById(R.id.tv_confirm).isEnabled());
        assertEquals("请输入名字", lastToast());
        assertFalse(edit.isFinishing());
        assertEquals("用户8000", u.info.get("userName").getAsString());
    }
}
