package com.brimerio.jktc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.brimerio.biz.common.http.Url;
import com.brimerio.biz.common.utils.LiteOrmDBUtil;
import com.brimerio.biz.common.utils.RestartUtils;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.utils.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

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
        server.store.login(user);
        UserInfoHelper.getInstance().saveUserInfoCache(
                GsonUtils.fromJson(server.store.session(user).toString(), UserInfoBean.class));
        return user;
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
}
