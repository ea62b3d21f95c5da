/*
 * Shows and edits the ECG test settings for one device type: whether the test starts manually and
 * how long an automatic test runs. prepare reads the device type and a testing flag from the
 * arguments, and initView loads the stored values through DeviceHelper. The listeners write each
 * change straight back through DeviceHelper. Turning manual mode on disables the duration
 * controls. While a test is running, the checkbox and the duration picker show a tip instead of
 * changing anything.
 */
package com.brimerio.jktc.module.health.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.brimerio.biz.common.base.BaseFragment;
import com.brimerio.jktc.R;
import com.brimerio.jktc.utils.DeviceHelper;
import com.brimerio.jktc.bean.CheckedBean;
import com.brimerio.jktc.widget.RadioDialog;
import com.brimerio.jktc.widget.WidgetHelper;

/**
 * * ECG设置界面
 */
public class ECGDeviceSettingsFragment extends BaseFragment {


    @BindView(R.id.checkbox_manual)
    CheckBox mCheckboxManual;
    @BindView(R.id.tv_test_time)
    BLTextView mTvTestTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ly_setting_right)
    LinearLayout mLySettingRight;
    @BindView(R.id.iv_model)
    ImageView mIvModel;
    @BindView(R.id.tv_check_one)
    BLTextView mTvCheckOne;
    @BindView(R.id.tv_desc)
    BLTextView mTvDesc;
    @BindView(R.id.img_setting)
    ImageView mImgSetting;
    @BindView(R.id.iv_check)
    BLImageView mIvCheck;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;


    /**
     * Set once from the arguments; when true, the settings stay read-only for the whole life of
     * this screen.
     */
    boolean isTesting;
    int deviceType;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_ecg_device_settings;
    }

    @Override
    protected void prepare() {
        super.prepare();
        isTesting = getArguments().getBoolean("isTesting", false);
        // The arguments must be set before prepare runs, and if they have no deviceType entry the
        // value 8 is used.
        deviceType = getArguments().getInt("deviceType", 8);
    }

    @Override
    protected void initView() {
        super.initView();
        boolean isManul = DeviceHelper.getEcgTestIsManul(deviceType);
        int time = DeviceHelper.getEcgTestTime(deviceType);
        mCheckboxManual.setChecked(isManul);
        mTvTestTime.setText(time + "分钟");
        // Finds the dialog row that matches the stored minutes, so a stored 10 gives index 1, and
        // a value not in the array leaves the index at 0.
        for (int i = 0; i < durationArray.length; i++) {
            if (durationArray[i] == time) {
                checkedPostion = i;
            }
        }
        // The duration controls work only in automatic mode, and a disabled view ignores clicks,
        // so the picker and the help text do not open in manual mode.
        setViewEnable(!isManul);
    }

    /**
     * The label and minute arrays are parallel, so the same index must name the same duration in
     * both.
     */
    String[] timeArray = new String[]{"5分钟", "10分钟", "15分钟",};
    int[] durationArray = new int[]{5, 10, 15};

    @Override
    protected void initEvent() {
        super.initEvent();
        mCheckboxManual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setViewEnable(!isChecked);
                DeviceHelper.setEcgTestIsManul(deviceType, isChecked);
            }
        });

        // Returning true on the finger-up event consumes it before the checkbox toggles, so during
        // a test the state stays as it was and only the tip appears.
        mCheckboxManual.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isTesting && event.getAction() == MotionEvent.ACTION_UP) {
                    showHintPopup();
                    return true;
                } else
                    return false;
            }
        });
    }

    private void showHintPopup() {
        WidgetHelper.showTipsDialog(getActivity(), "您正在进行心电检测，不能更改设置，请稍后再试");
    }

    public void setViewEnable(boolean enable) {
        mIvCheck.setEnabled(enable);
        mTvCheckOne.setEnabled(enable);
        mTvDesc.setEnabled(enable);
        mTvTestTime.setEnabled(enable);
        mLySettingRight.setEnabled(enable);
    }

    @OnClick({R.id.ly_setting_right, R.id.tv_check_one})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_setting_right:
                if (isTesting) {
                    showHintPopup();
                    return;
                } else {
                    // checkedPostion marks the preselected row. It starts from the stored duration
                    // and changes when an item is picked in this dialog.
                    RadioDialog<CheckedBean> dialog = new RadioDialog<>(RadioDialog.getData(timeArray, checkedPostion));
                    dialog.setOnItemClickListener(new RadioDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            checkedPostion = position;
                            // Picking position 2 shows the label at index 2 and stores 15 minutes
                            // for this device type, which keeps the shown label and the saved
                            // value in step.
                            mTvTestTime.setText(timeArray[checkedPostion]);
                            DeviceHelper.setEcgTestTime(deviceType, durationArray[checkedPostion]);
                        }
                    });
                    dialog.show(getChildFragmentManager());
                }


                break;
            case R.id.tv_check_one:
                // This help text opens only while the duration controls are enabled, because
                // setViewEnable disables this view in manual mode.
                WidgetHelper.showTipsDialog(getActivity(), "检测时长说明", "为了更准确和科学的计算数据并分析结果，需要足量的检测数据作为基础，所以提供最小检测时长为5分钟");
                break;
            default:
                break;
        }
    }

    int checkedPostion;
}
