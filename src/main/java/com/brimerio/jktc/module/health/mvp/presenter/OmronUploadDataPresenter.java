/*
 * Drives a blood-pressure screen through HealthModel, using the view's lifecycle owner: it uploads
 * readings with a warning setting, deletes a stored record, and loads the devices of types 4 and
 * 5, choosing which one starts selected. That choice reads the last used device type from MMKV
 * storage. Helper methods format a hardware address into colon-separated pairs and turn BLE error
 * codes into display messages.
 */
package com.brimerio.jktc.module.health.mvp.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.omron.lib.common.OMRONBLEErrMsg;
import com.omron.lib.model.BPData;
import com.tencent.mmkv.MMKV;
import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.bean.OmronBpTestItemBean;
import com.brimerio.jktc.module.health.mvp.contract.OmronUploadDataContract;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;

import java.util.ArrayList;
import java.util.List;

public class OmronUploadDataPresenter extends BasePresenter<OmronUploadDataContract.View>
    implements OmronUploadDataContract.Presenter {

  @Override
  public void uploadData(String deviceNo, long warningSettings, List<BPData> bpDataList) {
    ModelFactory.getModel(HealthModel.class)
        .uploadOmronBpData(
            deviceNo,
            warningSettings,
            bpDataList,
            getView().getLifecycleOwner(),
            new ModelCallback<List<OmronBpTestItemBean>>() {
              @Override
              public void onSuccess(List<OmronBpTestItemBean> result) {
                if (getView() != null) {
                  getView().uploadSuccess(result);
                  getView().showSuccessView();
                }
              }

              @Override
              public void onError(ErrorInfo info) {
                handleError(info, 1);
              }
            });
  }

  @Override
  public void getOmronDevices() {
    List<Integer> deviceType = new ArrayList<>();
    deviceType.add(4);
    deviceType.add(5);
    ModelFactory.getModel(HealthModel.class)
        .getDevicesByType(
            deviceType,
            getView().getLifecycleOwner(),
            new ModelCallback<List<DevicesItemBean>>() {
              @Override
              public void onSuccess(List<DevicesItemBean> result) {
                // A null or empty list produces no view callback. Otherwise the bound devices are
                // counted. With two bound, the stored preference picks the default. With one, that
                // device is picked. With none or more than two, nothing is checked, position stays
                // -1, and the view receives null as the selected device along with the count.
                if (getView() != null && result != null && result.size() != 0) {
                  int position = -1;
                  int available = 0;
                  for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).isBindByStatus()) {
                      available++;
                    }
                  }
                  if (available == 2) {
                    // Marks the chosen entry checked on the same list the view receives, so the
                    // list and the separate selected argument agree.
                    position = getOmronBpDevicesDefaultPosition(result);
                    result.get(position).setChecked(true);
                  } else if (available == 1) {
                    position = getSingleBindPosition(result);
                    result.get(position).setChecked(true);
                  }
                  getView()
                      .getOmronDevicesSuccess(
                          result, position < 0 ? null : result.get(position), available);
                  getView().showSuccessView();
                }
              }

              @Override
              public void onError(ErrorInfo info) {
                handleError(info, 2);
              }
            });
  }

  @Override
  public void deleteOmronBpRecord(long id) {
    ModelFactory.getModel(HealthModel.class)
        .deleteOmronBpRecord(
            id,
            getView().getLifecycleOwner(),
            new ModelCallback<String>() {
              @Override
              public void onSuccess(String result) {
                if (getView() != null) {
                  getView().deleteOmronBpRecordSuccess();
                  getView().showSuccessView();
                }
              }

              @Override
              public void onError(ErrorInfo info) {
                handleError(info, 1);
              }
            });
  }

  /**
   * Returns the index of the first bound device, or 0 if none is bound. The caller uses it only
   * when exactly one device is bound.
   */
  public int getSingleBindPosition(List<DevicesItemBean> result) {
    for (int i = 0; i < result.size(); i++) {
      if (result.get(i).isBindByStatus()) {
        return i;
      }
    }
    return 0;
  }

  /**
   * Prefers the device whose type equals the value stored under lastBPTestDeviceType, then the
   * first device of type 4, then index 0. The search covers every device, bound or not. With
   * nothing stored the key yields -1, so unless some device has that type, the type-4 fallback
   * decides.
   */
  public int getOmronBpDevicesDefaultPosition(List<DevicesItemBean> devices) {
    int lastType = MMKV.defaultMMKV().decodeInt("lastBPTestDeviceType", -1);
    for (int i = 0; i < devices.size(); i++) {
      if (lastType == devices.get(i).getDeviceType()) {
        return i;
      }
    }

    for (int i = 0; i < devices.size(); i++) {
      if (4 == devices.get(i).getDeviceType()) {
        return i;
      }
    }
    return 0;
  }

  /**
   * Takes the last 12 characters and joins them as six two-character groups separated by colons.
   * Input that is empty, or 12 characters or shorter, returns an empty string. For example,
   * XY001122334455 gives 00:11:22:33:44:55.
   */
  public String getDeviceAddress(String deviceAddress) {
    String addressM = "";
    if (!StringUtils.isEmpty(deviceAddress) && deviceAddress.length() > 12) {
      for (int i = deviceAddress.length() - 12; i <= deviceAddress.length() - 2; i = i + 2) {
        if (i == deviceAddress.length() - 2) {
          addressM += deviceAddress.substring(i, i + 2);
        } else {
          addressM += (deviceAddress.substring(i, i + 2) + ":");
        }
      }
    }
    return addressM;
  }

  /**
   * Codes 10, 8 and 5 are replaced with fixed messages. Any other code returns the library's own
   * message text.
   */
  public String getErrMsg(OMRONBLEErrMsg msg) {
    if (msg.getErrCode() == 10) {
      return "请确认设备已打开";
    } else if (msg.getErrCode() == 8) {
      return "请检查网络是否通畅";
    } else if (msg.getErrCode() == 5) {
      return "连接失败,请重新尝试";
    } else {
      return msg.getErrMsg();
    }
  }
}
