/*
 * Plays a repeating warning sound for a configured time, uploads readings, loads the first device
 * of a given type and sends a warning SMS request. The ring sound and ring length come from MMKV
 * settings. The timer and restRingDuration are state shared by startWarning, stopWarning and the
 * timer callbacks, and they let the view ask how many seconds of ringing remain.
 */
package com.brimerio.jktc.module.health.mvp.presenter;

import android.os.CountDownTimer;

import com.tencent.mmkv.MMKV;
import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.bean.TempUploadDataItemBean;
import com.brimerio.jktc.module.health.mvp.contract.TempTestContract;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;
import com.brimerio.jktc.utils.SoundManager;

import java.util.ArrayList;
import java.util.List;

public class TempTestPresenter extends BasePresenter<TempTestContract.View>
    implements TempTestContract.Presenter {

  private CountDownTimer timer;
  /**
   * Seconds of ringing left, or -1 when no warning is active. It is refreshed on each timer tick.
   */
  private long restRingDuration = -1;

  @Override
  public int getWarnType() {
    // With no stored name the default maps to R.raw.woman. Any name matching neither of the two
    // known names falls through to R.raw.child.
    String ringType = MMKV.defaultMMKV().decodeString("warnRingName", "标准女声");
    int type;
    if (ringType.equals("标准女声")) {
      type = R.raw.woman;
    } else if (ringType.equals("标准男声")) {
      type = R.raw.man;
    } else {
      type = R.raw.child;
    }
    return type;
  }

  @Override
  public long getRestRingDuration() {
    return restRingDuration;
  }

  @Override
  public void startWarning() {
    // The timer is created once, with the ring length read at that moment, and reused afterwards.
    // A repeat call cancels the running countdown and stops the sound before restarting.
    if (timer == null) {
      timer =
          new CountDownTimer(getRingDuration() * 1000, 5 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
              SoundManager.getInstance().play(getWarnType());
              restRingDuration = millisUntilFinished / 1000;
            }

            @Override
            public void onFinish() {
              SoundManager.getInstance().stopCurrent();
              restRingDuration = -1;
            }
          };
    } else {
      stopWarning();
    }
    // Reports the full ring length at once, before the first tick updates it.
    restRingDuration = getRingDuration();
    timer.start();
  }

  @Override
  public void stopWarning() {
    // Does nothing before the first startWarning, since no timer exists yet.
    if (timer != null) {
      timer.cancel();
      SoundManager.getInstance().stopCurrent();
      restRingDuration = -1;
    }
  }

  /**
   * Strips the minute unit from the stored text and parses the number, then converts it to
   * seconds: 15分钟 gives 15, which returns 900. Text that cannot be parsed keeps 10, so the result
   * is 600 seconds.
   */
  private int getRingDuration() {
    int duration = 10;
    try {
      duration =
          Integer.valueOf(
              MMKV.defaultMMKV()
                  .decodeString("warnRingDuration", "10分钟")
                  .replace("分钟", "")
                  .trim());
    } catch (Exception e) {
      // keep the default duration when the stored value cannot be parsed
    }
    return duration * 60;
  }

  @Override
  public void uploadTempData(List<TempUploadDataItemBean> dataList) {
    // A null or empty list sends no request and produces no callback.
    if (dataList == null || dataList.size() == 0) {
      return;
    }
    ModelFactory.getModel(HealthModel.class)
        .uploadTempData(
            dataList,
            getView().getLifecycleOwner(),
            new ModelCallback<String>() {
              @Override
              public void onSuccess(String result) {
                if (getView() != null) {
                  // The view gets back the same list it uploaded. The response string is not used.
                  getView().uploadTempDataSuccess(dataList);
                }
              }

              @Override
              public void onError(ErrorInfo info) {}
            });
  }

  @Override
  public void getTempDeviceInfo(int deviceType, int errType) {
    List<Integer> deviceTypes = new ArrayList<>();
    deviceTypes.add(deviceType);
    ModelFactory.getModel(HealthModel.class)
        .getDevicesByType(
            deviceTypes,
            getView().getLifecycleOwner(),
            new ModelCallback<List<DevicesItemBean>>() {
              @Override
              public void onSuccess(List<DevicesItemBean> result) {
                // Only the first returned device is passed on, and an empty list gives the view
                // nothing.
                if (getView() != null && result.size() > 0) {
                  getView().getTempDeviceInfoSuccess(result.get(0));
                  getView().showSuccessView();
                }
              }

              @Override
              public void onError(ErrorInfo info) {
                // The caller chooses the error code passed to the base handler.
                handleError(info, errType);
              }
            });
  }

  @Override
  public void sendSMSWarn(String deviceNo, int deviceType, double warnValues) {
    // Neither outcome reaches the view.
    ModelFactory.getModel(HealthModel.class)
        .sendSMSWWarn(
            deviceNo,
            deviceType,
            warnValues,
            getView().getLifecycleOwner(),
            new ModelCallback<Object>() {
              @Override
              public void onSuccess(Object result) {}

              @Override
              public void onError(ErrorInfo info) {}
            });
  }
}
