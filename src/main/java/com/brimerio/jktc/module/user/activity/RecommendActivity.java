/*
 * Screen that shows recommended items in a ViewPager2, with parts of the neighbouring pages
 * visible. Loading runs initData → onReloadApi → presenter.getRecommend, and getRecommendSuccess
 * puts the result into the adapter. Because onReloadApi overrides the base method, any reload the
 * base class starts takes the same path. Tapping a page opens its questionnaire, while the start
 * button, the title bar's right action and back each leave the screen.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.IndexBean;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.user.adapter.RecommendAdapter;
import com.brimerio.jktc.module.user.mvp.contract.RecommendContract;
import com.brimerio.jktc.module.user.mvp.presenter.InputPhonePresenter;
import com.brimerio.jktc.module.user.mvp.presenter.RecommendPresenter;

import java.util.List;

public class RecommendActivity extends BaseMvpActivity<RecommendPresenter> implements RecommendContract.View {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.viewPager2)
    ViewPager2 mViewPager2;
    @BindView(R.id.ly_content)
    LinearLayout mLyContent;
    RecommendAdapter mAdapter;

    @Override
    protected RecommendPresenter getPresenter() {
        return new RecommendPresenter();
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected View getLoadView() {
        // mLyContent is the view returned here for the load service that initView sets up.
        return mLyContent;
    }

    @Override
    protected void initView() {
        super.initView();
        super.initLoadService();
        // The adapter starts with no data; getRecommendSuccess fills it after the request
        // completes.
        mAdapter = new RecommendAdapter(null);
        // Keeps one page laid out on each side, so the neighbours showing through the padding are
        // already drawn.
        mViewPager2.setOffscreenPageLimit(1);
        mViewPager2.setPageTransformer(new MarginPageTransformer(SizeUtils.dp2px(17)));
        // ViewPager2's first child is its internal RecyclerView. 70dp of horizontal padding with
        // clipToPadding off lets the previous and next pages show at the edges, and the 17dp
        // margin transformer keeps a gap between pages.
        RecyclerView recyclerView = (RecyclerView) mViewPager2.getChildAt(0);
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp_70);
        recyclerView.setPadding(padding, 0, padding, 0);
        recyclerView.setClipToPadding(false);
        mViewPager2.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position selects the SelfListBean passed to WebActivity.
                WebActivity.startQuestionnaire(mAdapter.getItem(position));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        onReloadApi();
    }

    @Override
    public void getRecommendSuccess(List<IndexBean.SelfListBean> list) {
        // Replaces any earlier list, so a reload does not duplicate items.
        mAdapter.setNewData(list);
    }

    @Override
    protected void onReloadApi() {
        super.onReloadApi();
        mPresenter.getRecommend();
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The right title bar action and the start button both call skip with the same arguments.
        InputPhonePresenter.skip("226", null);
    }

    @OnClick(R.id.tv_start)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                InputPhonePresenter.skip("226", null);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens LoginRegistActivity instead of the default back behaviour, since
        // super.onBackPressed is not called.
        ActivityUtils.startActivity(LoginRegistActivity.class);
    }
}
