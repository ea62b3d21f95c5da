/*
 * A compact step card that shows the day's total steps and an hourly bar chart, or an empty layout
 * when there is no hourly data. initView styles the chart and then passes the "data" argument to
 * setNewData, which can be called again later with a new bean. The chart is display-only: touch,
 * drag and scaling are switched off and no marker is set. setData relies on setNewData having
 * already checked that the list is not empty.
 */
package com.brimerio.jktc.module.health.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.noober.background.view.BLLinearLayout;
import com.brimerio.biz.common.base.BaseFragment;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.HealthMainBean;

import java.util.ArrayList;
import java.util.List;

public class StepFragment extends BaseFragment {
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.barchart)
    BarChart mBarChart;

    /**
     * Bean most recently passed to setNewData; it may be null.
     */
    HealthMainBean.StepInfoBean mStepInfoBean;
    @BindView(R.id.ly_content)
    BLLinearLayout mLyContent;
    @BindView(R.id.ly_empty)
    BLLinearLayout mLyEmpty;
    /**
     * Kept so setData can pin the axis minimum.
     */
    XAxis xAxis;

    @Override
    protected void initView() {
        super.initView();
        initChartView();
        // The chart is set up first so setData finds xAxis assigned. Without arguments,
        // getArguments returns null and this line throws.
        setNewData((HealthMainBean.StepInfoBean) getArguments().getSerializable("data"));
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_step_simple;
    }

    public void setNewData(HealthMainBean.StepInfoBean stepInfoBean) {
        mStepInfoBean = stepInfoBean;
        // A null bean, a null list or an empty list each show the empty layout. In that case the
        // chart and the total text keep whatever they showed before.
        if (mStepInfoBean == null || mStepInfoBean.getStepList() == null || mStepInfoBean.getStepList().size()==0) {
            mLyEmpty.setVisibility(View.VISIBLE);
            mLyContent.setVisibility(View.GONE);
        } else {
            mLyEmpty.setVisibility(View.GONE);
            mLyContent.setVisibility(View.VISIBLE);
            setData(mStepInfoBean.getStepList());
            // Adds the unit after a space, so 8421 steps read "8421 步".
            mTvValue.setText(mStepInfoBean.getTotalStep()+" 步");
        }

    }

    private void initChartView() {
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setTouchEnabled(false);
        mBarChart.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
        mBarChart.setDrawGridBackground(false);
        mBarChart.setScrollContainer(false);
        mBarChart.setDragEnabled(false);
        mBarChart.setScaleEnabled(false);
        mBarChart.setPinchZoom(true);

        // x轴文本
        xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Fixed end at hour 24. 13 labels across 0–24 give a label about every two hours.
        xAxis.setAxisMaximum(24);
        xAxis.setLabelCount(13);
        xAxis.setTextSize(12);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));

        YAxis yAxis = mBarChart.getAxisLeft();
        YAxis yLAxis = mBarChart.getAxisRight();
        yLAxis.setEnabled(false);
        yAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.colorEEEEEE));
        yAxis.setTextSize(12);
        // Forced count: exactly three evenly spaced labels.
        yAxis.setLabelCount(3, true);
        yAxis.setDrawAxisLine(false);
        yAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));

        // y轴值
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // A negative label prints "0" and pins the axis minimum to 0 for later layouts.
                if (value < 0) {
                    yAxis.setAxisMinimum(0f);
                    return "0";
                }
                return "" + ((int) value);
            }
        });
        mBarChart.setDrawBorders(false);
        // 设置动画效果
        mBarChart.animateX(1500);

        // Shown while the chart holds no data.
        mBarChart.setNoDataText("暂无记录");

        Legend l = mBarChart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        l.setEnabled(false);
    }

    /**
     * True only when the first entry's hour is exactly 0. The list must be non-empty, because
     * get(0) is read.
     */
    private boolean isContainZeroHour(List<HealthMainBean.StepInfoBean.StepListBean> stepLists) {
        double hourStart = stepLists.get(0).getHours();
        return hourStart == 0;
    }

    private void setData(List<HealthMainBean.StepInfoBean.StepListBean> stepLists) {

        // There is no null or empty check here, so the list must be non-empty, as setNewData
        // ensures. If the first hour is 6, the minimum is pinned to 0. There is no else branch, so
        // once pinned, the minimum stays at 0 on later calls even when new data starts at hour 0.
        if (!isContainZeroHour(stepLists)) {
            xAxis.setAxisMinimum(0);
        }


        ArrayList<BarEntry> values1 = new ArrayList<>();
        if (stepLists != null) {
            for (int i = 0; i < stepLists.size(); i++) {
                values1.add(new BarEntry((float) stepLists.get(i).getHours(), stepLists.get(i).getValue()));
            }
        }

        // Reuses the existing data set so its styling stays. Both notify calls recalculate the
        // data bounds and then the axes.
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

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // Bars are 0.6 of an hour wide, leaving gaps between neighbouring hours.
            data.setBarWidth(0.6f);
            mBarChart.setData(data);
        } else if (values1.size() == 0) {
            // Null data makes the chart show its no-data text.
            mBarChart.setData(null);
        }
        mBarChart.invalidate();
    }

}
