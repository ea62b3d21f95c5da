/*
 * Contract for history data: records are requested for a date string and returned as item beans,
 * while a request for a month string returns a plain list of strings.
 */
package com.brimerio.jktc.module.health.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.HealthRecordItemBean;

import java.util.List;

/**
 * 历史数据
 */

public interface HealthRecordsContract {
    interface Presenter{
        void getHealthRecords(String date);

        void getHealthRecordsMonth(String month);
    }

    public interface View extends BaseMvpView{
        void getHealthRecordsSuccess(List<HealthRecordItemBean> data);

        void getHealthRecordsMonthSuccess(List<String> data);
    }
}
