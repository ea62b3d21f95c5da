/*
 * Builds a grid of tests grouped by category. Each outer row shows a category name and holds a
 * nested three-column RecyclerView of that category's detail items. Tapping a detail item opens
 * the guide screen for that item's type.
 */
package com.brimerio.jktc.module.health.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.IntelligentTestsItemBean;
import com.brimerio.jktc.module.health.activity.DeviceTestGuideActivity;

import java.util.List;

public class IntelligentTestsAdapter extends BaseQuickAdapter<IntelligentTestsItemBean, BaseViewHolder> {
    public IntelligentTestsAdapter(List<IntelligentTestsItemBean> data) {
        super(R.layout.item_intelligent_tests, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntelligentTestsItemBean item) {
        helper.setText(R.id.tv_name, item.getCategory());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        // A new child adapter, layout manager and click listener are made on every bind, replacing
        // whatever a recycled row's nested list held before.
        IntelligentTestsChildAdapter childAdapter = new IntelligentTestsChildAdapter(item.getDetail());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the child adapter, so getItem looks it up in this
                // category's detail list, not in the outer list.
                DeviceTestGuideActivity.start(childAdapter.getItem(position).getType());
            }
        });
    }
}
