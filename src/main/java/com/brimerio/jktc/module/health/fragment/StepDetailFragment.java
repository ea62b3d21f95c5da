/*
 * Shows one day's step details: total steps, distance, active time and calories as text, plus a
 * bar chart of steps per hour. prepare reads the bean from the "data" argument, initChartView
 * styles the chart once, and updateData fills the text views and passes the hourly list to
 * setData. updateData can be called again later to redraw with a new bean. initChartView must run
 * before the first updateData, because setData works through the xAxis field that initChartView
 * assigns.
 */
package com.brimerio.jktc.module.health.fragment;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.brimerio.biz.common.base.BaseFragment;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.StepDetailBean;
import com.brimerio.jktc.widget.StepMarkView;

import java.util.ArrayList;
import java.util.List;

public class StepDetailFragment extends BaseFragment {
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.barchart)
    BarChart mBarChart;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.tv_hour)
    TextView mTvHour;
    @BindView(R.id.tv_kcal)
    TextView mTvKcal;

    /**
     * Bean most recently passed to updateData; prepare fills it from the arguments before any view
     * exists.
     */
    StepDetailBean mStepInfoBean;
    /**
     * The chart's x axis, kept so setData can change its minimum for each data set.
     */
    XAxis xAxis;

    /**
     * Hourly list of the current bean, replaced on each updateData call.
     */
    List<StepDetailBean.StepListBean> mData;

    @Override
    protected void prepare() {
        super.prepare();
        // The caller must put a StepDetailBean under "data". Without any arguments, getArguments
        // returns null and this line throws.
        mStepInfoBean = (StepDetailBean) getArguments().getSerializable("data");
    }

    @Override
    protected void initView() {
        super.initView();
        initChartView();
       // The chart is styled first, so the axis and marker already exist when the first data
       // arrives.
       updateData(mStepInfoBean);
    }

    public void updateData(StepDetailBean stepInfoBean){
        mStepInfoBean = stepInfoBean;
        mData = mStepInfoBean.getStepList();
        showTime(mTvHour,mStepInfoBean.getTotalMinutes());
        mTvValue.setText(formatText(mStepInfoBean.getTotalStep()));
        mTvDistance.setText(formatText(mStepInfoBean.getTotalKm()));
        mTvKcal.setText(formatText(mStepInfoBean.getTotalKal()));
        // Clears any highlighted bar, so a marker left from the old data does not stay over the
        // new bars.
        mBarChart.highlightValues(null);
        setData(mData);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_step_detail;
    }

    /**
     * Null or empty strings become "--", so a missing total shows a placeholder instead of a
     * blank.
     */
    public String formatText(String source){
        return StringUtils.isEmpty(source)?"--":source;
    }


    private void initChartView() {
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setTouchEnabled(true);
        mBarChart.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
        mBarChart.setDrawGridBackground(false);
        mBarChart.setScrollContainer(false);
        mBarChart.setDragEnabled(true);
        mBarChart.setScaleEnabled(false);
        // x轴文本
        xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The end is fixed at hour 24 and setData picks the start. 13 labels across 0–24 put a
        // label about every two hours.
        xAxis.setAxisMaximum(24);
        xAxis.setLabelCount(13);
        xAxis.setTextSize(12);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));

        // Popup drawn over the bar the user taps; it relies on touch being enabled above.
        StepMarkView mv = new StepMarkView(getContext(), R.layout.custom_markerview_step);
        mv.setChartView(mBarChart);
        mBarChart.setMarker(mv);

        YAxis yAxis = mBarChart.getAxisLeft();
        YAxis yLAxis = mBarChart.getAxisRight();
        yLAxis.setEnabled(false);
        yAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.colorEEEEEE));
        yAxis.setTextSize(12);
        // The count is forced, so there are exactly three labels spread evenly from the axis
        // minimum to its maximum.
        yAxis.setLabelCount(3, true);
        yAxis.setDrawAxisLine(false);
        yAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));
        mBarChart.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.color999999));
        mBarChart.getPaint(Chart.PAINT_INFO).setTextSize(SizeUtils.sp2px(14));

        // y轴值
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // A negative label prints as "0" and pins the axis minimum to 0, so later layouts
                // start the axis at zero.
                if (value < 0) {
                    yAxis.setAxisMinimum(0f);
                    return "0";
                }
                // The cast truncates, so 1250.7 is shown as "1250".
                return "" + ((int) value);
            }
        });
        mBarChart.setDrawBorders(false);
        // 设置动画效果
        mBarChart.animateX(1500);

        // Shown when setData clears the data because the list is null or empty.
        mBarChart.setNoDataText("无数据");
        mBarChart.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.color999999));
        mBarChart.getPaint(Chart.PAINT_INFO).setTextSize(SizeUtils.sp2px(14));

        Legend l = mBarChart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        l.setEnabled(false);
    }

    public void showTime(TextView textView, String value){
        int bignum = (int) getContext().getResources().getDimension(R.dimen.sp_19);
        int smallnum = (int) getContext().getResources().getDimension(R.dimen.sp_13);
        int forecolor = ContextCompat.getColor(getContext(),R.color.color333333);
        int forecolor_grey = ContextCompat.getColor(getContext(),R.color.color888888);
        if (StringUtils.isEmpty(value)) {
            SpanUtils.with(textView)
                    .append("-- ")
                    .setForegroundColor(forecolor)
                    .setFontSize(bignum)
                    .append("h")
                    .setForegroundColor(forecolor_grey)
                    .setFontSize(smallnum)
                    .create();
        } else {
            // The value is a count of minutes; a non-numeric string makes parseInt throw
            // NumberFormatException. "135" gives hour 2 and minute 15, printed as "2 h15 min".
            int total = Integer.parseInt(value);
            int hour = total / 60;
            int minute = total % 60;
            if (hour > 0 && minute > 0) {
                SpanUtils.with(textView)
                        .append("" + hour).setFontSize(bignum).setForegroundColor(forecolor)
                        .append(" h").setForegroundColor(forecolor_grey).setFontSize(smallnum)
                        .append("" + minute).setForegroundColor(forecolor).setFontSize(bignum)
                        .append(" min").setFontSize(smallnum).setForegroundColor(forecolor_grey)
                        .create();
            } else if (hour > 0 && minute == 0) {
                SpanUtils.with(textView)
                        .append("" + hour).setFontSize(bignum).setForegroundColor(forecolor)
                        .append(" h").setForegroundColor(forecolor_grey).setFontSize(smallnum)
                        .create();
            } else {
                SpanUtils.with(textView)
                        .append("" + minute).setFontSize(bignum).setForegroundColor(forecolor)
                        .append(" min").setForegroundColor(forecolor_grey).setFontSize(smallnum)
                        .create();
            }
        }
    }

    /**
     * True only when the first entry's hour is exactly 0. The list must not be empty, because
     * get(0) is read.
     */
    private boolean isContainZeroHour(List<StepDetailBean.StepListBean> stepLists) {
        double hourStart = stepLists.get(0).getHours();
        return hourStart == 0;
    }

    private void setData(List<StepDetailBean.StepListBean> stepLists) {

        // Null and size are checked first, so get(0) inside isContainZeroHour cannot fail. If the
        // first bar starts at, say, hour 7, the minimum is pinned to 0 so the axis still covers
        // the whole day; otherwise the chart computes the minimum from the data.
        if (stepLists != null && stepLists.size() > 0 && !isContainZeroHour(stepLists)) {
            xAxis.setAxisMinimum(0);
        }else {
            xAxis.resetAxisMinimum();
        }


        ArrayList<BarEntry> values1 = new ArrayList<>();
        if (stepLists != null) {
            for (int i = 0; i < stepLists.size(); i++) {
                // Each entry puts the hour on x and the step value on y.
                values1.add(new BarEntry((float) stepLists.get(i).getHours(), stepLists.get(i).getValue()));
            }
        }

        // Reusing the existing data set keeps its colours and bar width. Both notify calls are
        // needed so that the data's min/max and then the chart's axes are recalculated.
        if (values1.size() > 0
                && mBarChart.getData() != null
                && mBarChart.getData().getDataSetCount() > 0) {

            BarDataSet set = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set.setValues(values1);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else if (values1.size() > 0) {
            //设置数据
            BarDataSet set = new BarDataSet(values1, "");
            // 是否展示柱状图数值
            set.setDrawIcons(false);
            set.setDrawValues(false);
            set.setColor(Color.parseColor("#529CFB"));
            // 设置高亮颜色
            set.setHighLightColor(Color.parseColor("#256CED"));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // Width is in x units, which are hours here, so each bar covers 0.6 of an hour and
            // leaves a gap before the next hour.
            data.setBarWidth(0.6f);
            mBarChart.setData(data);
        } else if (values1.size() == 0) {
            // With null data the chart draws its no-data text.
            mBarChart.setData(null);
        }
        // Redraws after every branch.
        mBarChart.invalidate();
    }
}
