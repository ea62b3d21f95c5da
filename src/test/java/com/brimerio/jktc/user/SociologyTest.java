/*
 * Seeds a saved profession in the stub user's sociology map and opens the social information
 * screen from the mine page. It waits for the loaded answer to show, then picks a marital status
 * and checks that the new value is shown and saved beside the untouched profession.
 */
package com.brimerio.jktc.user;

import android.widget.NumberPicker;

import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.user.activity.ArchivesSociologyActivity;

import org.junit.Test;

import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** The social information, each field picked from its list and saved. */
public class SociologyTest extends UserTestBase {
    @Test
    public void fillsTheSocialInformation() {
        Store.User u = loggedIn();
        Map<String, String> saved = u.map("sociology");
        saved.put("profession", "教师");
        ArchivesSociologyActivity screen = openFromMine(R.id.tv_archives_sociology, ArchivesSociologyActivity.class);
        SettingBar profession = screen.findViewById(R.id.settingBar_profession);
        SettingBar marriage = screen.findViewById(R.id.settingBar_marriage);
        waitUntil("the saved answers", () -> profession.getRightView().getText().toString().equals("教师"));

        marriage.performClick();
        // Index 1 of the marriage picker's first wheel is 已婚.
        turn(all(pickerDialog(), NumberPicker.class).get(0), 1);
        withText(pickerDialog(), "确定").performClick();

        waitUntil("the choice to be shown", () -> marriage.getRightView().getText().toString().equals("已婚"));
        assertEquals("已婚", saved.get("marriage"));
        assertEquals("教师", saved.get("profession"));
    }
}
