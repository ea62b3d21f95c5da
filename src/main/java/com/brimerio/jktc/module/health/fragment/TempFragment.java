/*
 * Shows temperature readings as a line over a 24-hour axis and prints the latest reading as text,
 * or shows an empty placeholder when there are none. prepare reads the list from the fragment
 * arguments under "data". initView then configures the chart and passes that list to setNewData,
 * which may be called again later with a new list. setNewData switches between the content and
 * empty layouts and hands a non-empty list to setData, which either reuses the chart's first data
 * set or builds one on first use.
 */
package com.brimerio.jktc.module.health.fragment;

import android.graphics.Color;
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
import com.brimerio.biz.common.utils.BigDecimalUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.HealthMainBean;
import com.brimerio.jktc.widget.MyMarkerView;

import java.util.ArrayList;
import java.util.List;

public class TempFragment extends BaseFragment {

    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.linechart)
    LineChart mLineChart;
    @BindView(R.id.ly_content)
    BLLinearLayout mLyContent;
    @BindView(R.id.ly_empty)
    BLLinearLayout mLyEmpty;
    /**
     * Readings from the arguments, used only for the first render in initView; later calls to
     * setNewData do not update this field.
     */
    List<HealthMainBean.TempListBean> mData;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_temp_simple;
    }

    @Override
    protected void prepare() {
        super.prepare();
        // Must run before initView, which renders this list; a missing key yields null, which
        // setNewData shows as the empty state.
        mData = (List<HealthMainBean.TempListBean>) getArguments().getSerializable("data");
    }

    @Override
    protected void initView() {
        super.initView();
        // The axes are styled before any data is set, so the first data set is drawn against them.
        initChartView();
        setNewData(mData);
    }

    public void setNewData(List<HealthMainBean.TempListBean> data) {
        // Both null and empty show the placeholder, and the chart keeps whatever data it already
        // had because setData is not called.
        if (data == null || data.size() == 0) {
            mLyEmpty.setVisibility(View.VISIBLE);
            mLyContent.setVisibility(View.GONE);
        } else {
            mLyEmpty.setVisibility(View.GONE);
            mLyContent.setVisibility(View.VISIBLE);
            setData(data);
            // Shows the last element's value followed by a degree Celsius sign; for example, a
            // last value of 36.6 shows as 36.6℃.
            mTvValue.setText(data.get(data.size() - 1).getValue() + "℃");
        }
    }

    /**
     * Assigned in initChartView; nothing else in this class reads it.
     */
    XAxis xAxis;

    private void initChartView() {
        mLineChart.setBackgroundColor(Color.WHITE);
//        hide description
        mLineChart.getDescription().setEnabled(false);
        // Touch is off, so the chart only displays data and the drag and scale settings below are
        // not used.
        mLineChart.setTouchEnabled(false);

        mLineChart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        mLineChart.setDrawGridBackground(false);
        mLineChart.setScrollContainer(false);
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setChartView(mLineChart); // For bounds control
        mLineChart.setMarker(mv);

        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);
//        if disabled, scaling can be done on x- and y-axis separately
        mLineChart.setPinchZoom(true);
        xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        // The x range is fixed to 0-24 so entries placed at getHours() sit on an hour-of-day scale
        // however many readings arrive.
        xAxis.setAxisMaximum(24f);

        // Forcing 13 labels across 0-24 puts a label every 2 units: 0, 2, 4 and so on up to 24.
        xAxis.setLabelCount(13, true);

        xAxis.setTextSize(12f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));


        YAxis yAxis = mLineChart.getAxisLeft();

        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);
        yAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.colorEEEEEE));
        yAxis.setTextSize(12f);
        // Three forced labels over 32-42.9 fall at 32, 37.45 and 42.9, and each is then passed to
        // the formatter below with one decimal place.
        yAxis.setLabelCount(3, true);
        yAxis.setDrawAxisLine(false);
        // Fixed bounds keep the vertical scale the same between updates instead of fitting it to
        // the data.
        yAxis.setAxisMaximum(42.9f);
        yAxis.setAxisMinimum(32f);
        yAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                if (v < 0) {
                    yAxis.setAxisMinimum(0);
                    return 0 + "";
                }
                return "" + BigDecimalUtils.formatRoundUp(v, 1);
            }
        });
        mLineChart.setDrawBorders(false);
        mLineChart.animateX(1500);

        Legend l = mLineChart.getLegend();
        // draw legend entries as lines
        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);
    }

    /**
     * Builds one entry per reading, in list order, with x from getHours and y from getValue.
     */
    private void setData(List<HealthMainBean.TempListBean> hearts) {
        ArrayList<Entry> values = new ArrayList<>();
        if (hearts != null) {
            for (int i = 0; i < hearts.size(); i++) {
                HealthMainBean.TempListBean heartBean = hearts.get(i);
                float val = heartBean.getValue();
                values.add(new Entry(heartBean.getHours(), val));
            }
        }

        LineDataSet set1;

        // If the chart already holds a data set, its values are replaced in place so the styling
        // from the first build is kept; otherwise a new styled set is created.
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
            // Fill is disabled above, so this position, the left-axis minimum, matters only if
            // filling is turned on.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return mLineChart.getAxisLeft().getAxisMinimum();
                }
            });
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            mLineChart.setData(data);
        } else if (values.size() == 0) {
//            没数据
            mLineChart.setData(null);
        }

        // Repaints the chart in every branch so the new or cleared data appears.
        mLineChart.invalidate();
    }
}
