/*
 * Lists questionnaire history entries and shows only each entry's creation time.
 */
package com.brimerio.jktc.module.health.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.PageBeanQuestionnairRecord;

import java.util.List;

public class QuestionnairRecordsAdapter extends BaseQuickAdapter<PageBeanQuestionnairRecord.HistoryResultListBean, BaseViewHolder> {
    public QuestionnairRecordsAdapter(List<PageBeanQuestionnairRecord.HistoryResultListBean> data) {
        super(R.layout.item_questionnair_records, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PageBeanQuestionnairRecord.HistoryResultListBean item) {
        // The creation time string is parsed to epoch milliseconds with the utility's default
        // pattern. It is then formatted again as year, month and day with their markers, followed
        // by hour:minute.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(TimeUtils.string2Millis(item.getCreatedTime()), "yyyy年MM月dd日 HH:mm"));
    }
}
