// Stand-in for the Youzan mall SDK's X5 YouzanBrowser (vendor AAR, not served; not rebuilt): only what this app calls.
// It is the served TBS WebView; the shop page's bridge is reduced to: a finished page sends the state event and, while
// no shop login has been synced, the auth event; sharePage() shares the current page.
package com.youzan.androidsdkx5;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;

import java.util.ArrayList;
import java.util.List;

public class YouzanBrowser extends WebView {
    private final List<AbsShareEvent> shareEvents = new ArrayList<>();
    private final List<AbsAuthEvent> authEvents = new ArrayList<>();
    private final List<AbsStateEvent> stateEvents = new ArrayList<>();
    private YouzanToken token;

    public YouzanBrowser(Context context) {
        super(context);
        setWebViewClient(new WebViewClient());
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient());
    }

    public YouzanBrowser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWebViewClient(new WebViewClient());
    }

    /** The app's client gets every call; page-finished also drives the shop events. */
    @Override
    public void setWebViewClient(final WebViewClient client) {
        if (client == null) {
            super.setWebViewClient(null);
            return;
        }
        super.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return client.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                client.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                client.onPageFinished(view, url);
                pageFinished();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                client.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    private void pageFinished() {
        for (AbsStateEvent e : new ArrayList<>(stateEvents)) e.call(getContext());
        if (token == null && YouzanSDK.getToken() == null) {
            for (AbsAuthEvent e : new ArrayList<>(authEvents)) e.call(getContext(), true);
        }
    }

    public void subscribe(AbsShareEvent event) { shareEvents.add(event); }

    public void subscribe(AbsAuthEvent event) { authEvents.add(event); }

    public void subscribe(AbsStateEvent event) { stateEvents.add(event); }

    /** Logs the user in on this browser. */
    public void sync(YouzanToken youzanToken) {
        token = youzanToken;
    }

    /** Shares the page shown now. */
    public void sharePage() {
        GoodsShareModel model = new GoodsShareModel(getTitle(), getTitle(), getUrl(), "");
        for (AbsShareEvent e : new ArrayList<>(shareEvents)) e.call(getContext(), model);
    }

    /** Goes back one page; false when this is the first page. */
    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }
}
