/*
 * Decodes a QR code from an image path off the main thread, and binds a scanned device through
 * HealthModel. The shared observer field receives every decode result. It keeps the latest
 * subscription in disposable so that cancel can stop it, and reports either the decoded text or a
 * fixed failure message to the view.
 */
package com.brimerio.jktc.module.health.mvp.presenter;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.DeviceInfoBean;
import com.brimerio.jktc.module.health.mvp.contract.ScanCodeContract;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ScanCodePresenter extends BasePresenter<ScanCodeContract.View>
    implements ScanCodeContract.Presenter {

  /**
   * Holds the subscription from the most recent decode. Each new decode overwrites it, so cancel
   * reaches only the latest one.
   */
  Disposable disposable;

  Observer<Object> observer =
      new Observer<Object>() {

        @Override
        public void onSubscribe(Disposable d) {
          disposable = d;
        }

        @Override
        public void onNext(Object o) {
          if (getView() != null) {
            // The decoder emits only non-null strings, so the cast matches what decodeQRcode
            // produces.
            getView().syncDecodeQRCodeSuccess((String) o);
          }
        }

        @Override
        public void onError(Throwable e) {
          if (getView() != null) {
            getView().bindDeviceFail("识别失败");
          }
        }

        @Override
        public void onComplete() {
          // Releases the subscription once the stream ends.
          cancel();
        }
      };

  @Override
  public void bindDevice(long userId, String deviceNo, int deviceType) {
    ModelFactory.getModel(HealthModel.class)
        .bindDevice(
            userId,
            deviceNo,
            null,
            deviceType,
            getView().getLifecycleOwner(),
            new ModelCallback<DeviceInfoBean>() {
              @Override
              public void onSuccess(DeviceInfoBean result) {
                if (getView() != null) {
                  getView().bindDeviceSuccess(result);
                  getView().showSuccessView();
                }
              }

              @Override
              public void onError(ErrorInfo info) {
                if (getView() != null) {
                  // Bind errors go straight to the view with the server's message rather than
                  // through the base handler.
                  getView().bindDeviceFail(info.getErrorMsg());
                }
              }
            });
  }

  @Override
  public void syncDecodeQRCode(String path) {
    // Decoding runs on the io scheduler, and results arrive on the Android main thread, where the
    // view callbacks run.
    decodeQRcode(path)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  public Observable decodeQRcode(String path) {
    return Observable.create(
        new ObservableOnSubscribe() {
          @Override
          public void subscribe(ObservableEmitter emitter) throws Exception {
            String result = QRCodeDecoder.syncDecodeQRCode(path);
            // A null decode becomes an error, which the observer reports as a recognition failure.
            // The onComplete that follows has no effect on the stream, which has already
            // terminated.
            if (result != null) {
              emitter.onNext(result);
            } else {
              emitter.onError(new Throwable());
            }
            emitter.onComplete();
          }
        });
  }

  public void cancel() {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }
}
