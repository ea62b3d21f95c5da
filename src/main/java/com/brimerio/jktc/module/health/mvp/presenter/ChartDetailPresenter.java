/*
 * Loads one day's detail data for a health chart (blood oxygen, heart rate, blood pressure, sleep,
 * steps, temperature), a month-status list for a calendar range, and device binding info, each
 * through one asynchronous HealthModel call tied to the view's lifecycle owner. Each success path
 * checks that the view is still attached, hands the result to the matching view callback and then
 * calls showSuccessView. Failures go to handleError with 2 for the detail loads, 1 for month
 * status and the caller's animCode for device lookups. getBpDevicesInfo stores the fetched devices
 * in mDevices, which getBpDeviceBean and isBindOmronBp read, so those return null or false until
 * it has succeeded.
 */
package com.brimerio.jktc.module.health.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.BloodOxygenDetailBean;
import com.brimerio.jktc.bean.BloodPressureItemBean;
import com.brimerio.jktc.bean.ChartCalendarMonthItemBean;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.bean.HeartRateDetailBean;
import com.brimerio.jktc.bean.SleepDetailBean;
import com.brimerio.jktc.bean.StepDetailBean;
import com.brimerio.jktc.bean.TempDetailBean;
import com.brimerio.jktc.module.health.mvp.contract.ChartDetailContract;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;

import java.util.ArrayList;
import java.util.List;

public class ChartDetailPresenter extends BasePresenter<ChartDetailContract.View>
        implements ChartDetailContract.Presenter {
    /**
     * Set only by getBpDevicesInfo on a three-item response; it is the same list object the view
     * receives, so later changes to that list show up here.
     */
    List<DevicesItemBean> mDevices;

    @Override
    public void getBloodOxygenDetail(String date) {
        // The detail loads below all share this shape; the getView null check drops a response
        // that arrives after the view has gone, since the call completes asynchronously.
        ModelFactory.getModel(HealthModel.class).getBloodOxygenDetail(date, getView().getLifecycleOwner(), new ModelCallback<BloodOxygenDetailBean>() {
            @Override
            public void onSuccess(BloodOxygenDetailBean bean) {
                if (getView() != null) {
                    getView().getBloodOxygenDetailSuccess(bean);
                    getView().showSuccessView();
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error, 2);
            }
        });
    }

    @Override
    public void getHeartRateDetail(String date) {
        ModelFactory.getModel(HealthModel.class).getHealtRateDetail(date, getView().getLifecycleOwner(), new ModelCallback<HeartRateDetailBean>() {
            @Override
            public void onSuccess(HeartRateDetailBean bean) {
                if (getView() != null) {
                    getView().getHeartRateDetailSuccess(bean);
                    getView().showSuccessView();
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error, 2);
            }
        });
    }

    @Override
    public void getBloodPressureDetail(String date) {
        // The result is a list of readings rather than a single bean, and it is forwarded as is,
        // empty or null included.
        ModelFactory.getModel(HealthModel.class).getBloodPressureDetail(date, getView().getLifecycleOwner(), new ModelCallback<List<BloodPressureItemBean>>() {
            @Override
            public void onSuccess(List<BloodPressureItemBean> bean) {
                if (getView() != null) {
                    getView().getBloodPressureDetailSuccess(bean);
                    getView().showSuccessView();
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error, 2);
            }
        });
    }

    @Override
    public void getSleepDetail(String date) {
        ModelFactory.getModel(HealthModel.class).getSleepDetail(date, getView().getLifecycleOwner(), new ModelCallback<SleepDetailBean>() {
            @Override
            public void onSuccess(SleepDetailBean bean) {
                if (getView() != null) {
                    getView().getSleepDetailSuccess(bean);
                    getView().showSuccessView();
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error, 2);
            }
        });
    }

    @Override
    public void getStepDetail(String date) {
        ModelFactory.getModel(HealthModel.class).getStepDetail(date, getView().getLifecycleOwner(), new ModelCallback<StepDetailBean>() {
            @Override
            public void onSuccess(StepDetailBean bean) {
                if (getView() != null) {
                    getView().getStepDetailSuccess(bean);
                    getView().showSuccessView();
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error, 2);
            }
        });
    }

    @Override
    public void getTempDetail(String date) {
        ModelFactory.getModel(HealthModel.class).getTempDetail(date, getView().getLifecycleOwner(), new ModelCallback<TempDetailBean>() {
            @Override
            public void onSuccess(TempDetailBean bean) {
                if (getView() != null) {
                    getView().getTempDetailSuccess(bean);
                    getView().showSuccessView();
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error, 2);
            }
        });
    }

    @Override
    public void getMonthStatus(String startMonth, String endMonth) {
        ModelFactory.getModel(HealthModel.class).getChartMonthStatus(startMonth, endMonth, getView().getLifecycleOwner(), new ModelCallback<List<ChartCalendarMonthItemBean>>() {
            @Override
            public void onSuccess(List<ChartCalendarMonthItemBean> bean) {
                if (getView() != null) {
                    // Unlike the detail loads, a null month list is ignored entirely: neither the
                    // view callback nor showSuccessView runs.
                    if (bean != null) {
                        getView().getMonthStatusSuccess(bean);
                        getView().showSuccessView();
                    }
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error, 1);
            }
        });
    }

    @Override
    public void getSingleDeviceInfo(final int deviceType,final int animCode) {
        // getDevicesByType takes a list of types, so the single type is wrapped in a one-element
        // list.
        List<Integer> type = new ArrayList<>();
        type.add(deviceType);

        ModelFactory.getModel(HealthModel.class).getDevicesByType(type, getView().getLifecycleOwner(), new ModelCallback<List<DevicesItemBean>>() {
            @Override
            public void onSuccess(List<DevicesItemBean> bean) {
                if (getView() != null) {
                    // Any response other than exactly one device is ignored. Type 2 goes to the
                    // watch callback and type 6 to the temperature callback; any other type skips
                    // both but still shows the bind button and success view.
                    if (bean.size() == 1) {
                        if (deviceType == 2){
                            getView().getWatchDeviceInfoSuccess(bean.get(0));
                        }else if (deviceType == 6){
                            getView().getTempDeviceInfoSuccess(bean.get(0));
                        }
                        getView().showBindButton();
                        getView().showSuccessView();
                    }
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error, animCode);
            }
        });

    }

    @Override
    public void getBpDevicesInfo(final int animCode) {
        // Requests types 5, 4 and 2 together; the response is used only when exactly three devices
        // come back.
        List<Integer> type = new ArrayList<>();
        type.add(5);
        type.add(4);
        type.add(2);

        ModelFactory.getModel(HealthModel.class).getDevicesByType(type, getView().getLifecycleOwner(), new ModelCallback<List<DevicesItemBean>>() {
            @Override
            public void onSuccess(List<DevicesItemBean> bean) {
                if (getView() != null) {
                    if (bean.size() == 3) {
                        // Stored before the lookup because getBpDeviceBean searches mDevices, not
                        // the local list.
                        mDevices = bean;
                        DevicesItemBean watchBean=getBpDeviceBean(2);

                        // bean and mDevices are the same list, so this removal leaves mDevices
                        // with only the non-type-2 entries; a later getBpDeviceBean(2) returns
                        // null, while isBindOmronBp still sees types 4 and 5.
                        bean.remove(watchBean);
                        getView().getBpDevicesInfoSuccess(watchBean,bean);
                        getView().showBindButton();
                        getView().showSuccessView();
                    }
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error, animCode);
            }
        });
    }

    /**
     * Returns the first stored device whose type equals the argument, or null if nothing is stored
     * or nothing matches; e.g. with types [5, 4] stored, asking for 4 returns the second item.
     */
    public DevicesItemBean getBpDeviceBean(int type) {
        if (mDevices == null)
            return null;
        for (int i = 0; i < mDevices.size(); i++) {
            if (type == mDevices.get(i).getDeviceType()) {
                return mDevices.get(i);
            }
        }
        return null;
    }

    /**
     * 遍历一次，判断两种欧姆龙血压计设备（类型4和5）中是否有已绑定的
     */
    public boolean isBindOmronBp(){
        // False until getBpDevicesInfo has stored a list; other types are skipped, and the first
        // bound type-4 or type-5 entry ends the scan.
        if (mDevices == null)
            return false;
        for (int i = 0; i < mDevices.size(); i++) {
            int type = mDevices.get(i).getDeviceType();
            if (4==type){
                if (mDevices.get(i).isBindByStatus()){
                    return true;
                }
            }else if (5==type){
                if (mDevices.get(i).isBindByStatus()){
                    return true;
                }
            }
        }
        return false;
    }
}
