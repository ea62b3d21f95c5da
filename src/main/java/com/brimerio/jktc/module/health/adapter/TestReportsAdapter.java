/*
 * Binds test report rows with a name, an approach text and a date, and marks each row with either
 * a green or a red indicator view based on its type.
 */
package com.brimerio.jktc.module.health.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.TestReportsItemBean;

import java.util.List;

public class TestReportsAdapter extends BaseQuickAdapter<TestReportsItemBean, BaseViewHolder> {
    public TestReportsAdapter(List<TestReportsItemBean> data) {
        super(R.layout.item_test_reports, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestReportsItemBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_desc, item.getApproach())
                .setText(R.id.tv_time, item.getDateTime());
        int type = item.getType();
        // Types 3, 4 and 5 pass true for the green view and false for the red; every other type,
        // such as 1 or 6, does the reverse. So the two views always get opposite settings.
        if (type == 3 || type == 4 || type == 5) {
            helper.setGone(R.id.view_green, true);
            helper.setGone(R.id.view_red, false);
        } else {
            helper.setGone(R.id.view_green, false);
            helper.setGone(R.id.view_red, true);
        }

    }
}
