/*
 * Contract for scan-to-connect: the presenter decodes QR code text and binds a device by user id,
 * MAC address and type id. The view receives the decoded string, the bound device info, or an
 * error message when binding fails.
 */
package com.brimerio.jktc.module.health.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.DeviceInfoBean;

/**
 * 扫码连接
 */

public interface ScanCodeContract  {

    interface Presenter{
        void syncDecodeQRCode(String data);

        void bindDevice(long userId, String macAddress, int deviceTypeId);
    }

    public interface View extends BaseMvpView {
        void syncDecodeQRCodeSuccess(String data);
        void bindDeviceSuccess(DeviceInfoBean data);
        void bindDeviceFail(String errorMsg);

    }
}
