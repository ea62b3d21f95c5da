/*
 * Lists monthly reports with the month as the row time. Each row shows either the item's target
 * text or, when there is no target, the phone view instead.
 */
package com.brimerio.jktc.module.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.PageBeanMonthReport;

import java.util.List;

public class MonthReportsAdapter extends BaseQuickAdapter<PageBeanMonthReport.MonthReportListBean, BaseViewHolder> {


    public MonthReportsAdapter(List<PageBeanMonthReport.MonthReportListBean> data) {
        super(R.layout.item_month_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PageBeanMonthReport.MonthReportListBean item) {

        TextView tvPhone = (TextView) helper.getView(R.id.tv_phone);
        LinearLayout llTarget = (LinearLayout) helper.getView(R.id.ll_target);


        // An empty or null target shows tv_phone and hides the target block; a non-empty target
        // does the reverse and fills tv_target. Both branches set both visibilities, because rows
        // are recycled.
        if (StringUtils.isEmpty(item.getTarget())) {
            tvPhone.setVisibility(View.VISIBLE);
            llTarget.setVisibility(View.GONE);

        } else {
            tvPhone.setVisibility(View.GONE);
            llTarget.setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_target, item.getTarget());
        }
        helper.setText(R.id.tv_time, item.getMonth());

    }
}
