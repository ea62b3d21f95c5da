/*
 * Settings screen for the temperature alarm. It sets the alarm temperature with a two-column
 * picker, the averaging window and ring duration with RadioDialog lists, and the ring and SMS
 * switches. prepare() builds the picker columns and restores saved choices into indexes before
 * initView() builds the picker, so that order is required. Each change is written to the default
 * MMKV store at once, and the ring toggle also enables or disables the ring-related rows.
 */
package com.brimerio.jktc.module.health.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mmkv.MMKV;
import com.brimerio.biz.common.base.BaseFragment;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.activity.RingSettingActivity;
import com.brimerio.jktc.utils.DeviceHelper;
import com.brimerio.jktc.bean.CheckedBean;
import com.brimerio.jktc.widget.RadioDialog;

import java.util.ArrayList;
import java.util.List;

public class TempDeviceSettingsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_temp)
    TextView mTvTemp;
    @BindView(R.id.tv_ring_name)
    TextView mTvRingName;
    @BindView(R.id.tv_average_time)
    TextView mTvAverageTime;
    @BindView(R.id.checkbox_ring)
    CheckBox mCheckboxRing;
    @BindView(R.id.tv_ring_setting)
    TextView mTvRingSetting;
    @BindView(R.id.tv_ring_duration)
    TextView mTvRingDuration;
    @BindView(R.id.tv_ring_duration_title)
    TextView mTvRingDurationTitle;
    @BindView(R.id.tv_ring_duration_desc)
    TextView mTvRingDurationDesc;
    @BindView(R.id.checkbox_sms)
    CheckBox mCheckboxSms;
    @BindView(R.id.tv_average_time_desc)
    TextView mTvAverageTimeDesc;

    OptionsPickerView mOptionsPickerView;
    public List<String> mFirstDatas;
    public List<String> mSecondDatas;
    /**
     * Picker starting positions, computed in setDefaultSelected from the stored alarm temperature.
     */
    int selectedFirstIndex;
    int selecteSecondIndex;
    String[] timeArray = {"5分钟", "10分钟", "15分钟", "30分钟"};
    String[] ringDurationArray = {"1分钟", "5分钟", "10分钟", "15分钟", "20分钟", "25分钟", "30分钟"};
    /**
     * Default index 2 matches the "15分钟" fallback in prepare, and the saved value replaces it when
     * found in timeArray.
     */
    private int checkedPostion = 2;
    private String avergeTime;
    /**
     * Index 2 is both the default selection and the source of the fallback duration string in
     * prepare.
     */
    private int ringDurationPosition = 2;
    private String ringDuration;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_temp_device_settings;
    }

    @Override
    protected void prepare() {
        super.prepare();
        mFirstDatas = new ArrayList<>();
        mSecondDatas = new ArrayList<>();
        // Whole-degree column covers 37 to 42; the decimal column below holds the digits 0 to 9.
        for (int i = 37; i < 43; i++) {//体温的范围
            mFirstDatas.add(i + "");
        }
        for (int i = 0; i < 10; i++) {
            mSecondDatas.add(i + "");
        }
        // Has to run after both lists are filled, because it looks up indexes in them.
        setDefaultSelected();
        avergeTime = MMKV.defaultMMKV().decodeString("warnTempAvergeTime", "15分钟");
        // A stored string not found in the array leaves the default index 2.
        for (int i = 0; i < timeArray.length; i++) {
            if (avergeTime.equals(timeArray[i])) {
                checkedPostion = i;
            }
        }
        ringDuration = MMKV.defaultMMKV().decodeString("warnRingDuration", ringDurationArray[ringDurationPosition]);
        for (int i = 0; i < ringDurationArray.length; i++) {
            if (ringDuration.equals(ringDurationArray[i])) {
                ringDurationPosition = i;
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTemp.setText(DeviceHelper.getWarnTemp() + "℃");
        initOptionsPickerView();
        mCheckboxSms.setChecked(MMKV.defaultMMKV().decodeBool("isSendSMSWarn", false));
        boolean isRinkWarn = MMKV.defaultMMKV().decodeBool("isRingWarn", true);
        mCheckboxRing.setChecked(isRinkWarn);
        // Ring warning defaults to on and SMS to off when nothing is stored.
        setRingUiEnable(isRinkWarn);
        mTvAverageTime.setText(avergeTime);
        mTvAverageTimeDesc.setText(avergeTime + "内的体温平均值，用以判断是否超过报警温度");
        mTvRingDuration.setText(ringDuration);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mCheckboxRing.setOnCheckedChangeListener(this);
        mCheckboxSms.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume, so a ring chosen in RingSettingActivity shows up when the user
        // returns.
        mTvRingName.setText(MMKV.defaultMMKV().decodeString("warnRingName", "标准女声"));
    }

    public void setDefaultSelected() {
        // Splits the alarm temperature into its whole part and first decimal digit. For example,
        // 37.5 gives "37" (index 0) and 375 % 10 = 5 (index 5). A temperature outside 37 to 42
        // makes indexOf return -1.
        double temp = DeviceHelper.getWarnTemp();
        selectedFirstIndex = mFirstDatas.indexOf((int) temp+"");
        selecteSecondIndex = mSecondDatas.indexOf((int)(temp * 10 % 10)+"");
    }

    public void initOptionsPickerView(){
        mOptionsPickerView = new OptionsPickerBuilder(getContext(),new OnOptionsSelectListener(){
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Joins the two column choices into a string such as "37.5" and stores it as a
                // string under "warnTemp".
                String result = mFirstDatas.get(options1) + "." + mSecondDatas.get(options2);
                //保存设置
                MMKV.defaultMMKV().encode("warnTemp",result);
                mTvTemp.setText(result+"℃");
            }
        }).setCancelColor(getResources().getColor(R.color.color888888))
                .setSubmitColor(getResources().getColor(R.color.color555555))
                .setSubCalSize(15)
                .setTextColorCenter(getResources().getColor(R.color.color21CFAE))
                .setTextColorOut(getResources().getColor(R.color.color888888))
                .setSelectOptions(selectedFirstIndex, selecteSecondIndex, 0)
                .setLabels(".", "℃  ", "").isCenterLabel(true).build();
        // The two columns are independent (not linked), and no third column is given.
        mOptionsPickerView.setNPicker(mFirstDatas, mSecondDatas, null);
    }

    @OnClick({R.id.tv_temp, R.id.tv_ring_name, R.id.tv_average_time, R.id.tv_ring_duration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_temp:
                mOptionsPickerView.show();
                break;
            case R.id.tv_ring_name:
                ActivityUtils.startActivity(RingSettingActivity.class);
                break;
            case R.id.tv_average_time:
                //选择均值时间
                RadioDialog<CheckedBean> selectDialog = new RadioDialog<>(RadioDialog.getData(timeArray, checkedPostion));
                selectDialog.setOnItemClickListener(new RadioDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        avergeTime = timeArray[position];
                        MMKV.defaultMMKV().encode("warnTempAvergeTime", avergeTime);
                        checkedPostion = position;
                        mTvAverageTime.setText(timeArray[position]);
                        mTvAverageTimeDesc.setText(avergeTime + "内的体温平均值，用以判断是否超过报警温度");

                    }
                });
                selectDialog.show(getChildFragmentManager());
                break;

                case R.id.tv_ring_duration:
                //选择响铃时长
                RadioDialog<CheckedBean> selectDialog2 = new RadioDialog<>(RadioDialog.getData(ringDurationArray, ringDurationPosition));
                    selectDialog2.setOnItemClickListener(new RadioDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ringDuration = ringDurationArray[position];
                        MMKV.defaultMMKV().encode("warnRingDuration", ringDuration);
                        ringDurationPosition = position;
                        mTvRingDuration.setText(ringDurationArray[position]);

                    }
                });
                selectDialog2.show(getChildFragmentManager());
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.checkbox_ring:
                MMKV.defaultMMKV().encode("isRingWarn", isChecked);
                setRingUiEnable(isChecked);
                break;
            case R.id.checkbox_sms:
                MMKV.defaultMMKV().encode("isSendSMSWarn", isChecked);
                break;
        }
    }

    /**
     * Disabled views do not react to clicks, so turning the ring warning off also blocks the ring
     * name and duration choosers.
     */
    private void setRingUiEnable(boolean enable) {
        mTvRingName.setEnabled(enable);
        mTvRingSetting.setEnabled(enable);
        mTvRingDuration.setEnabled(enable);
        mTvRingDurationTitle.setEnabled(enable);
        mTvRingDurationDesc.setEnabled(enable);
    }
}
