/*
 * Binds health record rows: it splits the location into a city and an area, reformats the record
 * time to hours and minutes, and shows the category name and the content text.
 */
package com.brimerio.jktc.module.health.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.HealthRecordItemBean;

import java.util.Date;
import java.util.List;

public class HealthRecordsAdapter extends BaseQuickAdapter<HealthRecordItemBean, BaseViewHolder> {

    public HealthRecordsAdapter(List<HealthRecordItemBean> data) {
        super(R.layout.item_health_records, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthRecordItemBean item) {
        String locations = item.getLocation();
        if (!StringUtils.isEmpty(locations) && locations.contains("-")) {
            // Limit -1 keeps trailing empty strings, so "A-" yields ["A",""] and split[1] exists.
            // With more than one dash, as in "A-B-C", only "A" and "B" are shown.
            String[] split = locations.split("-", -1);
            helper.setText(R.id.tv_city, split[0]).setText(R.id.tv_area, split[1]);
        } else if (!StringUtils.isEmpty(locations)) {
            helper.setText(R.id.tv_city, locations).setText(R.id.tv_area, "");
        } else {
            helper.setText(R.id.tv_city, "").setText(R.id.tv_area, "");

        }
        // string2Date parses with the utility's default pattern, and the result is shown again as
        // "HH:mm", so a clock part of 14:05:30 displays as 14:05.
        Date transTime = TimeUtils.string2Date(item.getRecordTime());
        String time = TimeUtils.date2String(transTime, "HH:mm");
            helper.setText(R.id.tv_name, item.getCategoryName())
                    .setText(R.id.tv_time, time)
                    .setText(R.id.tv_desc, item.getContext());
    }
}
