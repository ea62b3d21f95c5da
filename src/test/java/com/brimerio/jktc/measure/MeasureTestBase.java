package com.brimerio.jktc.measure;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.AppTest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import cn.com.heaton.blelibrary.ble.Ble;
import stubserver.Store;

import static org.junit.Assert.assertTrue;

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
        radiosOnAndGranted(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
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
        startApp();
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

    /** What the screen shows, told when a wait times out. */
    protected java.util.function.Supplier<String> shown = () -> "";

    /** Runs the clock forward in small steps, letting the server's answers arrive, until the condition holds. */
    protected void runUntil(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + 20_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what + " " + shown.get(), System.nanoTime() < end);
            idleFor(100);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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
        layOut(list);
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

}
