/*
 * Lists ECG report entries, one row per item using the item_ecg_report layout. Each row shows only
 * the item's date in the time view.
 */
package com.brimerio.jktc.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.PageBeanEcgReport;

import java.util.List;

public class ECGReportsAdapter extends BaseQuickAdapter<PageBeanEcgReport.EcgDetectListBean, BaseViewHolder> {


    public ECGReportsAdapter(List<PageBeanEcgReport.EcgDetectListBean> data) {
        super(R.layout.item_ecg_report, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PageBeanEcgReport.EcgDetectListBean item) {
        // Only the date is bound, so any other view in the row keeps its layout defaults.
        helper.setText(R.id.tv_time, item.getDate());
    }
}
