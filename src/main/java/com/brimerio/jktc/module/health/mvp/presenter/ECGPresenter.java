/*
 * Runs an ECG session: a two-step upload of a recorded file, choosing which of two ECG devices
 * (types 8 and 7) to preselect, and reading live points from BleManager. Step one uploads the
 * local file and passes the name the server returns into step two, which sends it with the type,
 * user id, mac and times. A failure at either step saves that step's arguments in fields and
 * reports the step number, and retryUploadECGFile replays that step from them. getECGData pages
 * through BleManager data by ecgIndex, and reset rewinds both.
 */
package com.brimerio.jktc.module.health.mvp.presenter;

import com.blankj.utilcode.util.FileUtils;
import com.seeker.luckychart.model.ECGPointValue;
import com.tencent.mmkv.MMKV;
import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.module.health.mvp.contract.ECGTestContract;
import com.brimerio.jktc.module.health.mvp.model.BleManager;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ECGPresenter extends BasePresenter<ECGTestContract.View>
        implements ECGTestContract.Presenter {

    BleManager mBleManager =BleManager.getInstance();
    int ecgIndex;//当前读取的心电数据位置
    /**
     * Server-side name from step one, saved only when step two fails so that step can be retried.
     */
    String fileName;
    String filePath;
    /**
     * Local file name from step one's arguments, kept apart from fileName so a step-one retry
     * resends the original value.
     */
    String localFileName;
    int type;
    long userId;//用户id
    String mac;
    String startTestTime;
    String endTestTime;

    @Override
    public void uploadECGFileStepOne(final int type,final long userId, final String filePath, final String mac,
                                     final String fileName, final String startTime, final String endTime) {
        File file = FileUtils.getFileByPath(filePath);
        ModelFactory.getModel(HealthModel.class).uploadECGFileStepOne(file,getView().getLifecycleOwner(), new ModelCallback<String>() {
            // Success does not touch the view; it chains straight into step two with the name the
            // server returned.
            @Override
            public void onSuccess(String bean) {
                //第一步返回的文件名传入第二步
                uploadECGFileStepTwo(type,userId,mac,bean,startTime,endTime);
            }

            @Override
            public void onError(ErrorInfo error) {
                // All arguments are kept so retryUploadECGFile(1) can call this method again with
                // the same values.
                ECGPresenter.this.filePath=filePath;
                ECGPresenter.this.localFileName=fileName;
                ECGPresenter.this.type=type;
                ECGPresenter.this.userId=userId;
                ECGPresenter.this.mac=mac;
                ECGPresenter.this.startTestTime=startTime;
                ECGPresenter.this.endTestTime=endTime;
                getView().uploadEcgFileFail(1);
            }
        });
    }

    @Override
    public void uploadECGFileStepTwo(final int type, final long userId, final String mac,
                                     final String name, final String startTime, final String endTime) {
        ModelFactory.getModel(HealthModel.class).uploadECGFileStepTwo(type,userId,mac,name,startTime,
                endTime,getView().getLifecycleOwner(), new ModelCallback<String>() {

            @Override
            public void onSuccess(String bean) {
                if (getView() != null) {
                    getView().uploadEcgFileSuccess(name);
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                // Keeps every argument so retryUploadECGFile(2) can send them again.
                ECGPresenter.this.fileName=name;
                ECGPresenter.this.type=type;
                ECGPresenter.this.userId=userId;
                ECGPresenter.this.mac=mac;
                ECGPresenter.this.startTestTime=startTime;
                ECGPresenter.this.endTestTime=endTime;
                getView().uploadEcgFileFail(2);
            }
        });
    }

    @Override
    public void getECGDeviceInfo(final int animMode) {
        // Types 8 and 7 are requested together; only a response with exactly two devices is used,
        // and any other size gives no view callback.
        List<Integer> type = new ArrayList<>();
        type.add(8);
        type.add(7);

        ModelFactory.getModel(HealthModel.class).getDevicesByType(type, getView().getLifecycleOwner(), new ModelCallback<List<DevicesItemBean>>() {
            @Override
            public void onSuccess(List<DevicesItemBean> bean) {
                if (getView() != null) {
                    if (bean.size() == 2) {
                        refreshDevices(bean);
                        getView().showSuccessView();
                    }
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error, animMode);
            }
        });
    }

    public void refreshDevices(List<DevicesItemBean> list) {

        if (getView() == null)
            return;

        // checkPos stays -1 when neither device is bound, which makes the device passed to the
        // view null.
        int checkPos = -1;
        int union=0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isBindByStatus()) {
                union++;
            }
        }
        // With both bound the remembered or default device is checked; with one bound that one is.
        // Example: [type 8 unbound, type 7 bound] gives union 1 and checkPos 1.
        if (union == 2) {
            checkPos = getECGDevicesDefaultPosition(list);
            list.get(checkPos).setChecked(true);
        } else if (union == 1) {
            checkPos = getSingleBindPosition(list);
            list.get(checkPos).setChecked(true);
        }
        getView().getECGDeviceInfoSuccess(list,  checkPos < 0 ? null : list.get(checkPos),union);

    }

    /**
     * Index to preselect: the device whose type matches the one stored in MMKV under
     * lastECGTestDeviceType, else the first type-8 device, else 0. Example: stored 7 with [8, 7]
     * returns 1; nothing stored reads -1, matches nothing, and returns the type-8 index 0.
     */
    public int getECGDevicesDefaultPosition(List<DevicesItemBean> beans) {
        int toPosition = MMKV.defaultMMKV().decodeInt("lastECGTestDeviceType",-1);

        for (int i = 0; i < beans.size(); i++) {
            if (toPosition == beans.get(i).getDeviceType()) {
                return i;
            }
        }


        for (int i = 0; i < beans.size(); i++) {
            if (8 == beans.get(i).getDeviceType()) {
                return i;
            }
        }

        return 0;
    }
    /**
     * Index of the first bound device, or 0 if none is bound.
     */
    public int getSingleBindPosition(List<DevicesItemBean> beans) {
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).isBindByStatus()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Replays the failed step with the arguments its onError saved; any step other than 1 or 2
     * does nothing.
     */
    public void retryUploadECGFile(int step){
        if (step == 1){
            uploadECGFileStepOne(type,userId,filePath,mac,localFileName,startTestTime,endTestTime);
        }else if (step == 2){
            uploadECGFileStepTwo(type,userId,mac,fileName,startTestTime,endTestTime);
        }
    }

    /**
     * Returns the batch of points starting at ecgIndex, or null when the manager has none;
     * ecgIndex advances by 6 per non-empty batch whatever its size, and toArray reuses the
     * six-slot array only if the batch fits.
     */
    public ECGPointValue[] getECGData(){
        ECGPointValue[] values = new ECGPointValue[6];
        List<ECGPointValue> list = mBleManager.getNewEcgDataList(ecgIndex);
        if (list != null && list.size() !=0){
            ecgIndex += 6;
            return list.toArray(values);
        }else {
            return null;
        }
    }

    /**
     * Zeroes the read position together with resetting BleManager, so the next getECGData reads
     * from index 0.
     */
    public void reset(){
        ecgIndex = 0;
        mBleManager.reset();
    }
}
