/*
 * Plots up to twelve of the latest temperature readings as a line, with one point per reading at x
 * equal to its position in the list. prepare seeds the list with the single reading passed under
 * KEY_TEMP_DATA, and initView styles the chart and draws that list. updateData then appends
 * readings one at a time, drops the oldest once there are more than twelve, and redraws.
 * clearAllData empties the list without redrawing, so the old line stays until the next updateData
 * or setNewData.
 */
package com.brimerio.jktc.module.health.fragment;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.brimerio.biz.common.base.BaseFragment;
import com.brimerio.biz.common.utils.BigDecimalUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.TempUploadDataItemBean;

import java.util.ArrayList;
import java.util.List;

public class TempTestChartFragment extends BaseFragment {

    @BindView(R.id.lineChart)
    LineChart mLineChart;
    /**
     * Shared by updateData, clearAllData and the first render; setNewData draws whatever list it
     * is given and does not store it here.
     */
    List<TempUploadDataItemBean> mDatas;

    /**
     * Argument key for the first reading; whoever builds the fragment must put the reading under
     * this same key.
     */
    public static final String KEY_TEMP_DATA = "tempData";

    @Override
    protected void prepare() {
        super.prepare();
        mDatas = new ArrayList<>();
        TempUploadDataItemBean bean = (TempUploadDataItemBean) getArguments().getSerializable(KEY_TEMP_DATA);
        // The list starts with exactly this one entry, so the first render has a single point at x
        // = 0.
        mDatas.add(bean);
    }

    @Override
    protected void initView() {
        super.initView();
        initChartView();
        setNewData(mDatas);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_temp_test_chart;
    }

    private void initChartView() {
        mLineChart.setBackgroundColor(Color.WHITE);
//        hide description
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setTouchEnabled(false);

        mLineChart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        mLineChart.setDrawGridBackground(false);
        mLineChart.setScrollContainer(false);

        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);
//        if disabled, scaling can be done on x- and y-axis separately
        mLineChart.setPinchZoom(true);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        // The x axis spans 0-11 to match the twelve indices updateData allows, so once the list is
        // full the newest reading sits at the right edge.
        xAxis.setAxisMaximum(11f);

        xAxis.setTextSize(12f);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(12, true);
        // Labels are hidden because x is only a list index, not a time.
        xAxis.setDrawLabels(false);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));


        YAxis yAxis = mLineChart.getAxisLeft();

        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);
        yAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.colorEEEEEE));
        yAxis.setTextSize(12f);
        yAxis.setLabelCount(3, true);
        // Same fixed 32-42.9 range as the 24-hour chart, so the three forced labels fall at 32,
        // 37.45 and 42.9.
        yAxis.setAxisMaximum(42.9f);
        yAxis.setAxisMinimum(32f);
        yAxis.setDrawAxisLine(false);
        yAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                return "" + BigDecimalUtils.formatRoundUp(v, 1);
            }
        });
        mLineChart.setDrawBorders(false);
        mLineChart.animateX(1500);
        // Shown when setNewData clears the chart's data because the list is empty.
        mLineChart.setNoDataText("暂无记录");
        Legend l = mLineChart.getLegend();
        // draw legend entries as lines
        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);
    }

    public void updateData(TempUploadDataItemBean data) {
        // keep at most the latest 12 readings
        if (mDatas.size() >= 12) {
            mDatas.remove(0);
        }
        mDatas.add(data);
        // Redraws the whole list, so once it is full every point shifts one x position to the
        // left.
        setNewData(mDatas);
    }

    public void clearAllData(){
        // Does not redraw, so the chart shows the previous line until new data is set.
        mDatas.clear();
    }

    public void setNewData(List<TempUploadDataItemBean> data) {
        ArrayList<Entry> values = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                TempUploadDataItemBean heartBean = data.get(i);
                float val = (float) heartBean.getTemperature();
                // x is the list index, not a timestamp, so the points are evenly spaced whatever
                // the reading times.
                values.add(new Entry(i, val));
            }
        }

        LineDataSet set1;

        // Reuses the existing data set so its styling is kept; with an empty list the last branch
        // removes the data instead and the no-data text shows.
        if (values.size() > 0 && mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else if (values.size() > 0) {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "DataSet 1");

            set1.setDrawIcons(false);
            set1.setDrawValues(false);

            // line thickness and point size
            set1.setColor(ContextCompat.getColor(getContext(), R.color.colorF97167));
            set1.setLineWidth(1f);
            set1.setDrawCircles(true);
            set1.setCircleColors(ContextCompat.getColor(getContext(), R.color.colorF97167));
            set1.setCircleRadius(1.2f);
            set1.setDrawCircleHole(true);

            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);
            // text size of values
            set1.setValueTextSize(10f);

            // no filled area
            set1.setDrawFilled(false);
            set1.setMode(LineDataSet.Mode.LINEAR);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return mLineChart.getAxisLeft().getAxisMinimum();
                }
            });
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData lineData = new LineData(dataSets);
            // set data
            mLineChart.setData(lineData);
        } else if (values.size() == 0) {
//            没数据
            mLineChart.setData(null);
        }

        // Needed after every branch so the chart repaints.
        mLineChart.invalidate();
    }
}
