/*
 * Checks the version row of the fourth tab: it shows the app's version name after a fixed prefix,
 * and tapping the update check, with no newer version from the stub server, leaves the update dot
 * hidden.
 */
package com.brimerio.jktc.index;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.user.Fragment.MineFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UpdateCheckTest extends IndexTestBase {
    @Test
    public void checkingForAnUpdateFindsNoneAndShowsNoUpdateDot() {
        MainActivity main = mainScreen("13800000081");
        View root = tab(main, 3, MineFragment.class).getView();
        assertEquals("当前版本" + AppUtils.getAppVersionName(), ((TextView) root.findViewById(R.id.tv_version)).getText().toString());
        root.findViewById(R.id.ly_check_upate).performClick();
        // idle lets the check's response be handled before the dot's visibility is read.
        idle();
        assertEquals(View.GONE, root.findViewById(R.id.view_update_hint).getVisibility());
    }
}
