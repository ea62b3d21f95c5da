/*
 * Contract for uploading Omron blood pressure readings. The presenter lists Omron devices, uploads
 * BPData readings for a MAC address and upload time, and deletes a record by long id. The view
 * gets the device list with current item and previous position, the uploaded test items, or a
 * delete confirmation.
 */
package com.brimerio.jktc.module.health.mvp.contract;

import com.omron.lib.model.BPData;
import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.bean.OmronBpTestItemBean;

import java.util.List;

public interface OmronUploadDataContract {
    interface Presenter{
        void getOmronDevices();
        void uploadData(String macAddress, long uploadTime, List<BPData> bpDatas);
        void deleteOmronBpRecord(long testIds);
    }

    public interface View extends BaseMvpView{
        void getOmronDevicesSuccess(List<DevicesItemBean> data,DevicesItemBean currentPosition, int prePosition);
        void uploadSuccess(List<OmronBpTestItemBean> data);
        void deleteOmronBpRecordSuccess();
    }
}
