/*
 * Shows a compact blood-pressure summary for the health screen: the latest reading of one device
 * type, a fixed 24-hour chart, and a device selector. The argument list holds one entry per device
 * type, each with its own readings; getFirstPressList picks which device to show and sets bpType
 * as a side effect, and updateData then refreshes the device label, the checked flags, the parent
 * fragment's selected type and either the chart or the empty view. Choosing a device in the popup
 * records it in checkBpType, so later calls to setNewData prefer that device while it still has
 * readings.
 */
package com.brimerio.jktc.module.health.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lxj.xpopup.XPopup;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.brimerio.biz.common.base.BaseFragment;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.HealthMainBean;
import com.brimerio.jktc.widget.RadioAttatchPopup;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureFragment extends BaseFragment {

    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.iv_img)
    RoundedImageView mIvImg;
    @BindView(R.id.tv_device_one)
    BLTextView mTvDeviceOne;
    @BindView(R.id.ly_device_one)
    LinearLayout mLyDeviceOne;
    @BindView(R.id.tv_device_two)
    BLTextView mTvDeviceTwo;
    @BindView(R.id.ly_device_two)
    LinearLayout mLyDeviceTwo;
    @BindView(R.id.linechart)
    LineChart mLineChart;
    @BindView(R.id.ly_content)
    BLLinearLayout mLyContent;
    @BindView(R.id.ly_empty)
    BLLinearLayout mLyEmpty;
    /**
     * Per-device reading lists; getFirstPressList reads indexes 0 and 1, so it needs at least two
     * entries.
     */
    List<HealthMainBean.PressListBean> mData;
    //当前选中的类型
    int bpType = -1;
    //记录用户点击的类型
    int checkBpType = -1;
    /**
     * Kept as a field after initChartView; its bounds are fixed at 0 to 24 and not changed by
     * setData.
     */
    XAxis xAxis;

    @Override
    protected void prepare() {
        super.prepare();
        // Unchecked cast of the serializable argument; a null list would fail in
        // getFirstPressList.
        mData = (List<HealthMainBean.PressListBean>) getArguments().getSerializable("data");
    }

    @Override
    protected void initView() {
        super.initView();
        initChartView();
        // initChartView must run first so the axes and formatter are in place before data is set.
        setNewData(mData);
    }

    public void setNewData(List<HealthMainBean.PressListBean> mData) {
        this.mData = mData;
        // getFirstPressList sets bpType before updateData runs, and updateData relies on that
        // value for the label and checked flags.
        updateData(getFirstPressList(mData));
    }

    /**
     * 更新数据
     */
    private void updateData(List<HealthMainBean.PressListBean.PressBean> pressList) {
        // The device label and selection are refreshed before the empty check, so they update even
        // when the chosen device has no readings.
        updateDevice(getDeciveTypeName());
        setSelectedDevice();
        // With no readings the content layout is hidden and the empty layout shown; the chart is
        // not cleared in this case.
        if (pressList == null || pressList.size() == 0) {
            mLyEmpty.setVisibility(View.VISIBLE);
            mLyContent.setVisibility(View.GONE);
        } else {
            mLyEmpty.setVisibility(View.GONE);
            mLyContent.setVisibility(View.VISIBLE);
            setData(pressList);
            // Shows the last reading with its unit, for example "125/82 mmHg".
            mTvValue.setText(pressList.get(pressList.size() - 1).getSystolic() + "/" + pressList.get(pressList.size() - 1).getDiastolic() + " mmHg");
        }
    }

    /**
     * The parent fragment is cast to HealthFragment, so this fragment must be its child.
     */
    private void setSelectedDevice() {
        ((HealthFragment) getParentFragment()).setSelectDeviceType(bpType);
        // Exactly the entries whose device type equals bpType are marked checked; this same list
        // is handed to the popup.
        for (int i = 0; i < mData.size(); i++) {
            if(bpType == mData.get(i).getDeviceType()){
                mData.get(i).setChecked(true);
            }else{
               mData.get(i).setChecked(false);
            }
        }
    }

    private void updateDevice(String deviceName) {
        mTvDeviceOne.setText(deviceName);
        mTvDeviceTwo.setText(deviceName);
    }

    /**
     * Returns the readings of the first entry with the given device type, or null when the list is
     * empty or no entry matches.
     */
    private List<HealthMainBean.PressListBean.PressBean> getPressList(List<HealthMainBean.PressListBean> data, int type) {
        if (data == null || data.size() == 0) {
            return null;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getDeviceType() == type) {
                return data.get(i).getPress();
            }
        }
        return null;
    }

    /**
     * 获取类型的名称
     */
    public String getDeciveTypeName() {
        // Returns the name of the first entry matching bpType, or an empty string when none
        // matches.
        for (int i = 0; i < mData.size(); i++) {
            HealthMainBean.PressListBean data = mData.get(i);
            if (data.getDeviceType() == bpType) {
                return data.getDeviceName();
            }
        }
        return "";
    }

    /**
     * 获取默认选中的血压数据
     */
    private List<HealthMainBean.PressListBean.PressBean> getFirstPressList(List<HealthMainBean.PressListBean> data) {
        // When both devices lack readings, type 1 is chosen and null returned, which leads to the
        // empty view.
        if ((data.get(0).getPress() == null || data.get(0).getPress().size() == 0) && (data.get(1).getPress() == null || data.get(1).getPress().size() == 0)) {
            bpType = 1;
            return null;
        }
        // If only one device has readings it wins outright, whatever checkBpType holds.
        if ((data.get(0).getPress() == null || data.get(0).getPress().size() == 0)) {
            bpType = data.get(1).getDeviceType();
            return data.get(1).getPress();
        }
        if (data.get(1).getPress() == null || data.get(1).getPress().size() == 0) {
            bpType = data.get(0).getDeviceType();
            return data.get(0).getPress();
        }

        // Both have readings: a device picked earlier in the popup is preferred; with checkBpType
        // still -1 this step is skipped and type 1 is chosen below.
        if (checkBpType > 0) {
            for (int i = 0; i < data.size(); i++) {
                HealthMainBean.PressListBean pressData = data.get(i);
                if (pressData.getDeviceType() == checkBpType && pressData.getPress() != null && pressData.getPress().size() > 0) {
                    bpType = checkBpType;
                    return pressData.getPress();
                }
            }
        }
        // Default order after a user choice is type 1, then type 2; null results only if neither
        // type appears in the list.
        for (int i = 0; i < data.size(); i++) {
            HealthMainBean.PressListBean pressData = data.get(i);
            if (pressData.getDeviceType() == 1 && pressData.getPress() != null && pressData.getPress().size() > 0) {
                bpType = 1;
                return pressData.getPress();
            }
        }
        for (int i = 0; i < data.size(); i++) {
            HealthMainBean.PressListBean pressData = data.get(i);
            if (pressData.getDeviceType() == 2 && pressData.getPress() != null && pressData.getPress().size() > 0) {
                bpType = 2;
                return data.get(i).getPress();
            }
        }
        return null;
    }

    private void showPopup(final LinearLayout lyDevice) {
        new XPopup.Builder(getContext())
                .atView(lyDevice)
                .isRequestFocus(false)
                .hasShadowBg(false)
                .asCustom(new RadioAttatchPopup<>(getContext(), mData, RadioAttatchPopup.STYLE_WHITE, new RadioAttatchPopup.OnLisenter() {
                    @Override
                    public void onClick(int index) {
                        // The tapped index is taken as a position in mData, whose device type
                        // becomes both the shown and the remembered choice.
                        bpType = mData.get(index).getDeviceType();
                        checkBpType = bpType;
                        updateData(getPressList(mData, bpType));
                    }
                }))
                .show();
    }

    private void initChartView() {
        mLineChart.setBackgroundColor(Color.WHITE);
        // no description text
        mLineChart.getDescription().setEnabled(false);
        // disable touch gestures
        mLineChart.setTouchEnabled(false);
        mLineChart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // disable scaling and dragging
        mLineChart.setDrawGridBackground(false);
        mLineChart.setScrollContainer(false);
        // Touch and dragging are off, so the chart is display-only and always shows the full day.
        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);
        mLineChart.setPinchZoom(true);

        //x轴
        xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Fixing the axis to 0 to 24 with 13 forced labels places a label every 2 hours.
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(24);
        xAxis.setLabelCount(13, true);
        xAxis.setTextSize(12f);
        //是否显示和颜色
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));

        //y轴
        YAxis yAxis = mLineChart.getAxisLeft();
        mLineChart.getAxisRight().setEnabled(false);
        yAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.colorEEEEEE));
        yAxis.setTextSize(12f);
        yAxis.setLabelCount(3, true);
        yAxis.setDrawAxisLine(false);
        yAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // A negative label pins the y-axis minimum to 0 from then on, keeping the axis at
                // or above zero.
                if (value < 0) {
                    yAxis.setAxisMinimum(0f);
                    return "0";
                }
                return (int) value + "";
            }
        });
        //设置折线的边框
        mLineChart.setDrawBorders(false);
        //渐变
        mLineChart.animateX(1500);

        //显示无数据的文字
        mLineChart.setNoDataText("暂无记录");
        //legend标题
        Legend l = mLineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);

    }

    /**
     * 设置折线数据
     */
    private void setData(List<HealthMainBean.PressListBean.PressBean> data) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> sysEntries = new ArrayList<>();
        ArrayList<Entry> diaEntries = new ArrayList<>();
        // Each reading's hour is its x position, and its systolic and diastolic values become
        // points on two lines.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                float x = (float) data.get(i).getHour();
                sysEntries.add(new Entry(x, data.get(i).getSystolic()));
                diaEntries.add(new Entry(x, data.get(i).getDiastolic()));
            }
        }
        //收缩压
        LineDataSet set1 = new LineDataSet(sysEntries, "DataSet 1");
        set1.setLineWidth(1f);
        set1.setColor(ContextCompat.getColor(getContext(), R.color.color36D2A1));
        set1.setDrawCircles(true);
        set1.setDrawCircleHole(true);
        set1.setDrawValues(false);
        set1.setCircleColor(ContextCompat.getColor(getContext(), R.color.color21CEAE));
        set1.setCircleRadius(1.2f);
        // Both line sets are always added, even when empty; only the null check below decides
        // whether the chart shows data.
        dataSets.add(set1); // add the datasets

        //舒张压
        LineDataSet set2 = new LineDataSet(diaEntries, "DataSet 1");
        set2.setLineWidth(1f);
        set2.setColor(ContextCompat.getColor(getContext(), R.color.colorF2A020));
        set2.setDrawCircles(true);
        set2.setDrawValues(false);
        set2.setDrawCircleHole(true);
        set2.setCircleColor(ContextCompat.getColor(getContext(), R.color.colorF2A020));
        set2.setCircleRadius(1.2f);
        dataSets.add(set2);

        // create a data object with the datasets
        LineData lineData = new LineData(dataSets);
        // With no entries the chart gets null data and shows its no-data text.
        if (diaEntries.size() == 0 && sysEntries.size() == 0) {
            mLineChart.setData(null);
        } else {
            mLineChart.setData(lineData);
        }
        // refresh
        mLineChart.invalidate();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_blood_pressure_simple;
    }


    /**
     * Both device layouts open the same popup, anchored to whichever layout was tapped.
     */
    @OnClick({R.id.ly_device_one, R.id.ly_device_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_device_one:
                LogUtils.e("showPopup");
                showPopup(mLyDeviceOne);
                break;
            case R.id.ly_device_two:
                showPopup(mLyDeviceTwo);
                break;
        }
    }
}
