/*
 * Runs a task's work on a plain thread, then drains the main looper under Robolectric, so the
 * result it posted is delivered before the assertions run.
 */
package com.sina.weibo.sdk.a;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The task class nothing in the app starts: its work's result reaches onPostExecute on the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class TaskResultTest {
    @Test
    public void theResultOfTheWorkReachesOnPostExecuteAndTheTaskEnds() throws Exception {
        List<String> posted = new ArrayList<>();
        // The anonymous subclass returns "done" from n and records each value onPostExecute
        // receives, so posted shows how many deliveries came.
        c<Void, Void, String> task = new c<Void, Void, String>() {
            @Override
            protected String n() {
                return "done";
            }

            @Override
            protected void onPostExecute(String result) {
                posted.add(result);
            }
        };
        Thread worker = new Thread(task.O);
        worker.start();
        // join waits for the work to end, so the looper is drained only after that.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("done"), posted);
        assertEquals(c.b.X, task.M);
    }
}
