/*
 * Shows a compact, non-interactive line chart of oxygen readings over a fixed 0–24 x range, with
 * the latest value as a percentage, or an empty-state layout when there are no readings. initView
 * styles the chart, reads the reading list from the "data" argument and passes it to setNewData.
 * setNewData switches between the content and empty layouts and plots each item's getHours against
 * its getValue. It is public, so it can be called again with new data; the chart's first data set
 * is then updated in place.
 */
package com.brimerio.jktc.module.health.fragment;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
import com.noober.background.view.BLLinearLayout;
import com.brimerio.biz.common.base.BaseFragment;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.HealthMainBean;
import com.brimerio.jktc.widget.MyMarkerView;

import java.util.ArrayList;
import java.util.List;

public class BloodOxygenFragment extends BaseFragment {

    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.ly_content)
    BLLinearLayout mLyContent;
    @BindView(R.id.ly_empty)
    BLLinearLayout mLyEmpty;
    @BindView(R.id.linechart)
    LineChart mLineChart;
    /**
     * Kept as a field so the x axis configured in initChartView stays reachable.
     */
    XAxis xAxis;

    @Override
    protected void initView() {
        super.initView();
        // The chart and value views are looked up again from mRootView. The two layout fields are
        // set only by the @BindView binding, so setNewData depends on that binding.
        mLineChart = mRootView.findViewById(R.id.linechart);
        mTvValue = mRootView.findViewById(R.id.tv_value);

        initChartView();
        // Unchecked cast; if the key is missing, list is null and setNewData shows the empty
        // layout.
        List<HealthMainBean.OxygenListBean> list = (List<HealthMainBean.OxygenListBean>)getArguments().getSerializable("data");
        Log.e("tag","====list======" + (list == null));
        setNewData(list);
    }

    /**
     * A null or empty list shows only the empty layout. Otherwise the chart is filled and the last
     * item's value is shown, so a last value of 98 reads "98 %".
     */
    public void setNewData(List<HealthMainBean.OxygenListBean> oxygenListBeans) {
        if (oxygenListBeans == null || oxygenListBeans.size() == 0) {
            mLyEmpty.setVisibility(View.VISIBLE);
            mLyContent.setVisibility(View.GONE);
        } else {
            mLyEmpty.setVisibility(View.GONE);
            mLyContent.setVisibility(View.VISIBLE);
            setData(oxygenListBeans);
            mTvValue.setText(oxygenListBeans.get(oxygenListBeans.size() - 1).getValue() + " %");
        }
    }


    private void initChartView() {
        mLineChart.setBackgroundColor(Color.WHITE);
        mLineChart.getDescription().setEnabled(false);
        // With touch and dragging off, the chart cannot be tapped or panned, so the marker set
        // below appears only for highlights set from code.
        mLineChart.setTouchEnabled(false);
        mLineChart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        mLineChart.setDrawGridBackground(false);
        mLineChart.setScrollContainer(false);
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setChartView(mLineChart);
        mLineChart.setMarker(mv);
        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);
        mLineChart.setPinchZoom(true);
        xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // The range is fixed at 0 to 24 with 13 forced labels, giving one label every 2 units: 0,
        // 2, … 24.
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(24);
        xAxis.setLabelCount(13, true);

        xAxis.setTextSize(12f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));

        YAxis yAxis = mLineChart.getAxisLeft();
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);
        yAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.colorEEEEEE));
        yAxis.setTextSize(12f);
        // Forces 3 evenly spaced y labels from the axis minimum to the maximum.
        yAxis.setLabelCount(3, true);
        yAxis.setDrawAxisLine(false);

        yAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));

        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float val) {
                // A negative label value also pins the axis minimum to 0 as a side effect and is
                // shown as "0".
                if (val < 0) {
                    yAxis.setAxisMinimum(0);
                    return "0";
                }
                int value = (int) val;
                return value + "";
            }
        });


        mLineChart.setDrawBorders(false);


        mLineChart.animateX(1500);

        mLineChart.setNoDataText("暂无记录");
        Legend l = mLineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);
    }

    /**
     * Entries are added in list order with x = getHours and y = getValue, so the list should
     * already be sorted by hour for the line to draw left to right. A null list gives no entries,
     * which clears the chart.
     */
    private void setData(List<HealthMainBean.OxygenListBean> xValue) {

        ArrayList<Entry> values = new ArrayList<>();
        if (xValue != null) {
            for (int i = 0; i < xValue.size(); i++) {
                float val = xValue.get(i).getHours();
                values.add(new Entry(val, xValue.get(i).getValue()));
            }
        }


        // An existing first data set keeps its styling and only receives the new values; both
        // notify calls recompute the data bounds and the axes.
        if (values.size() > 0 && mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();

            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else if (values.size() > 0) {
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");

            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setColor(ContextCompat.getColor(getContext(), R.color.colorF97167));

            // line thickness and point size
            set1.setLineWidth(1f);
            // customize legend entry
            set1.setFormLineWidth(1f);
            set1.setDrawCircles(true);
            set1.setCircleColors(ContextCompat.getColor(getContext(), R.color.colorF97167));
            set1.setCircleRadius(1.2f);
            set1.setDrawCircleHole(true);
            set1.setFormSize(15.f);

            // text size of values
            set1.setValueTextSize(10f);

            set1.setDrawFilled(false);
            set1.setMode(LineDataSet.Mode.LINEAR);
            // Would anchor any fill area at the left axis minimum instead of at y = 0.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return mLineChart.getAxisLeft().getAxisMinimum();
                }
            });

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            mLineChart.setData(data);
        } else if (values.size() == 0) {
            mLineChart.setData(null);
        }

        // A redraw is requested in all three branches, after an update, a creation or a clear.
        mLineChart.invalidate();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_blood_oxygen_simple;
    }

}
