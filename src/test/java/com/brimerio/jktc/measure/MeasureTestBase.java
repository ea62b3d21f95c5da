package com.brimerio.jktc.measure;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.AppTest;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.heaton.blelibrary.ble.Ble;
import stubserver.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The measurement tests: a phone ready to measure (Bluetooth on, BLE supported, location on, permissions granted),
 * devices bound on the server, the simulated devices of a test, and the clock of the main looper run forward.
 */
abstract class MeasureTestBase extends AppTest {
    static final String PHONE = "13800138000";
    /** the catalogue ids (server/data/device.json) of the ECG recorder (type 7) and the thermometer patch (type 6) */
    static final long ECG_V2 = 7, THERMOMETER = 6;

    @Before
    public void phoneReadyToMeasure() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void defaultDevices() {
        System.clearProperty("ble.data");
    }

    /**
     * A completed user logged in, and the app started from its splash to the main screen (screens opened before the
     * splash has run only relaunch the app).
     */
    protected Store.User user() {
        Store.User u = loggedInUser(PHONE);
        launch(SplashActivity.class);
        follow(MainActivity.class);
        return u;
    }

    /** This test's simulated devices (the form of stubs/ble/data/devices.json), loaded as the app loads them at start. */
    protected void devices(String json) {
        try {
            File f = File.createTempFile("devices", ".json");
            f.deleteOnExit();
            Files.write(f.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
            System.setProperty("ble.data", f.getPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        Ble.options().create(RuntimeEnvironment.getApplication());
    }

    /** A device bound to the user on the server, as device/bind keeps it. */
    protected void bound(Store.User u, long deviceId, String mac) {
        JsonObject b = new JsonObject();
        b.addProperty("mac", mac);
        u.<Long, JsonObject>map("devices").put(deviceId, b);
    }

    /** What the screen shows, told when a wait times out. */
    protected java.util.function.Supplier<String> shown = () -> "";

    /** Runs the main looper's clock forward (the simulated devices and timers run on it). */
    protected void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the clock forward in small steps, letting the server's answers arrive, until the condition holds. */
    protected void runUntil(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + 20_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what + " " + shown.get(), System.nanoTime() < end);
            run(100);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen the app started, without opening it. */
    protected Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil("a screen to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Hands the result of a screen started for a result back to its caller. */
    protected void returnResult(Activity parent, Activity child) {
        waitUntil(child.getClass().getSimpleName() + " to finish", child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The text of a view of the screen ("" while the screen shows its loading state instead of its content). */
    protected static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    /** The view of the dialog (a dialog fragment) that shows the text. */
    protected View dialogWith(FragmentActivity activity, String text) {
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof DialogFragment) || ((DialogFragment) f).getDialog() == null) continue;
            View root = ((DialogFragment) f).getDialog().getWindow().getDecorView();
            if (find(root, text) != null) return root;
        }
        return null;
    }

    /** Taps the view (a button) whose text is the text. */
    protected static void tap(View root, String text) {
        TextView v = null;
        for (TextView t : all(root, TextView.class)) if (text.contentEquals(t.getText())) v = t;
        assertTrue("no view shows \"" + text + "\"", v != null);
        v.performClick();
    }

    /** Taps the list row that shows the text (the list laid out first). */
    protected static void tapRow(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View v = find(list, text);
        assertTrue("no row shows \"" + text + "\"", v != null);
        while (v.getParent() != list) v = (View) v.getParent();
        v.performClick();
    }

    static TextView find(View root, String text) {
        for (TextView v : all(root, TextView.class)) {
            if (v.getText() != null && v.getText().toString().contains(text)) return v;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <V extends View> List<V> all(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        if (type.isInstance(root)) out.add((V) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }
}
