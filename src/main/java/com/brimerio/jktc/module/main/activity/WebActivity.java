/*
 * Hosts a web page inside a BaseWebFragment, under a custom title bar with back, close and share
 * buttons. Callers use start or startQuestionnaire to put the url, and optionally share info, into
 * the Intent. prepare reads those extras and initView builds the fragment. initData then asks
 * WebPresenter either for a discover detail or for a message status update, depending on the url
 * and flags. A discover detail result arrives in getDiscoverDetailSuccess, which turns it into
 * share info and shows the share button. Back presses go to the fragment first, and the activity
 * finishes only when the fragment does not handle them.
 */
package com.brimerio.jktc.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.biz.common.utils.UrlParseUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DiscoverDetailBean;
import com.brimerio.jktc.bean.IndexBean;
import com.brimerio.jktc.bean.ShareInfoBean;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.module.main.fragment.BaseWebFragment;
import com.brimerio.jktc.module.main.mvp.contract.WebContract;
import com.brimerio.jktc.module.main.mvp.presenter.WebPresenter;
import com.brimerio.jktc.utils.UserInfoHelper;
import com.brimerio.jktc.widget.ShareDialog;

public class WebActivity extends BaseMvpActivity<WebPresenter> implements WebContract.View {

    /**
     * Intent extra key for a Serializable ShareInfoBean; prepare reads it back under the same key.
     */
    public static final String KEY_SHARE_INFO = "shareInfo";

    /**
     * Tag under which the web fragment is placed in R.id.fl_content.
     */
    final String KEY_TAG = "web";

    @Override
    protected WebPresenter getPresenter() {
        return new WebPresenter();
    }


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    /**
     * Page address from the "url" extra; it is also passed to the fragment and tested by
     * isDiscoverDetail.
     */
    String url;
    //是否为消息中心详情
    boolean isInsideMessageDetail;
    BaseWebFragment mBaseWebFragment;

    /**
     * Share data used by ShareDialog. It comes from the Intent or from getDiscoverDetailSuccess,
     * and stays null when neither supplied it, which leaves the share button without effect.
     */
    ShareInfoBean mShareInfoBean;
    DiscoverDetailBean mDiscoverDetailBean;

    public static void start(Context context, String url) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra("url", url);
        ActivityUtils.startActivity(starter);
    }

    /**
     * Same as start(Context, String), but also attaches share info, which makes the share button
     * visible.
     */
    public static void start(Context context, String url, ShareInfoBean shareInfoBean) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra("url", url);
        starter.putExtra(KEY_SHARE_INFO, shareInfoBean);
        ActivityUtils.startActivity(starter);
    }

    /**
     * 跳转到问卷界面
     */
    public static void startQuestionnaire(IndexBean.SelfListBean selfListBean) {
        UserInfoBean userInfo = UserInfoHelper.getInstance().getUserInfo();
        int age = userInfo.getAge();

        int sex = userInfo.getGender(); //1 为男，其余为女
        String mSex;
        if (sex == 1) {
            mSex = "man";
        } else {
            mSex = "woman";
        }
        int height = userInfo.getHeight();
        int weight = userInfo.getWeight();
        // Parameters are appended with '&', so the resource must already carry a query string. For
        // example, resource q?id=3 with age 30, height 170, weight 60 and gender 1 yields
        // q?id=3&age=30&height=170&weight=60&sex=man&userid= followed by the user id.
        String url = selfListBean.getQueResource() + "&age=" + age + "&height=" + height
                + "&weight=" + weight + "&sex=" + mSex + "&userid=" + userInfo.getUserId();
        ShareInfoBean shareInfoBean = new ShareInfoBean();
        // The share link is the bare resource, without the profile parameters appended above.
        shareInfoBean.setSharedUrl(selfListBean.getQueResource());
        shareInfoBean.setSharedLogo(selfListBean.getLogo());
        shareInfoBean.setSharedText(selfListBean.getQuesDesc());
        shareInfoBean.setSharedTitle(selfListBean.getQuesName());
        // Launched from the top activity, since this static method has no Context of its own.
        WebActivity.start(ActivityUtils.getTopActivity(), url, shareInfoBean);
    }

    @Override
    protected void prepare() {
        super.prepare();
        url = getIntent().getStringExtra("url");
        isInsideMessageDetail = getIntent().getBooleanExtra("isInsideMessageDetail", false);
        // Share info is read only when a url is present; otherwise mShareInfoBean stays null and
        // sharing is off.
        if (!StringUtils.isEmpty(url)) {
            mShareInfoBean = (ShareInfoBean) getIntent().getSerializableExtra(KEY_SHARE_INFO);
        }
    }


    final String KEY_DETAIL_ID = "detailId";
    final String KEYWORD_DISCOVER_DETAIL = "2019-nCov/detail.html";

    /**
     * 是否为发现详情页面
     */
    public boolean isDiscoverDetail(String url) {
        if (StringUtils.isEmpty(url)) return false;
        // Both markers may appear anywhere in the url: detail.html?plat=emyhealth&detailId=7
        // matches, while detail.html without plat=emyhealth does not.
        return url.contains("plat=emyhealth") && url.contains("detail.html");
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The load service is set up only for discover detail pages, the same case in which
        // initData calls showLoadingView.
        if (isDiscoverDetail(url)) {
            super.initLoadService();
        }
        mTvTitle.setSelected(true);
        // At this point only Intent share info can make the icon visible; INVISIBLE keeps its
        // space in the title bar until getDiscoverDetailSuccess shows it.
        mIvShare.setVisibility(isShare() ? View.VISIBLE : View.INVISIBLE);

        mBaseWebFragment = new BaseWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        LogUtils.e(url);
        mBaseWebFragment.setArguments(bundle);
        // Replaces whatever is in R.id.fl_content with the fragment, tagged KEY_TAG, which gets
        // url through its arguments.
        FragmentUtils.replace(getSupportFragmentManager(), mBaseWebFragment, R.id.fl_content, KEY_TAG);
    }

    @Override
    protected void initData() {
        super.initData();
        // The discover detail branch comes first, so a message detail whose url also matches it
        // never updates the message status.
        if (isDiscoverDetail(url)) {
            showLoadingView();
            //获取ID
            String detailId = (String) UrlParseUtils.getUrlParams(url).get(KEY_DETAIL_ID);
            mPresenter.getDiscoverDetail(detailId);
        } else if (isInsideMessageDetail) {
            //更新消息状态
            long msgId = getIntent().getLongExtra("msgCode", 0);
            // msgCode falls back to 0 when the extra is absent, and that 0 is still sent to the
            // presenter.
            mPresenter.updateMsgStatus(msgId);
        }
    }

    /**
     * 是否可以分享
     */
    private boolean isShare() {
        // True as soon as either source of share data has been set.
        return mShareInfoBean != null || mDiscoverDetailBean != null;
    }

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                LogUtils.e("执行了back");
                if (mBaseWebFragment == null) {
                    finish();
                } else {
                    // A false result from back() means the fragment did not handle it, so the
                    // activity closes.
                    if (!mBaseWebFragment.back()) finish();
                }
                break;
            case R.id.iv_close:
                LogUtils.e("执行了关闭X");
                finish();
                break;
            case R.id.iv_share:
                //分享
                if (mShareInfoBean != null) {
                    // No dialog opens while share info is null.
                    new ShareDialog(mShareInfoBean).show(getSupportFragmentManager());
                }
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_activity;
    }

    @Override
    public void getDiscoverDetailSuccess(DiscoverDetailBean discoverDetailBean) {
        // Any share info from the Intent is replaced by one built from the detail's shared url,
        // image, description and title.
        mDiscoverDetailBean = discoverDetailBean;

        mShareInfoBean = new ShareInfoBean();
        mShareInfoBean.setSharedUrl(mDiscoverDetailBean.getSharedUrl());
        mShareInfoBean.setSharedLogo(mDiscoverDetailBean.getImage());
        mShareInfoBean.setSharedText(mDiscoverDetailBean.getDescription());
        mShareInfoBean.setSharedTitle(mDiscoverDetailBean.getTitle());

        mIvShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        LogUtils.e("执行了onBackPressed");
        // super.onBackPressed is not called; the fragment gets the first chance, exactly as with
        // the back icon.
        if (mBaseWebFragment == null) {
            finish();
        } else {
            if (!mBaseWebFragment.back()) finish();
        }
    }

    /**
     * Shows text in the layout's title view; a String argument selects this overload rather than
     * Activity.setTitle(CharSequence).
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("执行了webActivity>>onDestroy");
    }
}
