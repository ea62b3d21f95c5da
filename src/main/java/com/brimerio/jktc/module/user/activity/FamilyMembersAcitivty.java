/*
 * Lists family members in a pull-to-refresh RecyclerView. The user can switch the list between a
 * normal mode and an edit mode, delete a row after a confirm dialog, and add members through
 * AddFamilyMemberActivity. onReloadApi, pull gestures and a successful add all call onRefresh,
 * which asks FamilyMembersPresenter for the list. The presenter answers through
 * getFamilyMembersSuccess or deleteFamilyMemberSuccess; each sets the status field and passes it
 * to setStatus, which shows or hides the title bar's right button and the add button. initEvent
 * uses the mAdapter built in initView, so it must run after initView.
 */
package com.brimerio.jktc.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.noober.background.view.BLTextView;
import com.brimerio.biz.common.base.BaseRefreshActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.FamilyMembersItemBean;
import com.brimerio.jktc.module.user.adapter.FamilyMembersAdapter;
import com.brimerio.jktc.module.user.mvp.contract.FamilyMembersContract;
import com.brimerio.jktc.module.user.mvp.presenter.FamilyMembersPresenter;
import com.brimerio.jktc.widget.WidgetHelper;

import java.util.List;

public class FamilyMembersAcitivty extends BaseRefreshActivity<FamilyMembersPresenter> implements FamilyMembersContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_add)
    BLTextView mTvAdd;
    @BindView(R.id.ly_content)
    LinearLayout mLyContent;

    /**
     * Page states. EMPTY hides the right button. NORMAL shows the edit title. EDIT shows the done
     * title and hides the add button. Only NORMAL and EDIT are also passed to the adapter's
     * updateStatus.
     */
    final int STATUS_EMPTY = 0;
    public final static int STATUS_NORMAL = 1;
    public final static int STATUS_EDIT = 2;

    FamilyMembersAdapter mAdapter;

    /**
     * Intent extra key that start writes and prepare reads; a missing extra reads as false.
     */
    static final String KEY_IS_TESTING = "isTesting";
    boolean isTesting;

    /**
     * Current page state. It starts at 0, which equals STATUS_EMPTY, and changes on list results,
     * on the last deletion and on the right-button toggle.
     */
    int status;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_family_members;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected View getLoadView() {
        return mLyContent;
    }

    @Override
    protected FamilyMembersPresenter getPresenter() {
        return new FamilyMembersPresenter();
    }

    /**
     * Opens this screen. Passing true makes onRightClick show a tip dialog instead of toggling
     * edit mode.
     */
    public static void start(Context context,boolean isTesting) {
        Intent intent = new Intent(context, FamilyMembersAcitivty.class);
        intent.putExtra(KEY_IS_TESTING,isTesting);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void prepare() {
        super.prepare();
        isTesting = getIntent().getBooleanExtra(KEY_IS_TESTING,false);
    }

    @Override
    protected void initView() {
        // The adapter starts with null data and an empty view, so the list shows that view until
        // the first result arrives.
        super.initLoadService();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Goes through onReloadApi so the base reload step runs before onRefresh asks the
        // presenter.
        onReloadApi();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Only taps on a row's iv_delete child are handled. The row position is captured when the
        // dialog opens, and confirming sends that row's id and the same position to the presenter,
        // which hands the position back to deleteFamilyMemberSuccess.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if(view.getId() == R.id.iv_delete){
                    WidgetHelper.showConfirmDialog(FamilyMembersAcitivty.this, "你确定要删除吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showLoadingDialog();
                            String familyId = mAdapter.getItem(position).getFamilyAndFriendId();
                            mPresenter.deleteFamilyMember(familyId,position);
                        }
                    });
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }


    private void initRecyclerView() {
        mAdapter = new FamilyMembersAdapter(null);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(FamilyMembersAcitivty.this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Inflated with a null parent, so the inflater ignores the layout params of view_empty's
        // root; the adapter shows this view while its data is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        mAdapter.setEmptyView(emptyView);

    }

    @OnClick(R.id.tv_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Request code 1 links this launch to onActivityResult, which reloads the list
                // when the add screen returns RESULT_OK.
                ActivityUtils.startActivityForResult(this,AddFamilyMemberActivity.class,1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        // While a test is running, a tip dialog replaces the mode switch and the status is left as
        // it was.
        if(isTesting){
            WidgetHelper.showTipsDialog(this,"正在进行心电检测，不能编辑用户");
            return;
        }
        // Flips between NORMAL and EDIT. In EMPTY the status is unchanged, and setStatus only
        // reapplies the empty layout, where the right button is hidden anyway.
        if(status == STATUS_NORMAL){
            status = STATUS_EDIT;
        }else if(status == STATUS_EDIT){
            status = STATUS_NORMAL;
        }
        setStatus(status);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Calling onRefresh directly does not show the swipe spinner, so it is turned on by hand
        // first; closePullToRefreshAnim turns it off.
        if(requestCode == 1 && resultCode == RESULT_OK){
            // 更新数据
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void getFamilyMembersSuccess(List<FamilyMembersItemBean> data) {
        // Null or zero rows gives EMPTY and, for example, three rows gives NORMAL, so every reload
        // leaves edit mode. The status is applied before the data is handed to the adapter.
        if(data == null || data.size() ==0){
            status = STATUS_EMPTY;
        }else{
            status = STATUS_NORMAL;
        }
        setStatus(status);
        mAdapter.setNewData(data);
    }

    @Override
    public void deleteFamilyMemberSuccess(int position) {
        // Removes the row at the position captured when the delete dialog opened. Removing the
        // last row switches the page to EMPTY; otherwise the current mode stays.
        mAdapter.remove(position);

        if(mAdapter.getData() == null || mAdapter.getData().size() == 0){
            status = STATUS_EMPTY;
            setStatus(STATUS_EMPTY);
        }
    }

    /**
     * The parameter shadows the field, so callers set the status field themselves to keep the two
     * equal. EMPTY leaves the adapter's mode untouched.
     */
    public void setStatus(int status){
        if(status == STATUS_EMPTY){
            mTitlebar.getRightView().setVisibility(View.GONE);
            mTvAdd.setVisibility(View.VISIBLE);
        }else if(status == STATUS_NORMAL){
            mTitlebar.getRightView().setVisibility(View.VISIBLE);
            mTitlebar.setRightTitle("编辑");
            LogUtils.e("setRightTitle编辑");
            mTvAdd.setVisibility(View.VISIBLE);
            mAdapter.updateStatus(status);
        }else if(status == STATUS_EDIT){
            mTitlebar.getRightView().setVisibility(View.VISIBLE);
            mTvAdd.setVisibility(View.GONE);
            mTitlebar.setRightTitle("完成");
            mAdapter.updateStatus(status);
        }
    }



    @Override
    public void onRefresh() {
        // Shared entry for swipe gestures, reloads and the refresh after an add; the results
        // arrive in getFamilyMembersSuccess.
        mPresenter.getFamilyMembers();
    }

    @Override
    protected void closePullToRefreshAnim() {
        // Stops the spinner, whether a pull or onActivityResult started it.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onReloadApi() {
        // Runs the base reload step, then fetches the list again.
        super.onReloadApi();
        onRefresh();
    }
}
