/*
 * Fetches the health records for one date and the record dates for one month through HealthModel.
 * Each request is tied to the view's lifecycle owner. Each success callback first checks that the
 * view is still attached, then hands over the data and switches the view to its success state.
 */
package com.brimerio.jktc.module.health.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.HealthRecordItemBean;
import com.brimerio.jktc.bean.MonthStatusBean;
import com.brimerio.jktc.module.health.mvp.contract.HealthRecordsContract;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;

import java.util.ArrayList;
import java.util.List;

public class HealthRecordsPresenter extends BasePresenter<HealthRecordsContract.View>
    implements HealthRecordsContract.Presenter {

  @Override
  public void getHealthRecords(String date) {
    ModelFactory.getModel(HealthModel.class)
        .getHealthRecords(
            date,
            getView().getLifecycleOwner(),
            new ModelCallback<List<HealthRecordItemBean>>() {
              @Override
              public void onSuccess(List<HealthRecordItemBean> result) {
                if (getView() != null) {
                  getView().getHealthRecordsSuccess(result);
                  getView().showSuccessView();
                }
              }

              @Override
              public void onError(ErrorInfo info) {
                // Failures on the daily list go to the shared base error handling with code 2.
                handleError(info, 2);
              }
            });
  }

  @Override
  public void getHealthRecordsMonth(String month) {
    ModelFactory.getModel(HealthModel.class)
        .getHealthRecordsMonth(
            month,
            getView().getLifecycleOwner(),
            new ModelCallback<List<MonthStatusBean>>() {
              @Override
              public void onSuccess(List<MonthStatusBean> result) {
                if (getView() == null) {
                  return;
                }
                // Flattens the month's status beans into their record-date strings, keeping the
                // server's order. A null result still yields an empty list, so the attached view
                // receives a non-null list. Two beans dated the 3rd and the 9th give a list of
                // those two date strings, in that order.
                List<String> codes = new ArrayList<>();
                if (result != null) {
                  for (int i = 0; i < result.size(); i++) {
                    codes.add(result.get(i).getRecordDate());
                  }
                }
                getView().getHealthRecordsMonthSuccess(codes);
                getView().showSuccessView();
              }

              @Override
              public void onError(ErrorInfo info) {}
            });
  }
}
