/*
 * Shows the detail view of one blood-pressure record: the latest reading, the averages and maxima,
 * and a scrollable two-line chart of systolic and diastolic values over the hour axis. prepare
 * reads the record from the fragment arguments, initView builds the chart once and then fills it
 * through updateData, which can also be called again later with a new record. Each chart entry
 * stores its position in mData, so the selection listener can map a tapped point back to its
 * reading and send that reading's time to the hosting ChartDetailActivity. When the selection
 * clears, the label falls back to the last reading.
 */
package com.brimerio.jktc.module.health.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.brimerio.biz.common.base.BaseFragment;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.BloodPressureItemBean;
import com.brimerio.jktc.module.health.activity.ChartDetailActivity;
import com.brimerio.jktc.module.health.mvp.model.ChartHelper;
import com.brimerio.jktc.widget.CustomValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureDetailFragment extends BaseFragment {

    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.linechart)
    LineChart mLineChart;
    @BindView(R.id.tv_average_value)
    TextView mTvAverageValue;
    @BindView(R.id.tv_sys_max_value)
    TextView mTvSysMaxValue;
    @BindView(R.id.tv_dia_max_value)
    TextView mTvDiaMaxValue;
    CustomValueFormatter mXAxisFormatter;
    /**
     * Readings currently charted; chart entries hold indexes into this list, so it must only
     * change together with a call to setData.
     */
    List<BloodPressureItemBean.PressListBean> mData;
    BloodPressureItemBean mBloodPressureDetailBean;

    @Override
    protected void prepare() {
        super.prepare();
        // Requires a serializable "data" argument of this bean type; initView passes the bean
        // straight to updateData, so a missing argument fails there.
        mBloodPressureDetailBean = (BloodPressureItemBean) getArguments().getSerializable("data");
    }

    @Override
    protected void initView() {
        super.initView();
        initChartView();
        // The chart must be configured before data is set, since setData only adjusts axis bounds
        // and data sets on top of this setup.
        updateData(mBloodPressureDetailBean);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    public void updateData(BloodPressureItemBean bean) {
        // mData is assigned first because showLastValue and the selection listener both read the
        // field rather than the parameter.
        mData = bean.getPressList();
        showLastValue();

        // Only the diastolic average is checked for emptiness; for averages "120" and "80" the
        // label reads "120/80".
        if (StringUtils.isEmpty(bean.getAvgDiastolic())) {
            mTvAverageValue.setText("--");
        } else {
            mTvAverageValue.setText(bean.getAvgSystolic() + "/" + bean.getAvgDiastolic());
        }
        mTvDiaMaxValue.setText(formatText(bean.getMaxDiastolic()));
        mTvSysMaxValue.setText(formatText(bean.getMaxSystolic()));

        setData(mData);
        // Clears any old highlight without calling the listener, because the last-value label has
        // already been set by showLastValue.
        mLineChart.highlightValue(null, false);
    }

    /**
     * Returns "--" for null or empty text so missing maxima still show a placeholder.
     */
    public String formatText(String text){
        if(StringUtils.isEmpty(text)){
            return "--";
        }
        return text;
    }

    /**
     * 显示最后一个时间点的数据
     */
    private void showLastValue() {
        // Shows "systolic/diastolic" of the last list element, for example 118/76, or "--" when
        // there are no readings.
        if (mData != null && mData.size() > 0) {
            mTvValue.setText(mData.get(mData.size() - 1).getSystolic() + "/" + mData.get(mData.size() - 1).getDiastolic());
        } else {
            mTvValue.setText("--");
        }
    }

    private void initChartView() {
        mLineChart.setBackgroundColor(Color.WHITE);
        // no description text
        mLineChart.getDescription().setEnabled(false);
        // enable touch gestures
        mLineChart.setTouchEnabled(true);
        mLineChart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // enable dragging, disable scaling
        mLineChart.setDrawGridBackground(false);
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(false);

        mXAxisFormatter = new CustomValueFormatter();
        //x轴
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(mXAxisFormatter);
        xAxis.setTextSize(12f);
        // A granularity of 1 keeps x-axis labels on whole hour steps even when the visible range
        // is small.
        xAxis.setGranularity(1f);
        //是否显示和颜色
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));
        //y轴
        YAxis yAxis = mLineChart.getAxisLeft();
        mLineChart.getAxisRight().setEnabled(false);
        yAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.colorEEEEEE));
        yAxis.setDrawGridLines(true);
        yAxis.setTextSize(12f);
        // Forces exactly three evenly spaced y-axis labels between the axis minimum and maximum.
        yAxis.setLabelCount(3, true);
        yAxis.setDrawAxisLine(false);
        yAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));
        mLineChart.setNoDataText("无数据");
        mLineChart.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.color999999));
        Paint paint = mLineChart.getPaint(Chart.PAINT_INFO);
        paint.setTextSize(SizeUtils.sp2px(14));
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // A negative label value pins the y-axis minimum to 0 from then on, so the axis
                // does not extend below zero.
                if (value < 0) {
                    yAxis.setAxisMinimum(0f);
                    return "0";
                }
                return (int) value + "";
            }
        });
        //监听选中点的数据
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // The entry's data is the reading's index set in setData; both the systolic and
                // diastolic points of one reading carry the same index, so either tap shows the
                // same pair.
                int index = (int) entry.getData();
                BloodPressureItemBean.PressListBean pressListBean = mData.get(index);
                mTvValue.setText(pressListBean.getSystolic() + "/" + pressListBean.getDiastolic());
                // The activity is only reachable while attached; the cast assumes this fragment is
                // hosted by ChartDetailActivity.
                if (getActivity() != null) {
                    ((ChartDetailActivity) getActivity()).updateChildTime(pressListBean.getTime());
                }
            }

            @Override
            public void onNothingSelected() {
                // Restores the label to the latest reading when the highlight is removed.
                showLastValue();
            }
        });
        //设置折线的边框
        mLineChart.setDrawBorders(false);
        //渐变
        mLineChart.animateX(1500);
        //legend标题
        Legend l = mLineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);
    }

    /**
     * 设置折线数据
     */
    private void setData(List<BloodPressureItemBean.PressListBean> data) {
        ChartHelper helper = new ChartHelper();
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> sysEntries = new ArrayList<>();
        ArrayList<Entry> diaEntries = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // The hour value is the x position, so readings share an x value across both lines
                // and the axis is in hours.
                float x = (float) data.get(i).getHour();
                Entry e = new Entry(x, data.get(i).getSystolic());
                // Storing the list index lets the selection listener look the reading up in mData.
                e.setData(i);
                sysEntries.add(e);
                Entry e2 = new Entry(x, data.get(i).getDiastolic());
                diaEntries.add(e2);
                e2.setData(i);
            }
            // The minimum is floored and the maximum rounded up, so a range of 8.5 to 14.2 starts
            // as 8 to 15 before ChartHelper adjusts it.
            int minX = (int) data.get(0).getHour();
            int maxX = (int) Math.ceil(data.get(data.size() - 1).getHour());
            minX = helper.cacluteMinAndMax(maxX, minX)[0]; //第一个为最小值
            // This second call receives the minimum already returned by the first call, not the
            // original first hour.
            maxX = helper.cacluteMinAndMax(maxX, minX)[1]; //第二个为最大值

            mLineChart.getXAxis().setAxisMinimum(minX);
            mLineChart.getXAxis().setAxisMaximum(maxX);
            // Limits the visible window to at most 4 x units, so longer ranges are reached by
            // dragging.
            mLineChart.setVisibleXRange(0f, 4f);
        }
        // A line set is only added when it has entries, so an empty list produces no data sets at
        // all.
        if (sysEntries.size() > 0) {
            LineDataSet set1 = new LineDataSet(sysEntries, "DataSet 1");
            set1.setLineWidth(1f);
            set1.setColor(ContextCompat.getColor(getContext(), R.color.color36D2A1));
            set1.setDrawCircles(true);
            set1.setDrawValues(false);
            set1.setCircleRadius(1.2f);
            set1.setDrawCircleHole(true);
            set1.setCircleColor(ContextCompat.getColor(getContext(), R.color.color36D2A1));
            dataSets.add(set1);
        }
        if (diaEntries.size() > 0) {
            LineDataSet set2 = new LineDataSet(diaEntries, "DataSet 1");
            set2.setLineWidth(1f);
            set2.setColor(ContextCompat.getColor(getContext(), R.color.colorF2A020));
            set2.setDrawCircles(true);
            set2.setDrawValues(false);
            set2.setCircleRadius(1.2f);
            set2.setDrawCircleHole(true);
            set2.setCircleColor(ContextCompat.getColor(getContext(), R.color.colorF2A020));
            dataSets.add(set2);
        }
        LineData lineData = new LineData(dataSets);
        // Setting null data makes the chart show its no-data text instead of empty axes.
        if (diaEntries.size() == 0 && sysEntries.size() == 0) {
            mLineChart.setData(null);
        } else {
            mLineChart.setData(lineData);
        }

        //刷新数据
        mLineChart.invalidate();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_blood_pressure_detail;
    }
}
