package com.brimerio.jktc.recovery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.AppTest;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.SplashActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

    /** The main screen of a logged-in user, reached from the app's start. */
    protected MainActivity mainScreen() {
        launch(SplashActivity.class);
        return follow(MainActivity.class);
    }

    /** Selects a tab of the main screen, clicks a view of its page and gives the screen that opens. */
    protected <A extends Activity> A openFromTab(int tab, int view, Class<A> screen) {
        MainActivity main = mainScreen();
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

    /** The next screen the app started. */
    protected Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil("a screen to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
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

    protected static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    /** The first view under root whose text is the given text. */
    protected static TextView withText(View root, String text) {
        for (TextView v : all(root, TextView.class)) {
            if (text.contentEquals(v.getText())) return v;
        }
        throw new AssertionError("no view shows \"" + text + "\"");
    }

    protected static String text(View root, int id) {
        TextView v = root.findViewById(id);
        assertNotNull(v);
        return v.getText().toString();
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
}
