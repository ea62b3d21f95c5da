/*
 * Wraps the server's health endpoints (device binding and listing, daily handbook records,
 * detection reports, daily health metrics, ECG upload, questionnaire history, Omron blood pressure
 * and temperature upload, and SMS alerts) behind callback-style methods for the MVP presenters.
 * Nearly every public method builds an RxHttp request with the parameter names held in the KEY_
 * fields, parses the body with asResponse or asResponseList, binds the stream to the caller's
 * LifecycleOwner with RxLife.asOnMain, and forwards the outcome to ModelCallback.onSuccess or
 * onError. The model keeps no state of its own; addHealthRecord reads the static location fields
 * of MapLocationUtil when it is called. ECG upload is split in two: uploadECGFileStepOne returns
 * the server file name that uploadECGFileStepTwo then registers. getDevicesByTypeObservable can
 * also be used on its own when a caller wants the raw Observable rather than a callback.
 */
package com.brimerio.jktc.module.health.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.omron.lib.model.BPData;
import com.rxjava.rxlife.RxLife;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.IMvpModel;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.OnError;
import com.brimerio.jktc.bean.BloodOxygenDetailBean;
import com.brimerio.jktc.bean.BloodPressureItemBean;
import com.brimerio.jktc.bean.ChartCalendarMonthItemBean;
import com.brimerio.jktc.bean.DeviceDetaiBean;
import com.brimerio.jktc.bean.DeviceInfoBean;
import com.brimerio.jktc.bean.DeviceTestGuideBean;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.bean.HealthMainBean;
import com.brimerio.jktc.bean.HealthRecordItemBean;
import com.brimerio.jktc.bean.HeartRateDetailBean;
import com.brimerio.jktc.bean.IndexBean;
import com.brimerio.jktc.bean.IntelligentTestsItemBean;
import com.brimerio.jktc.bean.MonthStatusBean;
import com.brimerio.jktc.bean.OmronBpTestItemBean;
import com.brimerio.jktc.bean.PageBeanQuestionnairRecord;
import com.brimerio.jktc.bean.SleepDetailBean;
import com.brimerio.jktc.bean.StepDetailBean;
import com.brimerio.jktc.bean.TempDetailBean;
import com.brimerio.jktc.bean.TempUploadDataItemBean;
import com.brimerio.jktc.bean.TestReportsItemBean;
import com.brimerio.jktc.bean.TestReportsMonthItemBean;
import com.brimerio.jktc.bean.TestUsersItemBean;
import com.brimerio.jktc.bean.UploadOmronBpDataParamsBean;
import com.brimerio.jktc.utils.MapLocationUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;

/**
 * Stateless apart from the KEY_ name fields, so one instance can serve several presenters; each
 * call starts its own request and its own subscription.
 */
public class HealthModel implements IMvpModel {
    // Returns null when no device types are given
    public Observable<List<DevicesItemBean>> getDevicesByTypeObservable(List<Integer> list) {
        // Callers must check for null; getDevicesByType does so and then gives no callback at all.
        if(list == null || list.size() == 0)
            return null;
        // "[1, 2]" -> "1,2"
        String listStr = Arrays.toString(list.toArray()).replace(" ", "");
        // Strips the surrounding brackets left by Arrays.toString, so a single type [7] becomes
        // "7" and [1, 2] becomes "1,2" once the spaces are removed.
        listStr = listStr.substring(1, listStr.length() - 1);
        // No subscription happens here, so no request is sent until the caller subscribes to the
        // returned Observable.
        return RxHttp.get("device/type")
                .add(KEY_DEVICE_TYPE, listStr)
                .asResponseList(DevicesItemBean.class);
    }

    public void getDevices(LifecycleOwner owner, ModelCallback<List<DevicesItemBean>> callback) {
        // RxLife.asOnMain disposes the request when the owner is destroyed and delivers the
        // results on the main thread, so if the owner goes away first neither callback method
        // runs; every method below uses the same binding.
        RxHttp.get("device/statusList")
                .asResponseList(DevicesItemBean.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<List<DevicesItemBean>>() {
            @Override
            public void accept(List<DevicesItemBean> list) throws Exception {
                callback.onSuccess(list);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Fetches the settings of one device by its id and passes the parsed bean to the callback.
     */
    public void getDeviceDetail(long deviceId, LifecycleOwner owner, ModelCallback<DeviceDetaiBean> callback) {
        RxHttp.get("device/deviceSettingsInfo")
                .add(KEY_DEVICE_ID, deviceId)
                .asResponse(DeviceDetaiBean.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<DeviceDetaiBean>() {
            @Override
            public void accept(DeviceDetaiBean bean) throws Exception {
                callback.onSuccess(bean);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Builds a JSON body with id, MAC and type, and adds the identity field only when
     * deviceIdentity is neither null nor empty, so an empty identity leaves the key out of the
     * body rather than sending it blank.
     */
    public void bindDevice(long deviceId, String mac, String deviceIdentity, int deviceType, LifecycleOwner owner, ModelCallback<DeviceInfoBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_DEVICE_ID, deviceId);
        map.put(KEY_MAC, mac);
        if(!StringUtils.isEmpty(deviceIdentity)) map.put(KEY_DEVICE_IDENTITY, deviceIdentity);
        map.put(KEY_DEVICE_TYPE, deviceType);
        // The server reply is parsed as DeviceInfoBean and handed to callback.onSuccess.
        RxHttp.postJson("device/bind")
                .addAll(map)
                .asResponse(DeviceInfoBean.class)
        .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<DeviceInfoBean>() {
                    @Override
                    public void accept(DeviceInfoBean bean) throws Exception {
                        callback.onSuccess(bean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        callback.onError(error);
                    }
                });
    }

    /**
     * Sent as a JSON DELETE; the reply is parsed only as a String and reaches the callback typed
     * as Object, so callers should rely only on success or failure, not on the payload's content.
     */
    public void unbindDevice(long deviceId, LifecycleOwner owner, ModelCallback<Object> callback) {
        RxHttp.deleteJson("device/unbind")
                .add(KEY_DEVICE_ID, deviceId)
                .asResponse(String.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                callback.onSuccess(o);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Loads the handbook entries for one day; queryDay goes unchanged into the JSON body.
     */
    public void getHealthRecords(String queryDay, LifecycleOwner owner, ModelCallback<List<HealthRecordItemBean>> callback) {
        RxHttp.postJson("handbook/queryHandbookByDay")
                .add(KEY_QUERY_DAY, queryDay)
                .asResponseList(HealthRecordItemBean.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<List<HealthRecordItemBean>>() {
            @Override
            public void accept(List<HealthRecordItemBean> list) throws Exception {
                callback.onSuccess(list);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Reuses the queryDay key for the month calendar request, so the date string's format is
     * whatever the caller passes in.
     */
    public void getHealthRecordsMonth(String date, LifecycleOwner owner, ModelCallback<List<MonthStatusBean>> callback) {
        RxHttp.postJson("handbook/handbookCalendar")
                .add(KEY_QUERY_DAY, date)
                .asResponseList(MonthStatusBean.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<List<MonthStatusBean>>() {
            @Override
            public void accept(List<MonthStatusBean> list) throws Exception {
                callback.onSuccess(list);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Saves one handbook entry; the category name is turned into an id by getCategoryId, and the
     * location is attached only when a fix is available.
     */
    public void addHealthRecord(String categoryName, String context, String recordTime, LifecycleOwner owner, ModelCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // Appends a seconds field, so a recordTime of "08:30" is sent as "08:30:00"; a caller that
        // already includes seconds would get them twice.
        map.put(KEY_RECORD_TIME, recordTime + ":00");
        map.put(KEY_CATEGORY_ID, getCategoryId(categoryName));
        map.put(KEY_RECORD_CONTEXT, context);
        // -1 means no location fix is available
        if(MapLocationUtil.lat != -1 && MapLocationUtil.lng != -1) {
            // Values are read from the static MapLocationUtil fields at the moment of the call, so
            // the entry gets the most recent fix, not one taken when the user began typing.
            map.put(KEY_LONGITUDE, MapLocationUtil.lng);
            map.put(KEY_LATITUDE, MapLocationUtil.lat);
            map.put(KEY_LOCATION, MapLocationUtil.address);
        }

        // The String reply is forwarded as Object; only success or failure matters to callers.
        RxHttp.postJson("handbook/saveHandbook")
                .addAll(map)
                .asResponse(String.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                callback.onSuccess(o);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Lists the detection reports for one date, with the date sent as a query parameter.
     */
    public void getTestReports(String date, LifecycleOwner owner, ModelCallback<List<TestReportsItemBean>> callback) {
        RxHttp.get("detection")
                .add(KEY_DATE, date)
                .asResponseList(TestReportsItemBean.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<List<TestReportsItemBean>>() {
            @Override
            public void accept(List<TestReportsItemBean> list) throws Exception {
                callback.onSuccess(list);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Same endpoint family keyed by month, returning one item per reported entry for the calendar
     * view.
     */
    public void getTestReportsMonth(String month, LifecycleOwner owner, ModelCallback<List<TestReportsMonthItemBean>> callback) {
        RxHttp.get("detection/month")
                .add(KEY_MONTH, month)
                .asResponseList(TestReportsMonthItemBean.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<List<TestReportsMonthItemBean>>() {
            @Override
            public void accept(List<TestReportsMonthItemBean> list) throws Exception {
                callback.onSuccess(list);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Loads the day's summary for the health home screen.
     */
    public void getHealthMain(String date, LifecycleOwner owner, ModelCallback<HealthMainBean> callback) {
        RxHttp.get("health/version/day")
                .add(KEY_DATE, date)
                .asResponse(HealthMainBean.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<HealthMainBean>() {
            @Override
            public void accept(HealthMainBean healthMainBean) throws Exception {
                callback.onSuccess(healthMainBean);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Both values go in as query parameters through addAll, so month and type must be non-null
     * strings the server accepts for the chart calendar.
     */
    public void getChartMonthStatus(String month, String type, LifecycleOwner owner, ModelCallback<List<ChartCalendarMonthItemBean>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_MONTH, month);
        map.put(KEY_TYPE, type);
        RxHttp.get("health/month")
                .addAll(map)
                .asResponseList(ChartCalendarMonthItemBean.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<List<ChartCalendarMonthItemBean>>() {
            @Override
            public void accept(List<ChartCalendarMonthItemBean> list) throws Exception {
                callback.onSuccess(list);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * The per-metric detail loaders from here through getTempDetail differ only in endpoint and
     * result bean; each sends just the date.
     */
    public void getBloodOxygenDetail(String date, LifecycleOwner owner, ModelCallback<BloodOxygenDetailBean> callback) {
        RxHttp.get("health/oxygen")
                .add(KEY_DATE, date)
                .asResponse(BloodOxygenDetailBean.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<BloodOxygenDetailBean>() {
            @Override
            public void accept(BloodOxygenDetailBean bean) throws Exception {
                callback.onSuccess(bean);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    public void getHealtRateDetail(String date, LifecycleOwner owner, ModelCallback<HeartRateDetailBean> callback) {
        RxHttp.get("health/hr")
                .add(KEY_DATE, date)
                .asResponse(HeartRateDetailBean.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<HeartRateDetailBean>() {
            @Override
            public void accept(HeartRateDetailBean bean) throws Exception {
                callback.onSuccess(bean);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Unlike its neighbours this detail returns a list, one item per blood pressure reading for
     * the date.
     */
    public void getBloodPressureDetail(String date, LifecycleOwner owner, ModelCallback<List<BloodPressureItemBean>> callback) {
        RxHttp.get("health/version/press")
                .add(KEY_DATE, date)
                .asResponseList(BloodPressureItemBean.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<List<BloodPressureItemBean>>() {
            @Override
            public void accept(List<BloodPressureItemBean> list) throws Exception {
                callback.onSuccess(list);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    public void getSleepDetail(String date, LifecycleOwner owner, ModelCallback<SleepDetailBean> callback) {
        RxHttp.get("health/sleep")
                .add(KEY_DATE, date)
                .asResponse(SleepDetailBean.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<SleepDetailBean>() {
            @Override
            public void accept(SleepDetailBean bean) throws Exception {
                callback.onSuccess(bean);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    public void getStepDetail(String date, LifecycleOwner owner, ModelCallback<StepDetailBean> callback) {
        RxHttp.get("health/step")
                .add(KEY_DATE, date)
                .asResponse(StepDetailBean.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<StepDetailBean>() {
            @Override
            public void accept(StepDetailBean stepDetailBean) throws Exception {
                callback.onSuccess(stepDetailBean);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    public void getTempDetail(String date, LifecycleOwner owner, ModelCallback<TempDetailBean> callback) {
        RxHttp.get("health/temp")
                .add(KEY_DATE, date)
                .asResponse(TempDetailBean.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<TempDetailBean>() {
            @Override
            public void accept(TempDetailBean bean) throws Exception {
                callback.onSuccess(bean);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });

    }

    /**
     * Fetches the users who can be selected as the subject of an ECG test; takes no parameters.
     */
    public void getECGTestUsers(LifecycleOwner owner, ModelCallback<List<TestUsersItemBean>> callback) {
        RxHttp.get("user/chooseTestUserList")
                .asResponseList(TestUsersItemBean.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<List<TestUsersItemBean>>() {
            @Override
            public void accept(List<TestUsersItemBean> list) throws Exception {
                callback.onSuccess(list);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * First ECG step: sends the file as a multipart form part named "file"; the String result is
     * the server-side file name, which must be passed to uploadECGFileStepTwo.
     */
    public void uploadECGFileStepOne(File file, LifecycleOwner owner, ModelCallback<String> callback) {
        RxHttp.postForm("file/singleFileForRelative")
                .addFile("file", file)
                .asResponse(String.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<String>() {
            @Override
            public void accept(String fileName) throws Exception {
                callback.onSuccess(fileName);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Second ECG step: registers the file uploaded in step one together with the user, device MAC,
     * test type and time range, all sent as JSON fields.
     */
    public void uploadECGFileStepTwo(int type, long userId, String mac, String fileName, String beginTime, String endTime, LifecycleOwner owner, ModelCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("mac", mac);
        map.put("type", type);
        map.put("fileName", fileName);
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);

        RxHttp.postJson("ecg")
                .addAll(map)
                .asResponse(String.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<String>() {
            @Override
            public void accept(String response) throws Exception {
                // Forwards the fileName argument rather than the server response, so the caller
                // receives the same name it got from step one.
                callback.onSuccess(fileName);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Page size is fixed at 20, so pageIndex alone controls paging; e.g. pageIndex 2 asks for the
     * second group of 20 records for quesId.
     */
    public void getQuestionnaireRecords(int pageIndex, String quesId, LifecycleOwner owner, ModelCallback<PageBeanQuestionnairRecord> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        map.put("quesId", quesId);

        RxHttp.postJson("qus/getHistoryQusList")
                .addAll(map)
                .asResponse(PageBeanQuestionnairRecord.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<PageBeanQuestionnairRecord>() {
            @Override
            public void accept(PageBeanQuestionnairRecord record) throws Exception {
                callback.onSuccess(record);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Converts Omron BPData readings into the upload bean and returns the server's parsed test
     * items; datas must not be null, as size() is called on it directly.
     */
    public void uploadOmronBpData(String mac, long userId, List<BPData> datas, LifecycleOwner owner, ModelCallback<List<OmronBpTestItemBean>> callback) {
        UploadOmronBpDataParamsBean paramsBean = new UploadOmronBpDataParamsBean();
        paramsBean.setMac(mac);
        paramsBean.setUserId(userId);

        List<UploadOmronBpDataParamsBean.DataBean> list = new ArrayList<>();
        // One DataBean per reading, in the same order as datas; an empty list still sends a
        // request with empty data.
        for(int i = 0; i < datas.size(); i ++) {
            UploadOmronBpDataParamsBean.DataBean bean = new UploadOmronBpDataParamsBean.DataBean();
            bean.setPulse(datas.get(i).getPulse());
            bean.setDiastolic(datas.get(i).getDiastolic());
            bean.setSystolic(datas.get(i).getSystolic());
            // The cuff-wrap flag from the device reading is stored as armBeltLoose.
            bean.setArmBeltLoose(datas.get(i).getCwsFlg());
            // milliseconds -> seconds
            bean.setTime(datas.get(i).getMeasureTime() / 1000L);
            bean.setBodyMovement(datas.get(i).getBmFlg());
            bean.setArrhythmia(datas.get(i).getArrhythmiaFlg());
            list.add(bean);
        }
        paramsBean.setData(list);


        // The bean is serialized with Gson and that JSON object is merged into the request body,
        // so field names come from UploadOmronBpDataParamsBean's serialization.
        RxHttp.postJson("omron/bloodPressure")
                .addAll(GsonUtils.toJson(paramsBean))
                .asResponseList(OmronBpTestItemBean.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<List<OmronBpTestItemBean>>() {
                       @Override
                       public void accept(List<OmronBpTestItemBean> result) throws Exception {
                           callback.onSuccess(result);
                       }
                   }, new OnError() {
                       @Override
                       public void onError(ErrorInfo error) {
                           callback.onError(error);
                       }
                   });
    }

    /**
     * Callback wrapper around getDevicesByTypeObservable.
     */
    public void getDevicesByType(List<Integer> list, LifecycleOwner owner, ModelCallback<List<DevicesItemBean>> callback) {
        Observable<List<DevicesItemBean>> observable = getDevicesByTypeObservable(list);
        // For a null or empty type list this returns without calling onSuccess or onError, so a
        // caller waiting on the callback hears nothing.
        if(observable == null) return;
        observable
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<List<DevicesItemBean>>() {
            @Override
            public void accept(List<DevicesItemBean> list) throws Exception {
                callback.onSuccess(list);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * The record id is sent under the deviceOxygenId parameter name held in KEY_DEVICE_OXYGENID.
     */
    public void deleteOmronBpRecord(long recordId, LifecycleOwner owner, ModelCallback<String> callback) {
        RxHttp.deleteJson("omron/bloodPressureDel")
                .add(KEY_DEVICE_OXYGENID, recordId)
                .asResponse(String.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<String>() {
            @Override
            public void accept(String result) throws Exception {
                callback.onSuccess(result);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Wraps the readings under the data key and posts them as one JSON body.
     */
    public void uploadTempData(List<TempUploadDataItemBean> list, LifecycleOwner owner, ModelCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_DATA, list);

        RxHttp.postJson("temp")
                .addAll(map)
                .asResponse(String.class)
                .timeout(4000, TimeUnit.MILLISECONDS)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        callback.onSuccess(result);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        callback.onError(error);
                    }
                });
    }

    /**
     * Loads the intelligent detection list; takes no parameters.
     */
    public void getIntelligentTests(LifecycleOwner owner, ModelCallback<List<IntelligentTestsItemBean>> callback) {
        RxHttp.get("detection/intel")
                .asResponseList(IntelligentTestsItemBean.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<List<IntelligentTestsItemBean>>() {
            @Override
            public void accept(List<IntelligentTestsItemBean> list) throws Exception {
                callback.onSuccess(list);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Reuses IndexBean.SelfListBean as the item type for the self-test list.
     */
    public void getSelfTests(LifecycleOwner owner, ModelCallback<List<IndexBean.SelfListBean>> callback) {
        RxHttp.get("detection/self")
                .asResponseList(IndexBean.SelfListBean.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<List<IndexBean.SelfListBean>>() {
            @Override
            public void accept(List<IndexBean.SelfListBean> list) throws Exception {
                callback.onSuccess(list);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Loads the guide for one device type, sent as the type query parameter.
     */
    public void getDeviceTestGuide(int type, LifecycleOwner owner, ModelCallback<DeviceTestGuideBean> callback) {
        RxHttp.get("detection/home")
                .add(KEY_TYPE, type)
                .asResponse(DeviceTestGuideBean.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<DeviceTestGuideBean>() {
            @Override
            public void accept(DeviceTestGuideBean bean) throws Exception {
                callback.onSuccess(bean);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Posts type, phone and measured value as JSON fields to the message endpoint; the reply is
     * forwarded as Object.
     */
    public void sendSMSWWarn(String phone, int type, double value, LifecycleOwner owner, ModelCallback<Object> callback) {
        RxHttp.postJson("message")
                .add(KEY_TYPE, type)
                .add(KEY_PHONE, phone)
                .add(KEY_VALUE, value)
                .asResponse(String.class)
        .as(RxLife.asOnMain(owner))
        .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                callback.onSuccess(o);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Maps the four fixed handbook category labels (sleep, mood, diet, exercise) to ids "1" to
     * "4"; any other name, null included, gives "5", because equals is called on the literal.
     */
    private String getCategoryId(String categoryName) {
        if ("睡眠".equals(categoryName))
            return "1";
        if ("心情".equals(categoryName))
            return "2";
        if ("饮食".equals(categoryName))
            return "3";
        if ("运动".equals(categoryName))
            return "4";
        return "5";
    }

    /**
     * Request parameter names shared by the methods above; they are per-instance final fields, and
     * changing one changes what every method using it sends.
     */
    final String KEY_DEVICE_TYPE = "deviceType";
    final String KEY_DEVICE_ID = "deviceId";
    final String KEY_MAC = "mac";
    final String KEY_QUERY_DAY = "queryDay";
    final String KEY_RECORD_TIME = "recordTime";
    final String KEY_CATEGORY_ID = "categoryId";
    final String KEY_RECORD_CONTEXT = "context";
    final String KEY_LONGITUDE = "longitude";
    final String KEY_LATITUDE = "latitude";
    final String KEY_LOCATION = "location";
    final String KEY_DATE = "date";
    final String KEY_MONTH = "month";
    final String KEY_TYPE = "type";
    final String KEY_PHONE = "phone";
    final String KEY_DATA = "data";
    final String KEY_VALUE = "value";
    /**
     * Used by deleteOmronBpRecord as the parameter name for the record id.
     */
    final String KEY_DEVICE_OXYGENID = "deviceOxygenId";
    final String KEY_DEVICE_IDENTITY = "deviceIdentity";
}
