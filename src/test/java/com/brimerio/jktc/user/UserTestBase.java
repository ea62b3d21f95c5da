package com.brimerio.jktc.user;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.brimerio.jktc.AppTest;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.SplashActivity;
import com.brimerio.jktc.module.user.Fragment.MineFragment;
import com.google.android.material.tabs.TabLayout;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.utils.UserInfoHelper;

import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user-centre tests: a logged-in user, and finding and working the views of screens and dialogs. */
abstract class UserTestBase extends AppTest {
    static final String PHONE = "13800138000";

    /** A complete account (170 cm, 65 kg), logged in on the server and in the app. */
    protected Store.User loggedIn() {
        return loggedInUser(PHONE);
    }

    /** Starts the app from its splash with the user logged in, and gives the main screen. */
    protected MainActivity started() {
        launch(SplashActivity.class);
        return follow(MainActivity.class);
    }

    /** Goes from the start to the "mine" tab, clicks one of its entries and gives the screen it opens. */
    protected <A extends Activity> A openFromMine(int entry, Class<A> screen) {
        MainActivity main = started();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        View[] page = new View[1];
        waitUntil("the mine page", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) page[0] = f.getView();
            }
            return page[0] != null;
        });
        page[0].findViewById(entry).performClick();
        return follow(screen);
    }

    protected UserInfoBean cachedUser() {
        return UserInfoHelper.getInstance().getUserInfo();
    }

    /** Taps the list row that shows the given text. */
    protected static void tapRow(View root, String text) {
        View v = withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** The picker dialog last shown. */
    protected View pickerDialog() {
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("a picker is shown", d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** Turns a picker wheel to a value, as a swipe would. */
    protected static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        NumberPicker.OnValueChangeListener l = shadowOf(wheel).getOnValueChangeListener();
        if (l != null) l.onValueChange(wheel, old, value);
    }

}
