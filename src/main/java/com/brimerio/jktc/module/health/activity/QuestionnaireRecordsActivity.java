/*
 * Shows a paged list of questionnaire result records for the questionnaire id passed in the
 * intent, with pull-to-refresh and load-more at the end of the list. Every fetch goes through the
 * presenter's getQuestionnaireRecords with the shared page counter and quesId. onRefresh resets
 * the counter to 1, and the load-more listener advances it. getQuestionnaireRecordsSuccess
 * replaces the list for page 1 and appends for later pages. Tapping a record opens its result page
 * in WebActivity, and restarting the screen triggers a fresh page-1 load.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseRefreshActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.PageBeanQuestionnairRecord;
import com.brimerio.jktc.module.health.adapter.QuestionnairRecordsAdapter;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.main.mvp.contract.QuestionnaireRecordsContract;
import com.brimerio.jktc.module.main.mvp.presenter.QuestionnaireRecordsPresenter;

public class QuestionnaireRecordsActivity extends BaseRefreshActivity<QuestionnaireRecordsPresenter>
        implements QuestionnaireRecordsContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra key that callers must set to the questionnaire id; it is read once in prepare
     * and sent with every page request.
     */
    public static final String KEY_QUESID = "quesId";
    String quesId;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    QuestionnairRecordsAdapter mAdapter;


    @Override
    protected QuestionnaireRecordsPresenter getPresenter() {
        return new QuestionnaireRecordsPresenter();
    }

    @Override
    protected View getLoadView() {
        // The swipe layout is handed to the base class as its load view.
        return mSwipeRefreshLayout;
    }

    @Override
    protected void prepare() {
        super.prepare();
        quesId = getIntent().getStringExtra(KEY_QUESID);
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The result URL is the record's resource address with its result id appended as a
                // query, so a resource "abc" and result id 7 give "abc?resultId=7".
                String url = mAdapter.getItem(position).getResultResource() + "?resultId=" + mAdapter.getItem(position).getResultId();
                WebActivity.start(QuestionnaireRecordsActivity.this, url);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so after the first load at page 1 the
                // next end-of-list request asks for page 2.
                page++;
                mPresenter.getQuestionnaireRecords(page,quesId);
            }
        }, mRecyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        onReloadApi();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Shows the spinner and reloads from page 1 whenever the activity restarts, such as on
        // return from a record opened in WebActivity.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    protected void initRecyclerView() {
        // Created with no data, so the empty view set below is what shows until items arrive;
        // mAdapter must exist before initEvent attaches its listeners.
        mAdapter = new QuestionnairRecordsAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void getQuestionnaireRecordsSuccess(PageBeanQuestionnairRecord pageBeanQuestionnairRecord) {
        // The page index in the response, not the local counter, decides between replace and
        // append: index 1 replaces all items and stops the pull spinner, while any other index
        // appends.
        if (pageBeanQuestionnairRecord.getPageIndex() == 1) {
            mAdapter.setNewData(pageBeanQuestionnairRecord.getHistoryResultList());
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            mAdapter.addData(pageBeanQuestionnairRecord.getHistoryResultList());
        }
        // hasNext keeps load-more enabled for another page; otherwise loadMoreEnd stops further
        // load-more requests.
        if (pageBeanQuestionnairRecord.isHasNext()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, whose response replaces the current list.
        page = 1;
        mPresenter.getQuestionnaireRecords(page, quesId);
    }

    @Override
    protected void onReloadApi() {
        super.onReloadApi();
        // initData also comes through here, so the first load is a page-1 refresh.
        onRefresh();
    }

    @Override
    protected void closePullToRefreshAnim() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void showLoadMoreError() {
        super.showLoadMoreError();
        // Shows the adapter's load-more failure state in addition to the base class handling.
        mAdapter.loadMoreFail();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_questionnair_records;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

}
