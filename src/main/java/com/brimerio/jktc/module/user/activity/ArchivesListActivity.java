/*
 * Lists the sub-categories of one archive category and opens ArchivesAnswerDetailActivity for the
 * tapped entry. prepare reads categoryId and title from the intent. initData shows the loading
 * view and asks the presenter for the list. getSubCategoryListSuccess rebuilds the adapter and its
 * click handling each time data arrives. When a detail screen closes with RESULT_OK, the same
 * fetch runs again for the same categoryId.
 */
package com.brimerio.jktc.module.user.activity;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.adapter.ArchivesSubCategoryAdapter;
import com.brimerio.jktc.bean.ArchivesSubCategoryListBean;
import com.brimerio.jktc.module.user.mvp.contract.ArchivesSubCategoryContract;
import com.brimerio.jktc.module.user.mvp.presenter.ArchivesSubCategoryListPresenter;

import java.util.List;

/**
 * 档案问题列表
 */
public class ArchivesListActivity extends BaseMvpActivity<ArchivesSubCategoryListPresenter> implements ArchivesSubCategoryContract.View {
    @BindView(R.id.lv_subcategory)
    RecyclerView mLvSubcategory;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    private List<ArchivesSubCategoryListBean> beanList;
    private ArchivesSubCategoryAdapter<ArchivesSubCategoryListBean> adapter;
    /**
     * Defaults to 0 if the extra is missing. Every list request, including the reload after a
     * result, uses this value.
     */
    private int categoryId = 0;
    private String title = "";
    /**
     * Request code for the detail screen. onActivityResult never compares it.
     */
    private int ACTIVITY_RESULT_CODE = 1;

    @Override
    protected View getLoadView() {
        return mLvSubcategory;
    }


    @Override
    protected void prepare() {
        super.prepare();
        categoryId = getIntent().getIntExtra("categoryId", 0);
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        super.initLoadService();
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingView();
        mPresenter.getSubCategoryList(categoryId);
        mTitlebar.setTitle(title);
    }


    @Override
    public void getSubCategoryListSuccess(List<ArchivesSubCategoryListBean> bean) {
        // Each successful load replaces the adapter and its click listener. The listener reads
        // from the list passed to this call.
        adapter = new ArchivesSubCategoryAdapter<>(bean);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_divider));
        // The guard keeps each reload from stacking another divider on the same RecyclerView.
        if (mLvSubcategory.getItemDecorationCount() == 0)
            mLvSubcategory.addItemDecoration(itemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mLvSubcategory.setLayoutManager(layoutManager);
        mLvSubcategory.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArchivesSubCategoryListBean subBean = bean.get(position);
                if (ObjectUtils.isEmpty(subBean))
                    return;
                // No source extra is sent, so the detail screen runs in its SOURCE_MINE mode and
                // shows this title in its bar.
                Intent intent = new Intent(ArchivesListActivity.this, ArchivesAnswerDetailActivity.class);
                intent.putExtra("archivesId", subBean.getId());
                intent.putExtra("title", subBean.getSubCategoryName());
                startActivityForResult(intent, ACTIVITY_RESULT_CODE);
            }
        });
        showSuccessView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. Any RESULT_OK reloads the list without showing the
        // loading view again.
        switch (resultCode){
            case RESULT_OK:
                mPresenter.getSubCategoryList(categoryId);
                break;
        }
    }

    @Override
    protected ArchivesSubCategoryListPresenter getPresenter() {
        return new ArchivesSubCategoryListPresenter();
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }



    @Override
    protected int getContentViewId() {
        return R.layout.activity_archives_list;
    }
}
