/*
 * Hosts one web page in an AgentWeb view inside ly_content and serves as the shared secondary web
 * page. newInstance stores the URL in the arguments, initView builds the AgentWeb with custom
 * settings, clients and a JavaScript bridge and starts loading that URL, and initEvent must run
 * after initView because it uses mSwipeRefreshLayout, which is taken from mWebLayout. Pages on the
 * app's own hosts get the login token, device id and app version written into sessionStorage.
 * Links to other URLs open in a new WebActivity, and H5Helper lets page scripts open native
 * screens. Pull-to-refresh reloads the page and is enabled only while the page is scrolled to the
 * top.
 */
package com.brimerio.jktc.module.main.fragment;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.brimerio.biz.common.base.BaseFragment;
import com.brimerio.biz.common.widget.RefreshWebView;
import com.brimerio.jktc.R;
import com.brimerio.jktc.common.FragmentKeyDown;
import com.brimerio.jktc.module.health.activity.DeviceTestGuideActivity;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.recovery.activity.HHVideoInfoActivity;
import com.brimerio.jktc.module.user.activity.SuggestionFeedBackActivity;
import com.brimerio.jktc.utils.UserInfoHelper;
import com.brimerio.jktc.widget.WebLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * 二级页面,公用webView
 */
public class BaseWebFragment extends BaseFragment implements FragmentKeyDown, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built in initView and null before it, which back() and the lifecycle methods check for.
     */
    AgentWeb mAgentWeb;
    /**
     * Parent view into which AgentWeb places its web layout; filled in by
     * BaseWebFragment_ViewBinding.
     */
    @BindView(R.id.ly_content)
    LinearLayout mLyContent;

    /**
     * Refresh layout that wraps the WebView; it comes from mWebLayout in initView, not from view
     * binding.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set by getWebLayout while the AgentWeb builder runs, so it is non-null once initView has
     * passed the builder chain.
     */
    WebLayout mWebLayout;
    /**
     * Argument key under which newInstance stores the page URL and getUrl reads it.
     */
    public static final String KEY_URL = "url";
    /** The hosts of the app's own pages. */
    private static final List<String> APP_HOSTS = Arrays.asList("health.example", "h5.app.example", "app.example",
            "portal.example", "report.example", "reports.example");



    /**
     * Keeps the URL in the fragment arguments rather than a field, so it is still there when the
     * fragment is re-created.
     */
    public static BaseWebFragment newInstance(String url) {
        BaseWebFragment fragment = new BaseWebFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        super.initView();


        // getWebLayout is called inside this chain, which sets mWebLayout before the cast below
        // reads it; LayoutParams(-1, -1) means match parent in both directions, DISALLOW stops
        // links from opening other apps, and the bridge is reachable from page scripts as
        // window.android.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLyContent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setAgentWebWebSettings(getSettings())
                .setWebLayout(getWebLayout())//WebLayout
                .addJavascriptInterface("android", new H5Helper())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
                .createAgentWeb()
                .ready()
                .go(getUrl())
        ;
        // Clears AgentWeb's web cache each time the view is set up, after the first load has been
        // requested.
        mAgentWeb.clearWebCache();
        //能下拉刷新
        mSwipeRefreshLayout = (SwipeRefreshLayout) mWebLayout.getLayout();
        // A URL containing "ecg.html" never gets pull-to-refresh; the scroll listener in initEvent
        // keeps the same rule.
        if (getUrl() != null && getUrl().contains("ecg.html")) {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        ((RefreshWebView) mWebLayout.getWebView()).setOnScrollListener(new RefreshWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int t) {
                // Refresh is allowed only at scroll offset 0 and never on an ecg.html page; for
                // example, t = 0 on an ecg.html page still disables it.
                if (t == 0 && !(getUrl() != null && getUrl().contains("ecg.html"))) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }

            }
        });
        // onRefresh reloads the page, and the chrome client stops the spinner once progress
        // reaches 100.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Null when the fragment has no arguments or the URL key is absent.
     */
    private String getUrl() {
        if (getArguments() == null) {
            return null;
        }
        return getArguments().getString(KEY_URL);
    }


    /*
    设置AgentWeb内部设置
     */
    public IAgentWebSettings getSettings() {
        // Starts from AgentWeb's defaults; the wide viewport and overview mode fit the page to the
        // screen width, and JavaScript is turned on so H5Helper and the sessionStorage injections
        // can run.
        return new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }

            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                // super.toSetting applies the defaults first, so the three lines below override
                // them.
                IAgentWebSettings toSetting = super.toSetting(webView);
                toSetting.getWebSettings().setUseWideViewPort(true);
                toSetting.getWebSettings().setLoadWithOverviewMode(true);
                toSetting.getWebSettings().setJavaScriptEnabled(true);//启用JavaScript
                return toSetting;
            }
        };
    }




    /**
     * 拦截跳转，其他地址在新页面打开
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @TargetApi(22)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // A URL that differs from this fragment's own URL opens in a new WebActivity, and
            // returning true cancels the load here; when the top activity is already a
            // WebActivity, or the URL is this fragment's own, AgentWeb's default handling loads it
            // in place. Example: a tab shows page A and the user taps link B, which starts
            // WebActivity with B; further links inside that WebActivity then load in place.
            String url = request.getUrl().toString();
            if ( !getUrl().equals(url) &&
                    !ActivityUtils.getTopActivity().getClass().equals(WebActivity.class)) {
                //只能打开一个特地地址
                WebActivity.start(getContext(), url);

                LogUtils.e("执行了WebActivity.start" + ActivityUtils
                        .getTopActivity().getClass().getSimpleName());
                LogUtils.e("执行了WebActivity.start>>url" + url);
                LogUtils.e("执行了WebActivity.start>>getUrl" + getUrl());
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            // The three values go into sessionStorage only when the host is in APP_HOSTS and
            // isYouZanUrl is false; each value is inserted between single quotes in the script
            // text.
            if (!isYouZanUrl(url) && isAppUrl(url)) {
                mAgentWeb.getJsAccessEntrace().callJs("window.sessionStorage.setItem('token','" + UserInfoHelper.getInstance().getToken() + "')");
                mAgentWeb.getJsAccessEntrace().callJs("window.sessionStorage.setItem('imei','" + DeviceUtils.getUniqueDeviceId() + "')");
                mAgentWeb.getJsAccessEntrace().callJs("window.sessionStorage.setItem('appVersion','" + AppUtils.getAppVersionName() + "')");
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Repeats the same injection when loading finishes, under the same host rule as
            // onPageStarted.
            if (!isYouZanUrl(url) && isAppUrl(url)) {
                mAgentWeb.getJsAccessEntrace().callJs("window.sessionStorage.setItem('token','" + UserInfoHelper.getInstance().getToken() + "')");
                mAgentWeb.getJsAccessEntrace().callJs("window.sessionStorage.setItem('imei','" + DeviceUtils.getUniqueDeviceId() + "')");
                mAgentWeb.getJsAccessEntrace().callJs("window.sessionStorage.setItem('appVersion','" + AppUtils.getAppVersionName() + "')");
            }
        }


    };

    /**
     * 获取webLayout
     *
     * @return
     */
    protected IWebLayout getWebLayout() {
        // Makes a new WebLayout on each call and keeps it in mWebLayout; initView and initEvent
        // cast its layout and web view, so a subclass overriding this must still set the field.
        mWebLayout = new WebLayout(getContext());
        return mWebLayout;
    }

    class H5Helper {

        /**
         * Expects JSON with "schemeURL" and an optional "param" that is itself a JSON object
         * encoded as a string; a schemeURL that matches no case does nothing.
         */
        @JavascriptInterface
        public void openTargetPage(String json) {
            LogUtils.e("openTargetPage>" + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                String schemeURL = jsonObject.optString("schemeURL");
                String paramStr = jsonObject.optString("param");
                // optString gives "" for a missing key, so param is then null; a param string that
                // is not valid JSON throws, is caught below, and nothing opens.
                JSONObject param = paramStr.isEmpty() ? null : new JSONObject(paramStr);
                switch (schemeURL) {
                    // Device test page: runs only with a non-empty param, whose "type" (0 if
                    // absent) goes to DeviceTestGuideActivity.
                    case "healthcheck://health.yimai.com/heartRateCheck":
                    //跳转到设备检测页
                    if (!ObjectUtils.isEmpty(param)) {
                        DeviceTestGuideActivity.start(param.optInt("type"));
                    }
                    break;
                    // Feedback page: needs no param.
                    case "healthcheck://health.yimai.com/feedback":
                    //意见建议
                    ActivityUtils.startActivity(SuggestionFeedBackActivity.class);
                    break;
                    // Video consultation: runs only with a non-empty param, whose "url" ("" if
                    // absent) goes to HHVideoInfoActivity.
                    case "healthcheck://health.yimai.com/videoDoctor":
                    //视频问诊
                    if (!ObjectUtils.isEmpty(param)) {
                        HHVideoInfoActivity.start(param.optString("url"));
                    }
                    break;
                }
            } catch (JSONException e) {
                // Bad JSON is only printed; the page gets no error back.
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载完成时关闭刷新动画，并设置页面标题
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Stops the refresh spinner at 100 percent, whether or not the load came from a
            // pull-to-refresh.
            if (newProgress==100){
                closeRereshAnima();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles containing "http" are skipped, so a URL shown as a title never replaces the
            // activity title; titles are applied only when the host activity is a WebActivity.
            if (title.contains("http")) {
                return;
            }
            if (getActivity() instanceof WebActivity) {
                ((WebActivity) getActivity()).setTitle(title);
            }
        }

    };


    /**
     * onRefresh刷新
     */
    @Override
    public void onRefresh() {
        // Reloads the current page, which may differ from the starting URL after in-place
        // navigation.
        mAgentWeb.getUrlLoader().reload();
    }

    public boolean back() {
        // True when AgentWeb stepped back in its history; false before initView or when there is
        // no history, leaving the back press to the caller.
        return mAgentWeb == null ? false : mAgentWeb.back();
    }

    public boolean isYouZanUrl(String url) {
        // Matches the substring anywhere in the URL, including the path and query.
        return url.contains("youzan");
    }

    /**
     * The session (token, device id) is given only to the app's own pages, not to any other
     * page that a link reaches.
     */
    private boolean isAppUrl(String url) {
        // Compares the exact host, so a subdomain of a listed host does not match, and a URL
        // without a host gives null, which is not in the list.
        return APP_HOSTS.contains(Uri.parse(url).getHost());
    }

    private void closeRereshAnima() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /******************************************生命周期管理********************************************************/

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            // Forwards the fragment's pause to the WebView.
            mAgentWeb.getWebCreator().getWebView().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            // Forwards the fragment's resume to the WebView.
            mAgentWeb.getWebCreator().getWebView().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (mAgentWeb != null) {
            // Tears down the WebView through AgentWeb before the fragment view goes away.
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroyView();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_base_web;
    }

    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        // Returns whether AgentWeb consumed the key, for example by going back in the web history
        // on a back key.
        return mAgentWeb.handleKeyEvent(keyCode, event);
    }
}
