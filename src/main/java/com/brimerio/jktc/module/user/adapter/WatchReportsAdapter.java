/*
 * Lists watch reports, one row per item using the item_watch_report layout, showing only the
 * report time.
 */
package com.brimerio.jktc.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.PageBeanWatchReport;

import java.util.List;

public class WatchReportsAdapter extends BaseQuickAdapter<PageBeanWatchReport.DevicereportlistBean, BaseViewHolder> {


    public WatchReportsAdapter(List<PageBeanWatchReport.DevicereportlistBean> data) {
        super(R.layout.item_watch_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PageBeanWatchReport.DevicereportlistBean item) {
        // Only the time view is bound, so other views in the row keep their layout defaults.
        helper.setText(R.id.tv_time, item.getReportTime());
    }
}
