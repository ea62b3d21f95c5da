package com.brimerio.jktc.recovery;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.brimerio.jktc.AppTest;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recovery tests: the main screen's entries, lists, popups, toasts, and a user's sign-ups made on the server. */
abstract class RecoveryTestBase extends AppTest {
    /** The permissions the main screen asks for were granted before (the system's dialog is not the app's). */
    @Before
    public void granted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Selects a tab of the main screen, clicks a view of its page and gives the screen that opens. */
    protected <A extends Activity> A openFromTab(int tab, int view, Class<A> screen) {
        MainActivity main = startApp();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        idle();
        View[] found = new View[1];
        waitUntil("the tab's page", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getView().findViewById(view) != null && f.isResumed()) found[0] = f.getView().findViewById(view);
            }
            return found[0] != null;
        });
        found[0].performClick();
        return follow(screen);
    }

    /** What the user's app would send to the server: a JSON POST with the user's token. */
    protected JsonObject post(Store.User user, String path, String json) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path).header("token", user.token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            JsonObject env = JsonParser.parseString(r.body().string()).getAsJsonObject();
            assertEquals(env.toString(), 200, env.get("code").getAsInt());
            return env;
        }
    }

    /** The user has sent the stroke record to a doctor (which opens the doctor's follow-ups). */
    protected void signedUpWith(Store.User user, long doctorId) throws Exception {
        post(user, "patient/confirm", "{\"doctorId\":" + doctorId + ",\"strokeType\":\"缺血性脑卒中\",\"strokeSite\":\"左侧大脑半球\","
                + "\"currentSymptoms\":\"肢体无力、言语不清\",\"complication\":\"无\",\"newStroke\":\"首次发病\",\"medicalHistory\":\"高血压\",\"picture\":[]}");
    }

    /** The follow-ups the server keeps for the user. */
    protected static List<JsonObject> followUps(Store.User user) {
        return user.list("followUps");
    }

    /** The content of the popup last shown. */
    protected View popup() {
        idle();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("a popup is shown", p != null && p.isShowing());
        return p.getContentView();
    }

}
