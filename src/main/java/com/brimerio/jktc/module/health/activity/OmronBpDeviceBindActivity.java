/*
 * Walks the user through guide images for an Omron blood-pressure monitor, then pairs it over
 * Bluetooth. The bean passed to start() is read in prepare, and its type picks both the image set
 * and the SDK device type. Each tap on next advances currentStep until the images run out, which
 * calls bindDevice. bindDevice checks permissions and SDK registration before bind() runs the SDK
 * pairing. The SDK callbacks post messages to handler, which sends the MAC address to the
 * presenter or shows an error.
 */
package com.brimerio.jktc.module.health.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.noober.background.view.BLTextView;
import com.omron.lib.OMRONLib;
import com.omron.lib.common.OMRONBLEErrMsg;
import com.omron.lib.device.DeviceType;
import com.omron.lib.model.BPData;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DeviceInfoBean;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.module.health.mvp.contract.OmronBpDeviceBindContract;
import com.brimerio.jktc.module.health.mvp.presenter.OmronBpdeviceBindPresenter;
import com.brimerio.jktc.widget.SuccessPopup;
import com.brimerio.jktc.widget.WidgetHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 欧姆龙 绑定设备
 */
public class OmronBpDeviceBindActivity extends BaseMvpActivity<OmronBpdeviceBindPresenter> implements OmronBpDeviceBindContract.View {
    /**
     * Intent extra key under which start() stores the serialized DevicesItemBean and prepare()
     * reads it back.
     */
    public final static String KEY_DEVICE_INFO = "deviceInfo";

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.iv_guide)
    ImageView mIvGuide;
    @BindView(R.id.tv_next)
    BLTextView mTvNext;

    /**
     * 以下是动态请求权限
     */
    private String[] mPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    DevicesItemBean mDevicesItemBean;
    long deviceId;
    int deviceType;
    /**
     * Index of the guide image on screen; it starts at 0 and grows by one per tap.
     */
    int currentStep;

    /**
     * 绑定设备的流程步骤图片
     */
    int[] array9200t = {R.mipmap.bg_bind_omron_9200t_step_one, R.mipmap.bg_bind_omron_9200t_step_two, R.mipmap.bg_bind_omron_9200t_step_three};
    int[] arrayU32J = {R.mipmap.bg_bind_omron_u32j_step_one, R.mipmap.bg_bind_omron_u32j_step_two, R.mipmap.bg_bind_omron_u32j_step_three};

    @Override
    protected OmronBpdeviceBindPresenter getPresenter() {
        return new OmronBpdeviceBindPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_omron_device_bind;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void prepare() {
        super.prepare();
        // The name, type and id read here feed the title, the image set and the later server bind
        // call.
        mDevicesItemBean = (DevicesItemBean) getIntent().getSerializableExtra(KEY_DEVICE_INFO);
        deviceType = mDevicesItemBean.getDeviceType();
        deviceId = mDevicesItemBean.getDeviceId();
    }

    public static void start(Context context, DevicesItemBean deviceInfo) {
        Intent intent = new Intent(context, OmronBpDeviceBindActivity.class);
        intent.putExtra(KEY_DEVICE_INFO, deviceInfo);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();

        mTitlebar.setTitle(mDevicesItemBean.getDeviceName());

        // 设置第一步的流程图片
        mIvGuide.setImageResource(deviceType == 4 ? array9200t[0] : arrayU32J[0]);
    }

    /**
     * 绑定成功后的回调，弹出提示
     */
    @Override
    public void bindOmronBpDeviceSuccess(DeviceInfoBean result) {
        dismissDialog();
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        // With back press and outside touch disabled, dismissing the popup reports
                        // RESULT_OK to the caller and ends the activity.
                        setResult(RESULT_OK);
                        finish();
                    }
                })
                .asCustom(new SuccessPopup(this))
                .show();
    }

    @OnClick({R.id.tv_next})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            updateGuide();
        }
    }

    /**
     * 绑定设备的流程 图片步骤更改
     */
    public void updateGuide() {
        // Example with three images: index 0 shows at start, the first tap shows 1 and the second
        // shows 2. The third tap makes currentStep 3, which exceeds the last index 2 and starts
        // binding instead. Later taps also exceed it and start binding again.
        currentStep++;
        if (currentStep > (deviceType == 4 ? array9200t : arrayU32J).length - 1) {
            bindDevice(deviceType == 4 ? DeviceType.BLOOD_9200T : DeviceType.U32J);
        } else {
            mIvGuide.setImageResource(deviceType == 4 ? array9200t[currentStep] : arrayU32J[currentStep]);
        }
    }

    /**
     * 绑定设备
     */
    private void bindDevice(DeviceType deviceType) {
        new RxPermissions(this)
                .request(mPermissions)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // RxPermissions emits true only when every requested permission is
                        // granted; otherwise no bind starts.
                        if (granted) {
                            if (!OMRONLib.getInstance().isRegisteFlag()) {
                                // Registers only when not yet registered; the check below starts
                                // pairing only if the flag is set once registerApp returns,
                                // otherwise this tap ends without feedback.
                                OMRONLib.getInstance().registerApp("YOUR_OMRON_APP_KEY", OmronBpDeviceBindActivity.this);
                            }
                            if (OMRONLib.getInstance().isRegisteFlag()) {
                                bind(deviceType);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 绑定血压计
     */

    public void bind(DeviceType deviceType) {
        showLoadingMessageDialog("绑定中");
        OMRONLib.getInstance().bindDevice(OmronBpDeviceBindActivity.this, deviceType, new OMRONLib.OmronBleCallBack() {
            @Override
            public void onBindComplete(String deviceId, String macStr, String deviceType) {
                // 绑定成功
                Message message = new Message();
                // Only macStr is forwarded: the callback's deviceId and deviceType parameters
                // shadow the fields and go unused, and handler sends the fields taken from the
                // intent bean.
                message.what = CODE_BIND_SUCCESS;
                message.obj = macStr;
                handler.sendMessage(message);
            }

            @Override
            public void onDataReadComplete(List<BPData> bpDataList) {
            }

            @Override
            public void onFailure(OMRONBLEErrMsg bleErrMsg) {
                // 绑定失败
                if (bleErrMsg.getErrCode() == 1) { //未打开蓝牙
                    // A separate message code lets the handler open the system Bluetooth prompt
                    // instead of a text error.
                    handler.sendEmptyMessage(CODE_UNOPEN_BLUETOOTH);
                } else {
                    Message message = new Message();
                    message.what = CODE_BIND_FAIL;
                    message.obj = getErrMsg(bleErrMsg);
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Maps SDK error codes 10, 8 and 5 to fixed texts and falls back to the SDK's own message for
     * any other code.
     */
    private String getErrMsg(OMRONBLEErrMsg bleErrMsg) {
        if (bleErrMsg.getErrCode() == 10) {
            return "请确认设备已打开";
        } else if (bleErrMsg.getErrCode() == 8) {
            return "请检查网络是否通畅";
        } else if (bleErrMsg.getErrCode() == 5) {
            return "连接失败,请重新尝试";
        } else {
            return bleErrMsg.getErrMsg();
        }
    }

    /**
     * Message.what values shared by the callbacks in bind() and handler; they must stay distinct
     * for the dispatch in handleMessage.
     */
    int CODE_BIND_SUCCESS = 0x01;
    int CODE_UNOPEN_BLUETOOTH = 0x02;
    int CODE_BIND_FAIL = 0x03;

    /**
     * Built with the no-argument constructor during field initialization, so it uses the looper of
     * the thread constructing the activity. The dialogs and presenter call therefore run on that
     * thread, whichever thread the SDK callbacks use.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CODE_BIND_SUCCESS) { //绑定成功
                // This branch leaves the loading dialog open; bindOmronBpDeviceSuccess is where it
                // is dismissed.
                mPresenter.bindOmronBpDevice(deviceId, (String) msg.obj, deviceType);
            } else if (msg.what == CODE_UNOPEN_BLUETOOTH) {
                dismissDialog();
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // After the user answers the system prompt, tapping next again retries the bind,
                // because currentStep is already past the last image.
                ActivityUtils.startActivityForResult(OmronBpDeviceBindActivity.this, intent, 1);
            } else if (msg.what == CODE_BIND_FAIL) {
                dismissDialog();
                WidgetHelper.showTipsDialog(OmronBpDeviceBindActivity.this, (String) msg.obj);
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Drops bind results still queued so they are not handled while the activity is being
            // destroyed.
            handler.removeMessages(CODE_BIND_SUCCESS);
            handler.removeMessages(CODE_UNOPEN_BLUETOOTH);
            handler.removeMessages(CODE_BIND_FAIL);
        }
        super.onDestroy();
    }
}
