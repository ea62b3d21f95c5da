package com.brimerio.jktc.device;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.AppTest;
import com.brimerio.jktc.R;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

import stubserver.Store;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The device tests: a logged-in user, bindings kept on the server, the phone's radios, and finding views. */
abstract class DeviceTestBase extends AppTest {
    static final String PHONE = "13800000009";
    /** catalogue deviceIds of server/data/device.json (each the same as its type) */
    static final long WATCH = 2, OMRON_9200T = 4, OMRON_U32J = 5, TEMP = 6, ECG_V2 = 7, ECG_01 = 8;

    /** A logged-in user who has started the app (splash, then the main screen). */
    protected Store.User user() {
        Store.User u = loggedInUser(PHONE);
        startApp();
        return u;
    }

    protected boolean isBound(Store.User u, long deviceId) {
        return u.<Long, JsonObject>map("devices").containsKey(deviceId);
    }

    protected String boundMac(Store.User u, long deviceId) {
        JsonObject b = u.<Long, JsonObject>map("devices").get(deviceId);
        return b == null ? null : b.get("mac").getAsString();
    }

    static final String[] LOCATION_AND_BLE = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};

    /** The view of the tips/confirm dialog (CircleDialog) on a screen. */
    protected View circleDialog(FragmentActivity activity) {
        idle();
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("circleDialog");
        assertNotNull("a dialog is shown", f);
        return f.getDialog().getWindow().getDecorView();
    }

    /** Waits for the popup a binding ends in: the dialog that shows 提交成功 (the loading dialog before it shows too). */
    protected void successPopup() {
        waitUntil("the success popup", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && showsText(d.getWindow().getDecorView(), "提交成功");
        });
    }

    /** Lays out the list (R.id.recyclerView) of a screen and gives the row that shows the given text. */
    protected View row(Activity screen, String text) {
        return row(() -> screen.findViewById(R.id.recyclerView), text);
    }

    /** Lays out a list, once it is there, and gives the row that shows the given text. */
    protected View row(Supplier<RecyclerView> lists, String text) {
        View[] found = new View[1];
        waitUntil("a row showing " + text, () -> {
            RecyclerView list = lists.get();
            if (list == null || !list.isShown()) return false;
            layOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View r = list.getChildAt(i);
                for (TextView t : all(r, TextView.class)) if (text.contentEquals(t.getText())) return (found[0] = r) != null;
            }
            return false;
        });
        return found[0];
    }

    /** Picks the choice showing text in the RadioDialog a fragment of the screen has shown. */
    protected void chooseInRadioDialog(FragmentActivity screen, String text) {
        idle();
        DialogFragment[] d = new DialogFragment[1];
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            androidx.fragment.app.Fragment r = f.getChildFragmentManager().findFragmentByTag("RadioDialog");
            if (r != null) d[0] = (DialogFragment) r;
        }
        assertNotNull("a choice dialog is shown", d[0]);
        row(() -> d[0].getDialog().getWindow().getDecorView().findViewById(R.id.recyclerView), text).performClick();
        idle();
    }

    /** Opens the details of the device in the row showing name, from the device list. */
    protected <A extends Activity> A detailsOf(String name, Class<A> detailClass) {
        Activity list = launch(com.brimerio.jktc.module.health.activity.DevicesActivity.class);
        row(list, name).performClick();
        return follow(detailClass);
    }

    protected void assertStarted(Class<?> cls, Intent intent) {
        assertTrue("expected " + cls.getSimpleName() + " but got " + intent.getComponent(),
                intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName()));
    }
}
