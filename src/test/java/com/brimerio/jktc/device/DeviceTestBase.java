package com.brimerio.jktc.device;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.AppTest;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.SplashActivity;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import stubserver.Store;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /** Starts the app as its user, who has answered its first permission request (storage, location) with yes. */
    protected void startApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        launch(SplashActivity.class);
        main = follow(MainActivity.class);
    }

    protected MainActivity main;

    /** A binding already kept on the server for the user, as device/bind keeps one. */
    protected void bound(Store.User u, long deviceId, String mac) {
        JsonObject b = new JsonObject();
        b.addProperty("mac", mac);
        u.<Long, JsonObject>map("devices").put(deviceId, b);
    }

    protected boolean isBound(Store.User u, long deviceId) {
        return u.<Long, JsonObject>map("devices").containsKey(deviceId);
    }

    protected String boundMac(Store.User u, long deviceId) {
        JsonObject b = u.<Long, JsonObject>map("devices").get(deviceId);
        return b == null ? null : b.get("mac").getAsString();
    }

    /** The phone with Bluetooth on, BLE supported, a location provider on and the permissions the user granted. */
    protected void radiosOnAndGranted(String... permissions) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static final String[] LOCATION_AND_BLE = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};

    /** Lets time pass on the main looper (timers, delayed device answers). */
    protected void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next intent the app started. */
    protected Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Hands the result of a screen started for a result back to the screen that started it. */
    protected void returnResult(Activity parent, Activity child) {
        waitUntil(child.getClass().getSimpleName() + " to finish", child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The view of the tips/confirm dialog (CircleDialog) on a screen. */
    protected View circleDialog(FragmentActivity activity) {
        idle();
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("circleDialog");
        assertNotNull("a dialog is shown", f);
        return f.getDialog().getWindow().getDecorView();
    }

    /** The first shown view under root whose text is the given text. */
    protected static TextView withText(View root, String text) {
        for (TextView v : all(root, TextView.class)) {
            if (v.isShown() && text.contentEquals(v.getText())) return v;
        }
        throw new AssertionError("no view shows \"" + text + "\"");
    }

    protected static boolean shows(View root, String text) {
        for (TextView v : all(root, TextView.class)) {
            if (v.isShown() && text.contentEquals(v.getText())) return true;
        }
        return false;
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
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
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
