package com.brimerio.jktc.index;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.brimerio.jktc.AppTest;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.brimerio.jktc.R;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home/web/messages tests: the main screen, the WebView a screen shows, lists, dialogs and toasts. */
@Config(shadows = IndexTestBase.RecordingWebView.class)
public abstract class IndexTestBase extends AppTest {
    /** Every script the app hands a WebView (Robolectric's own shadow keeps only the last one). */
    static final List<String> SCRIPTS = new ArrayList<>();

    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            SCRIPTS.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    /** The permissions the main screen asks for were granted before (the system's dialog is not the app's). */
    @Before
    public void grantedAndClear() {
        SCRIPTS.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The main screen of a logged-in user, reached from the app's start. */
    protected MainActivity mainScreen(String phone) {
        loggedInUser(phone);
        return startApp();
    }

    /** Selects a tab of the main screen and gives its fragment. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F tab(MainActivity main, int index, Class<F> cls) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.getTabAt(index).select();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (F) f;
        }
        throw new AssertionError("no " + cls.getSimpleName() + " on the main screen");
    }

    /** The WebView a screen shows, once its page was asked for. */
    protected WebView webView(Activity activity) {
        WebView[] w = new WebView[1];
        waitUntil("a web page", () -> {
            List<WebView> views = all(activity.getWindow().getDecorView(), WebView.class);
            return !views.isEmpty() && shadowOf(w[0] = views.get(0)).getLastLoadedUrl() != null;
        });
        return w[0];
    }

    protected static String loadedUrl(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Nothing more was started. */
    protected void nothingStarted() {
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("nothing else started, but " + (next == null ? "" : next.getComponent()), next == null);
    }

}
