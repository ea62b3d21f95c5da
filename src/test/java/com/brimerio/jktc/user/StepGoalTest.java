/*
 * Starts the app, opens the step goal screen and turns the goal wheel. It then checks that the new
 * goal reaches the stub user's info, the MMKV key stepTarget and the cached user.
 */
package com.brimerio.jktc.user;

import android.widget.NumberPicker;

import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.activity.StepTargetActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** The daily step goal, picked from 2000..30000 and saved as updateType 5. */
public class StepGoalTest extends UserTestBase {
    @Test
    public void setsTheDailyStepGoal() {
        Store.User u = loggedIn();
        started();
        StepTargetActivity screen = launch(StepTargetActivity.class);
        SettingBar target = screen.findViewById(R.id.settingBar_target);
        assertEquals("8000", target.getRightView().getText().toString());

        target.performClick();
        NumberPicker wheel = all(pickerDialog(), NumberPicker.class).get(0);
        // The wheel runs from 2000 in steps of 1000, so the current 8000 sits at index 6 (2000 + 6
        // × 1000). Index 8 gives 10000.
        assertEquals(6, wheel.getValue());
        turn(wheel, 8);
        withText(pickerDialog(), "确定").performClick();

        waitUntil("the goal to be saved", () -> u.info.get("goalStep").getAsInt() == 10000);
        waitUntil("the goal to be kept", () -> MMKV.defaultMMKV().decodeInt("stepTarget") == 10000);
        assertEquals("10000", target.getRightView().getText().toString());
        assertEquals(10000, cachedUser().getGoalStep());
    }
}
