package com.brimerio.jktc;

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
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.brimerio.biz.common.http.Url;
import com.brimerio.biz.common.utils.LiteOrmDBUtil;
import com.brimerio.biz.common.utils.RestartUtils;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.SplashActivity;
import com.brimerio.jktc.utils.UserInfoHelper;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as it starts from its manifest (SophixStubApplication, then MyApplication) against the stand-in
 * server, started in-process for each test; follows the screens the app starts, as a person going through them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class AppTest {
    protected StubServer server;
    protected final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /** The main screen startApp() reached. */
    protected MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start(0);
        Url.baseUrl = server.baseUrl();
        // statics outlive a test in the same JVM: the database of this test's fresh app, not the last one's
        LiteOrmDBUtil.liteOrm = null;
        LiteOrmDBUtil.createDb(RuntimeEnvironment.getApplication(), "jktcDB");
        // the status the splash sets in a process (a test may open a screen of a running app directly)
        RestartUtils.getInstance().setAppStatus(2);
    }

    @After
    public void stopServer() {
        // ButterKnife's debounce (static) is re-enabled by a task posted after each click: run it
        idle();
        for (ActivityController<? extends Activity> c : screens) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * A user whose profile is complete, logged in on the server, and the same session stored in the app as the app
     * stores it after a login (UserInfoHelper.saveUserInfoCache).
     */
    protected Store.User loggedInUser(String phone) {
        Store.User user = server.store.createUser(phone);
        user.info.addProperty("completeState", Store.STATE_COMPLETE);
        user.info.addProperty("birthday", "1980-05-01");
        user.info.addProperty("height", 170);
        user.info.addProperty("weight", 65);
        return loggedIn(user);
    }

    /** The user logs in: the server's login answer, stored in the app as the app stores it. */
    protected Store.User loggedIn(Store.User user) {
        server.store.login(user);
        UserInfoHelper.getInstance().saveUserInfoCache(
                GsonUtils.fromJson(server.store.session(user).toString(), UserInfoBean.class));
        return user;
    }

    /** A family member of the user, as the server keeps one added through the app (user/familyAndFriendAdd). */
    protected JsonObject familyMember(Store.User user, String name, String phone) {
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
        user.<JsonObject>list("family").add(m);
        return m;
    }

    /** An ECG test made for the person userId, as the server keeps it after the test's upload (POST ecg). */
    protected JsonObject ecgRecord(Store.User user, long userId, int type, String beginTime) {
        JsonObject r = new JsonObject();
        r.addProperty("ecgId", server.store.newId());
        r.addProperty("userId", userId);
        r.addProperty("mac", "C0:00:00:00:00:07");
        r.addProperty("type", type);
        r.addProperty("fileName", "ecg/1.dat");
        r.addProperty("beginTime", beginTime);
        r.addProperty("endTime", beginTime);
        user.<JsonObject>list("ecg").add(r);
        return r;
    }

    /** Launches a screen as the system would. */
    protected <A extends Activity> A launch(Class<A> cls) {
        return launch(new Intent(ApplicationProvider.getApplicationContext(), cls));
    }

    @SuppressWarnings("unchecked")
    protected <A extends Activity> A launch(Intent intent) {
        try {
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
            screens.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main thread. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work (network, timers) finish and its results reach the main thread. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the app to start a screen, and opens it. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A follow(Class<A> cls) {
        Intent[] next = new Intent[1];
        // (a permission request is no screen of the app's)
        waitUntil("a screen to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        assertTrue("expected " + cls.getSimpleName() + " but the app started " + next[0].getComponent(),
                next[0].getComponent().getClassName().equals(cls.getName()));
        return (A) launch(next[0]);
    }

    /** Starts the app from its splash, the start-up permissions (storage, location) granted, to the main screen. */
    protected MainActivity startApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        launch(SplashActivity.class);
        return main = follow(MainActivity.class);
    }

    /** The next screen the app started, without opening it. */
    protected Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil("a screen to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Hands the result of a screen started for a result back to the screen that started it. */
    protected void returnResult(Activity parent, Activity child) {
        waitUntil(child.getClass().getSimpleName() + " to finish", child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Runs the main looper's clock forward (timers, delayed device answers). */
    protected void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The phone with Bluetooth on, BLE supported, a location provider on and the permissions the user granted. */
    protected void radiosOnAndGranted(String... permissions) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** A device bound to the user on the server, as device/bind keeps it. */
    protected void bound(Store.User u, long deviceId, String mac) {
        JsonObject b = new JsonObject();
        b.addProperty("mac", mac);
        u.<Long, JsonObject>map("devices").put(deviceId, b);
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

    /** The view of a dialog fragment the screen shows with the given tag. */
    protected View dialogFragment(FragmentActivity activity, String tag) {
        return dialogFragment(activity, activity.getSupportFragmentManager(), tag);
    }

    /** The view of a dialog fragment shown with the given tag by the fragment manager fm. */
    protected View dialogFragment(FragmentActivity activity, FragmentManager fm, String tag) {
        idle();
        DialogFragment f = (DialogFragment) fm.findFragmentByTag(tag);
        assertNotNull("dialog " + tag + " is shown", f);
        return f.getDialog() != null ? f.getDialog().getWindow().getDecorView() : f.getView();
    }

    /** Measures and lays out a view (a list: so that its rows exist) on a 1080x4000 screen. */
    protected static void layOut(View v) {
        layOut(v, 1080, 4000);
    }

    /** Measures and lays out a view at exactly this size. */
    protected static void layOut(View v, int width, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
    }

    /** The row view of a list at an adapter position, once it is laid out. */
    protected View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder[] h = new RecyclerView.ViewHolder[1];
        waitUntil("row " + position, () -> {
            layOut(list);
            return (h[0] = list.findViewHolderForAdapterPosition(position)) != null;
        });
        return h[0].itemView;
    }

    /** The text of the TextView with the id under root. */
    protected static String text(View root, int id) {
        TextView v = root.findViewById(id);
        assertNotNull(v);
        return v.getText().toString();
    }

    /** The first shown view under root whose text is the given text, or null. */
    protected static TextView findText(View root, String text) {
        for (TextView v : all(root, TextView.class)) {
            if (v.isShown() && text.contentEquals(v.getText())) return v;
        }
        return null;
    }

    /** The first shown view under root whose text is the given text. */
    protected static TextView withText(View root, String text) {
        TextView v = findText(root, text);
        if (v == null) throw new AssertionError("no view shows \"" + text + "\"");
        return v;
    }

    /** The first view under root, shown or not, whose text is the given text. */
    protected static TextView anyWithText(View root, String text) {
        for (TextView v : all(root, TextView.class)) {
            if (text.contentEquals(v.getText())) return v;
        }
        throw new AssertionError("no view shows \"" + text + "\"");
    }

    /** Whether a shown view under root has the given text. */
    protected static boolean showsText(View root, String text) {
        return findText(root, text) != null;
    }

    /** Every view of the type under root (root first, then its children in order). */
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
}
