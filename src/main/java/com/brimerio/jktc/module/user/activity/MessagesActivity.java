/*
 * Paged message list, with a SwipeRefreshLayout and a RecyclerView fed by MessageListPresenter,
 * sharing the base class's page field. First load (initData to onReloadApi), pull-to-refresh and
 * returning to the screen (onRestart) all reset page to 1 and request it. Reaching the end of the
 * list increments page and requests the next one. getMessageListSuccess replaces the data for page
 * 1 and appends otherwise, then uses hasNext to keep or stop load-more. Tapping an item opens
 * WebActivity with the message link and relation id, flagged as an in-app message detail.
 */
package com.brimerio.jktc.module.user.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimerio.biz.common.base.BaseRefreshActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.PageBeanMessage;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.user.adapter.MessagesAdapter;
import com.brimerio.jktc.module.user.mvp.contract.MessageListContract;
import com.brimerio.jktc.module.user.mvp.presenter.MessageListPresenter;

public class MessagesActivity extends BaseRefreshActivity<MessageListPresenter> implements MessageListContract.View , SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Extra keys put on the WebActivity intent for each tapped message.
     */
    public static final String KEY_IS_INSIDE_MESSAGE_DETAIL = "isInsideMessageDetail";
    public static final String KEY_MSG_CODE = "msgCode";

    MessagesAdapter mAdapter;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected MessageListPresenter getPresenter() {
        return new MessageListPresenter();
    }

    @Override
    protected void initView() {
        super.initLoadService();
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The adapter starts with no data, so the empty view is what shows until the first page
        // arrives.
        mAdapter = new MessagesAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        mAdapter.setEmptyView(view);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is incremented before the request, so the call asks for the next page; for
                // example, after page 2 has loaded this requests page 3.
                page++;
                mPresenter.getMessageList(page);
            }
        }, mRecyclerView);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PageBeanMessage.MessagesBean bean = mAdapter.getItem(position);
                Intent intent = new Intent(MessagesActivity.this, WebActivity.class);
                intent.putExtra("url", bean.getMessageLink());
                //是否是内置消息详情
                intent.putExtra(KEY_IS_INSIDE_MESSAGE_DETAIL, true);
                //消息列表关联id
                intent.putExtra(KEY_MSG_CODE, bean.getRelationId());

                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        onReloadApi();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Shows the spinner explicitly, because calling onRefresh directly does not start the
        // layout's own indicator; the list reloads from page 1 on every return.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void getMessageListSuccess(PageBeanMessage pageBeanMessage) {
        // page holds the last requested page, so a page-1 result replaces the list and any later
        // page appends; for example, page 3 adds its messages below pages 1 and 2.
        if (page == 1) {
            mAdapter.setNewData(pageBeanMessage.getMessages());
        } else {
            mAdapter.addData(pageBeanMessage.getMessages());
        }

        // loadMoreEnd marks the list finished so no further load-more requests fire;
        // loadMoreComplete allows the next one.
        if (pageBeanMessage.isHasNext()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        mPresenter.getMessageList(page);
    }

    @Override
    protected void showLoadMoreError() {
        // Switches the adapter's footer to its load-more failure state.
        mAdapter.loadMoreFail();
    }

    @Override
    protected void closePullToRefreshAnim() {
        // Stops the pull-to-refresh spinner that onRestart or a swipe started.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onReloadApi() {
        super.onReloadApi();
        onRefresh();
    }

}
