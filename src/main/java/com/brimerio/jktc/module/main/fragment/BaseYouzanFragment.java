/*
 * Shows a mall page in a Youzan browser and connects the browser's events to the surrounding
 * screen. initView() installs the web client and the event subscriptions before loading the URL
 * from the arguments. When the host is YouzanActivity, the subscriptions pass page titles, share
 * data and share-icon visibility up to it. An auth event triggers the presenter's login, and its
 * token comes back through loginSuccess to be synced into the SDK and the browser. Pull-to-refresh
 * reloads the page, the state event stops the spinner, and the browser follows the fragment's
 * pause, resume and view destruction.
 */
package com.brimerio.jktc.module.main.fragment;

import android.content.Context;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdkx5.YouzanBrowser;
import com.brimerio.biz.common.base.BaseMvpFragment;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.YouzanActivity;
import com.brimerio.jktc.module.main.mvp.contract.YouzanContract;
import com.brimerio.jktc.module.main.mvp.presenter.YouzanPresenter;

public class BaseYouzanFragment extends BaseMvpFragment<YouzanPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, YouzanContract.View {
    /**
     * Argument key the host uses to pass the page URL, as YouzanActivity does.
     */
    public static final String KEY_URL = "url";
    final String TAG = getClass().getSimpleName();
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.youzanBrowser)
    YouzanBrowser mYouzanBrowser;

    @Override
    protected YouzanPresenter getPresenter() {
        return new YouzanPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_base_youzan;
    }

    @Override
    protected void initView() {
        setupYouzan();
        // Setup runs first so the client and subscriptions are in place for the first load; if no
        // arguments were set, this line throws.
        String url = getArguments().getString(KEY_URL);
        mYouzanBrowser.loadUrl(url);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setupYouzan() {
        mYouzanBrowser.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs containing showcase/homepage load in place. Other links open a new
                // YouzanActivity, unless one is already on top, in which case they also load in
                // this browser.
                if (BaseYouzanFragment.this.isMallHome(url))
                    return super.shouldOverrideUrlLoading(view, url);
                // Links leaving the mall home open in a dedicated YouzanActivity
                if (!ActivityUtils.getTopActivity().getClass().equals(YouzanActivity.class)) {
                    YouzanActivity.start(getContext(), url);
                    // Returning true marks the navigation as handled, so the current page is kept.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Only YouzanActivity has a share icon; under any other host the result of the
                // detail check is not used.
                if (getActivity() instanceof YouzanActivity) {
                    ((YouzanActivity) getActivity()).setShareIcon(isGoodsDetail(url) ? View.VISIBLE : View.GONE);
                }
            }
        });
        // 商品分享
        mYouzanBrowser.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel goodsModel) {
                LogUtils.e("接收到了分享bean");
                if (getActivity() instanceof YouzanActivity) {
                    ((YouzanActivity) getActivity()).setShareInfoBean(goodsModel);
                }
            }
        });
        // 需要登录的API回调
        mYouzanBrowser.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean needLogin) {
                LogUtils.e("needLogin>" + needLogin);
                // Only a true flag starts login, and the resulting token arrives later in
                // loginSuccess.
                if (needLogin)
                    mPresenter.login();
            }
        });
        //页面加载状态回调
        mYouzanBrowser.subscribe(new AbsStateEvent() {
            @Override
            public void call(Context context) {
                LogUtils.e("AbsStateEvent>>call");
                // Ends the spinner started by a pull-to-refresh and updates the host title from
                // the browser's current title.
                mSwipeRefreshLayout.setRefreshing(false);
                if (getActivity() instanceof YouzanActivity) {
                    ((YouzanActivity) getActivity()).setTitle(mYouzanBrowser.getTitle());
                }
            }
        });
    }

    /**
     * 手动点击右上角分享按钮
     */
    public void sharePage() {
        // Null once onDestroyView has run, and then the request is dropped; otherwise share data
        // comes back through the share subscription.
        if (mYouzanBrowser != null) {
            mYouzanBrowser.sharePage();
        }
    }

    /**
     * 如果调用此方法后不能返回true，则表明当前页面已经是根页面，应该直接退出
     */
    public boolean onBackPressed() {
        return mYouzanBrowser.pageGoBack();
    }

    private boolean isMallHome(String url) {
        return url.contains("showcase/homepage");
    }

    public boolean isGoodsDetail(String url) {
        // Null or empty URLs never count as details. Otherwise the URL is a detail page as soon as
        // it contains any entry of the goodDetailPartUrl array resource; a match on the second
        // entry returns on the second pass.
        if (StringUtils.isEmpty(url)) return false;
        String[] detailPartUrl = getResources().getStringArray(R.array.goodDetailPartUrl);
        for (int i = 0; i < detailPartUrl.length; i++) {
            if (url.contains(detailPartUrl[i])) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loginSuccess(YouzanToken youzanToken) {
        // The token is synced app-wide through YouzanSDK and also into this browser instance, so
        // the open page sees the login.
        YouzanSDK.sync(getContext().getApplicationContext(), youzanToken);
        mYouzanBrowser.sync(youzanToken);
    }

    @Override
    public void onRefresh() {
        mYouzanBrowser.reload();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null checks cover calls that arrive after onDestroyView has cleared the browser.
        if (mYouzanBrowser != null)
            mYouzanBrowser.onPause();
    }

    @Override
    public void onResume() {
        if (mYouzanBrowser != null)
            mYouzanBrowser.onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (mYouzanBrowser != null) {
            // The browser is destroyed together with the view, and nulling it lets sharePage,
            // onPause and onResume detect this.
            mYouzanBrowser.destroy();
            mYouzanBrowser = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
