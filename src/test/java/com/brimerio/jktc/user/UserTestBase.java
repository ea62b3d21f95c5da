package com.brimerio.jktc.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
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
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertNotNull;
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

    /** A family member kept on the server for the user, as user/familyAndFriendAdd keeps one. */
    protected JsonObject familyMember(Store.User u, String name, String phone) {
        JsonObject m = new JsonObject();
        m.addProperty("familyAndFriendId", String.valueOf(server.store.newId()));
        m.addProperty("aimUserId", String.valueOf(server.store.newId()));
        m.addProperty("nameRemark", name);
        m.addProperty("phone", phone);
        m.addProperty("birthday", "1960-01-01");
        m.addProperty("age", 60);
        m.addProperty("gender", 0);
        m.addProperty("height", 160);
        m.addProperty("weight", 55);
        u.<JsonObject>list("family").add(m);
        return m;
    }

    protected UserInfoBean cachedUser() {
        return UserInfoHelper.getInstance().getUserInfo();
    }

    /** Hands the result of a screen the app started for a result back to the screen that started it. */
    protected void returnResult(Activity parent, Activity child) {
        waitUntil(child.getClass().getSimpleName() + " to finish", child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The next intent the app started (for screens that are not the app's own). */
    protected Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the last toast (utilcode's toasts carry it in their own view). */
    protected String lastToast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            List<TextView> texts = all(toast.getView(), TextView.class);
            if (!texts.isEmpty()) return texts.get(0).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first view under root whose text is the given text. */
    protected static TextView withText(View root, String text) {
        for (View v : all(root, TextView.class)) {
            if (v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        }
        throw new AssertionError("no view shows \"" + text + "\"");
    }

    /** Taps the list row that shows the given text. */
    protected static void tapRow(View root, String text) {
        View v = withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> List<V> all(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        if (type.isInstance(root)) out.add((V) root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(all(g.getChildAt(i), type));
        }
        return out;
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

    /** The view of a dialog fragment shown with the given tag. */
    protected View dialogFragment(FragmentActivity activity, String tag) {
        idle();
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("dialog " + tag + " is shown", f);
        return f.getDialog() != null ? f.getDialog().getWindow().getDecorView() : f.getView();
    }

    /** The row view of a list at an adapter position, once it is laid out. */
    protected View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder[] h = new RecyclerView.ViewHolder[1];
        waitUntil("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return (h[0] = list.findViewHolderForAdapterPosition(position)) != null;
        });
        return h[0].itemView;
    }
}
