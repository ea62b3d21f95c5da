/*
 * Lets the user pick the person a measurement is for and returns that person to the caller as an
 * activity result. The presenter loads the list. getECGTestUsersSuccess marks the previously
 * chosen user as checked before handing the list to the adapter. A tap returns the item under
 * KEY_SELECTED_USER, unless isTesting is set, in which case a tip dialog is shown instead. Adding
 * a member opens AddFamilyMemberActivity with request code 1, and a successful return reloads the
 * list through the same refresh path.
 */
package com.brimerio.jktc.module.health.activity;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimerio.biz.common.base.BaseRefreshActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.TestUsersItemBean;
import com.brimerio.jktc.module.health.adapter.TestUsersAdapter;
import com.brimerio.jktc.module.health.mvp.contract.ECGTestUsersContract;
import com.brimerio.jktc.module.health.mvp.presenter.ECGTestUsersPresenter;
import com.brimerio.jktc.module.user.activity.AddFamilyMemberActivity;
import com.brimerio.jktc.widget.WidgetHelper;

import java.util.List;

public class TestUsersActivity extends BaseRefreshActivity<ECGTestUsersPresenter> implements ECGTestUsersContract.View, SwipeRefreshLayout.OnRefreshListener  {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ly_content)
    LinearLayout mLyContent;

    /**
     * Created in initView and used in initEvent, so initView must run first.
     */
    TestUsersAdapter mAdapter;
    TestUsersItemBean mSelectedTestUsersItemBean;
    boolean isTesting;


    static final String KEY_IS_TESTING = "isTesting";
    /**
     * Used both for the incoming preselected user and for the user returned in the result intent.
     */
    static final String KEY_SELECTED_USER = "selectedUser";
    static final String KEY_TYPE_NAME = "typeName";

    String typeName;

    @Override
    protected ECGTestUsersPresenter getPresenter() {
        return new ECGTestUsersPresenter();
    }

    @Override
    protected View getLoadView() {
        return mLyContent;
    }

    /**
     * The result goes to whatever activity is on top at call time, under requestCode. A null
     * selectedUser leaves every item unchecked.
     */
    public static void startForResult(int requestCode, boolean isTesting, String typeName,TestUsersItemBean selectedUser) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), TestUsersActivity.class);
        intent.putExtra(KEY_IS_TESTING, isTesting);
        intent.putExtra(KEY_SELECTED_USER, selectedUser);
        intent.putExtra(KEY_TYPE_NAME, typeName);
        ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), intent, requestCode);
    }

    @Override
    protected void prepare() {
        super.prepare();
        this.isTesting = getIntent().getBooleanExtra(KEY_IS_TESTING, false);
        this.typeName = getIntent().getStringExtra(KEY_TYPE_NAME);
        this.mSelectedTestUsersItemBean = (TestUsersItemBean)getIntent().getSerializableExtra(KEY_SELECTED_USER);
    }

    @Override
    protected void initView() {
        // Calls initLoadService instead of super.initView, so the loading view from getLoadView is
        // set up before the list.
        super.initLoadService();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new TestUsersAdapter(null);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        mAdapter.setEmptyView(view);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //防止在正在测量的时候切换用户
                if (isTesting) {
                    // A typeName of "temp" picks the temperature message; any other value picks
                    // the ECG message.
                    String message = typeName.equals("temp")? "正在进行体温测量，不能切换测试用户" : "正在进行心电检测，不能切换测试用户";
                    WidgetHelper.showTipsDialog(TestUsersActivity.this, message);
                }else{
                    TestUsersItemBean item =  mAdapter.getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra(KEY_SELECTED_USER, item);
                    // The caller reads the chosen bean from the result intent under
                    // KEY_SELECTED_USER.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load goes through onReloadApi, which calls onRefresh, which asks the presenter
        // for the users.
        onReloadApi();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ecg_test_users;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }


    @OnClick(R.id.tv_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Request code 1 must match the check in onActivityResult.
                ActivityUtils.startActivityForResult(this, AddFamilyMemberActivity.class, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Shows the refresh spinner, since this refresh is not started by a pull;
            // closePullToRefreshAnim hides it again.
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }


    @Override
    public void getECGTestUsersSuccess(List<TestUsersItemBean> list) {
        // Each item whose aimUserId matches the preselected user is checked and all others are
        // unchecked. With no preselected user the flags are left as received.
        if(list!=null && mSelectedTestUsersItemBean!=null)
            for(int i = 0 ; i < list.size() ; i ++){
                if(mSelectedTestUsersItemBean.getAimUserId() == list.get(i).getAimUserId())
                    list.get(i).setChecked(true);
                else
                    list.get(i).setChecked(false);
            }
        mAdapter.setNewData(list);
    }

    @Override
    public void onRefresh() {
        mPresenter.getECGTestUsers();
    }

    @Override
    protected void onReloadApi() {
        super.onReloadApi();
        onRefresh();
    }

    /**
     * Only stops the swipe spinner; the list contents are changed through getECGTestUsersSuccess
     * alone.
     */
    @Override
    protected void closePullToRefreshAnim() {
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
