/*
 * Shows the discover tab. On the first resume it asks DiscoverPresenter for share info, and
 * getDiscoverSuccess builds the page URL from that info, reveals the share button and places a
 * BaseWebFragment for the URL in fl_content. The title bar's right button stays hidden until that
 * data arrives, then opens a ShareDialog with the same info. fl_content also serves as the load
 * view for the base class's load service.
 */
package com.brimerio.jktc.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseMvpFragment;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.ShareInfoBean;
import com.brimerio.jktc.module.main.mvp.contract.DiscoverContract;
import com.brimerio.jktc.module.main.mvp.presenter.DiscoverPresenter;
import com.brimerio.jktc.widget.ShareDialog;

public class DiscoverFragment extends BaseMvpFragment<DiscoverPresenter> implements DiscoverContract.View {
    /**
     * Also used as the tag of the child web fragment that each success puts in place.
     */
    final String TAG = getClass().getSimpleName();

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    /**
     * Null until the first successful request; the share button does nothing while it is null.
     */
    ShareInfoBean mShareInfoBean;

    @Override
    protected DiscoverPresenter getPresenter() {
        return new DiscoverPresenter();
    }

    @Override
    protected View getLoadView() {
        return mFlContent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_web_discover;
    }

    @Override
    protected void initView() {
        super.initLoadService();
        // INVISIBLE rather than GONE, so the title bar layout keeps the button's space.
        mTitlebar.getRightView().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            /**
             * 分享当前发现页
             * @param v
             */
            @Override
            public void onRightClick(View v) {
                if (mShareInfoBean == null) {
                    return;
                }

                new ShareDialog(mShareInfoBean)
                        .show(getChildFragmentManager());
            }
        });
    }

    /**
     * Makes the request run only on the first onResume of this instance; later resumes keep the
     * page that is already loaded.
     */
    boolean isLoaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            onReloadApi();
            isLoaded = true;
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void getDiscoverSuccess(ShareInfoBean shareInfoBean) {
        this.mShareInfoBean = shareInfoBean;
        mTitlebar.getRightView().setVisibility(View.VISIBLE);
        // Appends a slash and a fixed plat query parameter, so a shared URL U is loaded as U +
        // "/?plat=emyhealth".
        String url = shareInfoBean.getSharedUrl() + "/?plat=emyhealth";
        LogUtils.e(url);
        // replace swaps out any earlier web fragment in fl_content, so a repeated success shows
        // only the newest page.
        FragmentUtils.replace(getChildFragmentManager(),
                BaseWebFragment.newInstance(url),
                R.id.fl_content,
                TAG);
    }

    @Override
    protected void onReloadApi() {
        super.onReloadApi();
        // The presenter's result arrives through getDiscoverSuccess.
        mPresenter.getDiscover();
    }
}
