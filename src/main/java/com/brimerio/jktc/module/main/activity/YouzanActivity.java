/*
 * Hosts one embedded mall page. start() passes a URL extra, and initView() hands that URL to a new
 * BaseYouzanFragment placed in the content frame. The fragment then calls back into setTitle,
 * setShareIcon and setShareInfoBean as pages load or share data arrives. Back presses, from the
 * toolbar arrow or the system key, first let the fragment step back through its page history, and
 * only leave the activity when the fragment reports nothing to go back to. The close icon finishes
 * at once.
 */
package com.brimerio.jktc.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.brimerio.biz.common.base.BaseActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.ShareInfoBean;
import com.brimerio.jktc.module.main.fragment.BaseYouzanFragment;
import com.brimerio.jktc.widget.ShareDialog;

public class YouzanActivity extends BaseActivity {
    final String TAG = getClass().getSimpleName();
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    BaseYouzanFragment mFragment;
    ShareInfoBean mShareInfoBean;

    /**
     * The context only names the component for the intent; the launch itself goes through
     * ActivityUtils.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, YouzanActivity.class);
        intent.putExtra("url", url);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_youzan;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initView() {
        super.initView();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // A TextView's marquee scrolling only runs while it is selected, so this lets long page
        // titles scroll if the layout enables marquee.
        mTvTitle.setSelected(true);
        // Passed to the fragment unchanged, and may be null if the activity was started without
        // start().
        String url = getIntent().getStringExtra("url");
        mFragment = new BaseYouzanFragment();
        Bundle args = new Bundle();
        args.putString(BaseYouzanFragment.KEY_URL, url);
        mFragment.setArguments(args);
        // Replacing keeps a single fragment in fl_content, and mFragment is that same instance,
        // later used for back handling and sharing.
        FragmentUtils.replace(getSupportFragmentManager(), mFragment, R.id.fl_content);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setShareIcon(int visibility) {
        mIvShare.setVisibility(visibility);
    }

    /**
     * Reached from the fragment's share event. It copies link, image, description and title into a
     * new bean, replacing any earlier one, and shows the share dialog straight away.
     */
    public void setShareInfoBean(GoodsShareModel goodsModel) {
        mShareInfoBean = new ShareInfoBean();
        mShareInfoBean.setSharedUrl(goodsModel.getLink());
        mShareInfoBean.setSharedLogo(goodsModel.getImgUrl());
        mShareInfoBean.setSharedText(goodsModel.getDesc());
        mShareInfoBean.setSharedTitle(goodsModel.getTitle());
        new ShareDialog(mShareInfoBean).show(getSupportFragmentManager());
    }

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // True means the browser went back one page, so the click is consumed and the
                // activity stays open.
                if (mFragment != null && mFragment.onBackPressed()) {
                    return;
                }
                super.onBackPressed();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_share:
                // Only asks the browser for share data, which arrives later through the fragment's
                // share event and ends in setShareInfoBean.
                mFragment.sharePage();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the toolbar arrow: the browser history is used up before the activity is
        // popped.
        if (mFragment != null && mFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
