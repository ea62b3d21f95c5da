/*
 * Shows the user's doctors as a list that loads more pages while scrolling. initData creates the
 * adapter with an empty-state view and requests page 1. The scroll listener asks for the page held
 * in pageIndex. getDoctorSuccess appends each non-empty page and moves pageIndex on, so the
 * listener and the callback share that counter. An empty or null page leaves pageIndex unchanged
 * and does not call loadMoreFinish.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.adapter.BaseRecyclerViewLoadMore;
import com.brimerio.jktc.bean.DoctorBean;
import com.brimerio.jktc.module.recovery.adatper.MineDoctorAdapter;
import com.brimerio.jktc.module.recovery.mvp.contract.MineDoctorContract;
import com.brimerio.jktc.module.recovery.mvp.presenter.MineDoctorPresenter;

import java.util.List;

public class MineDoctorActivity extends BaseMvpActivity<MineDoctorPresenter> implements MineDoctorContract.View {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MineDoctorAdapter adapter;

    /**
     * One-based number of the next page to request. It only grows, in getDoctorSuccess.
     */
    private int pageIndex = 1;

    /**
     * Scroll listener attached to the list in initView; its onLoadMore fetches the page held in
     * pageIndex.
     */
    private BaseRecyclerViewLoadMore loadMore = new BaseRecyclerViewLoadMore() {
        @Override
        public void onLoadMore() {
            // pageIndex is already the next page: the success callback moves it past each
            // non-empty page it receives.
            mPresenter.getDoctor(pageIndex);
        }
    };


    @Override
    protected MineDoctorPresenter getPresenter() {
        return new MineDoctorPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_doctor;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        mRecyclerView.addOnScrollListener(loadMore);

        mTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                MineDoctorActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Starts with null data; each page is added through addData in getDoctorSuccess.
        adapter = new MineDoctorAdapter(null, this);

        // Inflated without a parent and used by the adapter as its empty view.
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        adapter.setEmptyView(view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);

        // First request, with pageIndex still 1.
        mPresenter.getDoctor(pageIndex);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void getDoctorSuccess(List<DoctorBean> doctors) {
        // Example: page 1 returns 10 doctors, so pageIndex becomes 2 and the next scroll asks for
        // page 2. An empty or null list changes nothing, and loadMoreFinish is not called.
        if (!ObjectUtils.isEmpty(doctors) && doctors.size() > 0) {
            pageIndex++;

            adapter.addData(doctors);
            loadMore.loadMoreFinish();
        }

    }

}
