package com.brimerio.jktc.index;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.AppTest;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.SplashActivity;
import com.google.android.material.tabs.TabLayout;
import com.brimerio.jktc.R;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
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
        launch(SplashActivity.class);
        return follow(MainActivity.class);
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

    /** The next screen the app started. */
    protected Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil("a screen to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Nothing more was started. */
    protected void nothingStarted() {
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("nothing else started, but " + (next == null ? "" : next.getComponent()), next == null);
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

    /** The row view of a list at an adapter position, once it is laid out. */
    protected View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder[] h = new RecyclerView.ViewHolder[1];
        waitUntil("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return (h[0] = list.findViewHolderForAdapterPosition(position)) != null;
        });
        return h[0].itemView;
    }

    /** The first view under root whose text is the given text. */
    protected static TextView withText(View root, String text) {
        for (TextView v : all(root, TextView.class)) {
            if (text.contentEquals(v.getText())) return v;
        }
        throw new AssertionError("no view shows \"" + text + "\"");
    }

    /** The view of a dialog fragment shown with the given tag. */
    protected View dialogFragment(FragmentActivity activity, androidx.fragment.app.FragmentManager fm, String tag) {
        idle();
        DialogFragment f = (DialogFragment) fm.findFragmentByTag(tag);
        assertNotNull("dialog " + tag + " is shown", f);
        return f.getDialog() != null ? f.getDialog().getWindow().getDecorView() : f.getView();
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
