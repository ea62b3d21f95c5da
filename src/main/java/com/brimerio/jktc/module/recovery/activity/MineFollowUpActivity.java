/*
 * Shows the user's follow-up records as a list that loads more pages while scrolling, and reloads
 * it from the start when asked. initData creates the adapter, which receives this activity, and
 * requests page 1. The scroll listener asks for the page held in pageIndex, and getFollowUpSuccess
 * appends each non-empty page and moves the counter on. A result with REQUEST_CODE and RESULT_OK
 * clears the list, resets pageIndex to 1 and fetches again.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.content.Intent;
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
import com.brimerio.jktc.bean.FollowUpBean;
import com.brimerio.jktc.module.recovery.adatper.MineFollowUpAdapter;
import com.brimerio.jktc.module.recovery.mvp.contract.MineFollowUpContract;
import com.brimerio.jktc.module.recovery.mvp.presenter.MineFollowPresenter;

import java.util.List;

public class MineFollowUpActivity extends BaseMvpActivity<MineFollowPresenter> implements MineFollowUpContract.View {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Public request code checked in onActivityResult. Only a result carrying this code together
     * with RESULT_OK causes a reload.
     */
    public static final int REQUEST_CODE = 5;

    private MineFollowUpAdapter adapter;

    /**
     * One-based number of the next page to request. It is moved on by getFollowUpSuccess and reset
     * to 1 by onActivityResult.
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
            mPresenter.getFollowUp(pageIndex);
        }
    };

    @Override
    protected MineFollowPresenter getPresenter() {
        return new MineFollowPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_follow_up;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {

        mTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                MineFollowUpActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        mRecyclerView.addOnScrollListener(loadMore);

    }

    @Override
    protected void initData() {
        super.initData();

        adapter = new MineFollowUpAdapter(null, this);

        // Inflated without a parent and shown by the adapter while it holds no items.
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        adapter.setEmptyView(view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);

        // First request, with pageIndex at 1.
        mPresenter.getFollowUp(pageIndex);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void getFollowUpSuccess(List<FollowUpBean> followUps) {
        // Example: page 1 returns 10 records, so pageIndex becomes 2 and the next scroll asks for
        // page 2. An empty or null list leaves pageIndex unchanged and does not call
        // loadMoreFinish.
        if (!ObjectUtils.isEmpty(followUps) && followUps.size() > 0) {
            pageIndex++;
            adapter.addData(followUps);
            loadMore.loadMoreFinish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // Clears the old rows and resets the page counter before fetching. Without the reset,
            // the reload would start at the old next page and page 1 would never be shown again.
            adapter.setNewData(null);
            pageIndex = 1;
            mPresenter.getFollowUp(pageIndex);
        }
    }
}
