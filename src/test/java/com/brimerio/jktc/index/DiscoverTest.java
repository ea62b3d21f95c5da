/*
 * Covers sharing from web pages: the Discover tab's page, an article it links to, and the app
 * itself from the Mine tab. An article link followed by the page starts its own WebActivity. That
 * screen's share dialog copies a rewritten link to the clipboard, and it still works after the
 * screen is recreated. The static helpers clipboard() and request() are used here and by other
 * tests.
 */
package com.brimerio.jktc.index;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.main.fragment.DiscoverFragment;
import com.brimerio.jktc.module.user.Fragment.MineFragment;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DiscoverTest extends IndexTestBase {
    /**
     * When copied, this link keeps detailId but its plat parameter becomes share, and the
     * article's title text is put in front of it.
     */
    static final String ARTICLE = "https://health.example/2019-nCov/detail.html?plat=emyhealth&detailId=101";

    @Test
    public void theDiscoverPageOpensAnArticleWhoseLinkCanBeSharedAndCopied() {
        MainActivity main = mainScreen("13800000041");
        DiscoverFragment discover = tab(main, 2, DiscoverFragment.class);
        // webIn() is null until the page's WebView exists, so the wait also covers the fragment
        // not being laid out yet.
        waitUntil("the discover page", () -> webIn(discover) != null
                && "https://health.example/2019-nCov/?plat=emyhealth".equals(loadedUrl(webIn(discover))));
        WebView web = webIn(discover);
        assertEquals(View.VISIBLE, ((TitleBar) discover.getView().findViewById(R.id.titlebar)).getRightView().getVisibility());

        // the page follows a link to an article: it opens in its own web screen
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(ARTICLE));
        Intent open = nextStarted();
        assertEquals(ARTICLE, open.getStringExtra("url"));
        WebActivity article = launch(open);
        assertEquals(ARTICLE, loadedUrl(webView(article)));
        // The share icon shows only once the article's share data has arrived.
        waitUntil("the article's share data", () -> article.findViewById(R.id.iv_share).getVisibility() == View.VISIBLE);

        article.findViewById(R.id.iv_share).performClick();
        RecyclerView targets = dialogFragment(article, article.getSupportFragmentManager(), "ShareDialog").findViewById(R.id.recyclerView);
        // Row 1 must be the copy-link row before it is tapped.
        anyWithText(row(targets, 1), "复制链接");
        row(targets, 1).performClick();
        assertEquals("少盐少油，多吃蔬果https://health.example/2019-nCov/detail.html?detailId=101&plat=share", clipboard());
        assertEquals("已复制", lastToast());

        row(targets, 0).performClick(); // 短信
        // One second of looper time lets the short-message target's work post its toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("ShortMessage", lastToast());

        // rebuilt with its screen, the dialog still has the article to share
        WebActivity rebuilt = (WebActivity) screens.get(screens.size() - 1).recreate().get();
        row(dialogFragment(rebuilt, rebuilt.getSupportFragmentManager(), "ShareDialog").findViewById(R.id.recyclerView), 1).performClick();
        assertEquals("已复制", lastToast());
    }

    @Test
    public void theAppItselfIsSharedFromTheMineTab() {
        MainActivity main = mainScreen("13800000042");
        MineFragment mine = tab(main, 3, MineFragment.class);
        mine.getView().findViewById(R.id.ly_share).performClick();
        // On the Mine tab the dialog belongs to the fragment's child manager, not the activity's.
        RecyclerView targets = dialogFragment(main, mine.getChildFragmentManager(), "ShareDialog").findViewById(R.id.recyclerView);
        row(targets, 1).performClick();
        // The copy is the app's description followed directly by its download link.
        assertEquals("获取和记录健康数据并生成健康报告，科学引导用户改善生活习惯，完成自我健康管理https://download.healthapp.example", clipboard());
    }

    WebView webIn(DiscoverFragment f) {
        // Returns the first WebView in the fragment's tree, or null if there is none yet.
        java.util.List<WebView> views = all(f.getView(), WebView.class);
        return views.isEmpty() ? null : views.get(0);
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Throws if nothing has been copied yet, because the primary clip is then null.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static WebResourceRequest request(String url) {
        // A minimal request: a user-gestured, non-redirect main-frame GET with no headers, enough
        // for shouldOverrideUrlLoading.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }
}
