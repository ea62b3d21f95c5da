// Stand-in for AgentWeb 4.x androidx (not served): only what this app calls.
package com.just.agentweb;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * Puts a WebView (the IWebLayout's one when given) into the parent view, with the clients,
 * settings and JavaScript interfaces from the builder.
 */
public class AgentWeb {
    private final WebView mWebView;

    private AgentWeb(AgentBuilder b) {
        Context context = b.mFragment.requireActivity();
        View content;
        if (b.mWebLayout != null) {
            mWebView = b.mWebLayout.getWebView();
            content = b.mWebLayout.getLayout();
        } else {
            mWebView = new WebView(context);
            content = mWebView;
        }
        FrameLayout frame = new FrameLayout(context);
        frame.addView(content, new FrameLayout.LayoutParams(-1, -1));
        WebChromeClient chrome = b.mChromeClient != null ? b.mChromeClient : new WebChromeClient();
        if (b.mIndicator) {
            // A plain horizontal ProgressBar stands in for AgentWeb's own drawn indicator. Its
            // height is 2 dp rounded to pixels: for example, density 3.0 gives (int)(6 + 0.5) = 6
            // px.
            ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            int h = (int) (2 * context.getResources().getDisplayMetrics().density + 0.5f);
            frame.addView(bar, new FrameLayout.LayoutParams(-1, h, Gravity.TOP));
            chrome.mIndicator = bar;
        }
        b.mParent.addView(frame, b.mLayoutParams);

        IAgentWebSettings settings = b.mSettings != null ? b.mSettings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
        if (settings instanceof AbsAgentWebSettings) ((AbsAgentWebSettings) settings).bindAgentWebSupport(this);
        settings.toSetting(mWebView);
        WebViewClient client = b.mViewClient != null ? b.mViewClient : new WebViewClient();
        // Only the stub's WebViewClient base reads this, and there ASK opens the other app at
        // once, just like DERECT, whereas AgentWeb asks the user first for ASK.
        if (b.mWays != null) client.mOpenOtherPageWays = b.mWays;
        mWebView.setWebViewClient(client);
        mWebView.setWebChromeClient(chrome);
        for (int i = 0; i < b.mJsNames.size(); i++) {
            mWebView.addJavascriptInterface(b.mJsObjects.get(i), b.mJsNames.get(i));
        }
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment);
    }

    public void clearWebCache() {
        mWebView.clearCache(true);
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return js -> {
            Runnable r = () -> mWebView.evaluateJavascript(js, null);
            if (Looper.myLooper() == Looper.getMainLooper()) r.run();
            else mWebView.post(r);
        };
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                if (!TextUtils.isEmpty(url)) mWebView.loadUrl(url);
            }

            @Override
            public void reload() {
                mWebView.reload();
            }
        };
    }

    public WebCreator getWebCreator() {
        return () -> mWebView;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                mWebView.onResume();
            }

            @Override
            public void onPause() {
                mWebView.onPause();
            }

            @Override
            public void onDestroy() {
                mWebView.stopLoading();
                if (mWebView.getParent() instanceof ViewGroup) ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                mWebView.removeAllViews();
                mWebView.destroy();
            }
        };
    }

    public static class AgentBuilder {
        private final Fragment mFragment;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mIndicator;
        private WebChromeClient mChromeClient;
        private WebViewClient mViewClient;
        private IAgentWebSettings mSettings;
        private IWebLayout mWebLayout;
        private DefaultWebClient.OpenOtherPageWays mWays;
        private final java.util.List<String> mJsNames = new java.util.ArrayList<>();
        private final java.util.List<Object> mJsObjects = new java.util.ArrayList<>();

        AgentBuilder(Fragment fragment) {
            mFragment = fragment;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            mParent = parent;
            mLayoutParams = lp;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            mIndicator = true;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            mChromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            mViewClient = client;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            mSettings = settings;
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout layout) {
            mWebLayout = layout;
            return this;
        }

        public AgentBuilder addJavascriptInterface(String name, Object object) {
            mJsNames.add(name);
            mJsObjects.add(object);
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            mWays = ways;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /** The built AgentWeb before its first page. */
    public static class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        /**
         * Does nothing in this stub, because the constructor has already set up the view,
         * settings, clients and interfaces. In AgentWeb this step runs that setup, and go() runs
         * it if it was skipped.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            mAgentWeb.getUrlLoader().loadUrl(url);
            return mAgentWeb;
        }
    }
}
