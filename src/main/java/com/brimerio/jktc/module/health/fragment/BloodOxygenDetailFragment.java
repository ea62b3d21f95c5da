/*
 * Shows one blood-oxygen detail bean as a horizontally scrollable line chart, with text views for
 * the current, average and minimum readings. prepare reads the bean from the "data" argument.
 * initView then styles the chart and calls updateData. updateData fills the text views and passes
 * the reading list to ChartHelper.getOxygenData, which supplies the chart entries and the axis
 * bounds. Tapping a point shows its Y value and forwards the entry's data string to the hosting
 * ChartDetailActivity. Clearing the selection shows the latest reading again.
 */
package com.brimerio.jktc.module.health.fragment;

import android.graphics.Color;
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
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.brimerio.biz.common.base.BaseFragment;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.BloodOxygenDetailBean;
import com.brimerio.jktc.module.health.activity.ChartDetailActivity;
import com.brimerio.jktc.module.health.mvp.model.ChartHelper;
import com.brimerio.jktc.widget.CustomValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BloodOxygenDetailFragment extends BaseFragment {

    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.linechart)
    LineChart mLineChart;
    @BindView(R.id.tv_average_value)
    TextView mTvAverageValue;
    @BindView(R.id.tv_low_value)
    TextView mTvLowValue;
    /**
     * Turns the reading list into chart entries and axis bounds for setData.
     */
    ChartHelper mChartHelper;
    /**
     * X-axis label formatter, created in initChartView; its labelling logic lives in
     * CustomValueFormatter.
     */
    CustomValueFormatter mXAxisFormatter;

    /**
     * Reading list of the bean shown last; setTvValue reads its last element as the current value.
     */
    List<BloodOxygenDetailBean.OxygenListBean> mData;
    /**
     * Bean from the arguments, set in prepare and consumed by initView through updateData.
     */
    BloodOxygenDetailBean mDetailBean;

    @Override
    protected void prepare() {
        super.prepare();
        mChartHelper = new ChartHelper();
        // The "data" argument must hold a BloodOxygenDetailBean, otherwise the cast throws
        // ClassCastException.
        mDetailBean =(BloodOxygenDetailBean) getArguments().getSerializable("data");
    }

    @Override
    protected void initView() {
        super.initView();
        initChartView();
        // The chart is configured first so that setData only has to supply entries and axis
        // bounds.
        updateData(mDetailBean);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The cast to int truncates, so a point at 97.8 shows "97".
                mTvValue.setText((int) e.getY() + "");
                // The host must be a ChartDetailActivity, and the entry's data must be a String or
                // null, or these casts throw.
                if (getActivity() != null) {
                    ((ChartDetailActivity) getActivity()).updateChildTime((String) e.getData());
                }
            }

            @Override
            public void onNothingSelected() {
                // Deselecting falls back to the newest reading, the same text updateData shows.
                setTvValue();
            }
        });
    }

    /**
     * Shows the value of the last list item, or "--" when the list is null or empty.
     */
    private void setTvValue() {
        if (mData != null && mData.size() > 0) {
            mTvValue.setText(mData.get(mData.size() - 1).getValue() + "");
        } else {
            mTvValue.setText("--");
        }
    }

    /**
     * The bean must be non-null. Its text fields are shown first, then the chart is rebuilt or
     * updated from its reading list.
     */
    public void updateData(BloodOxygenDetailBean bean) {
        mData = bean.getOxygenList();
        mTvAverageValue.setText(formatText(bean.getAvgOxygen()));
        mTvLowValue.setText(formatText(bean.getMinOxygen()));
        setTvValue();
        setData(mData);

    }

    /**
     * blankj StringUtils.isEmpty treats null and "" as empty, so both become "--"; a blank " " is
     * shown unchanged.
     */
    public String formatText(String v) {
        return StringUtils.isEmpty(v) ? "--" : v;
    }

    private void initChartView() {

        mLineChart.setBackgroundColor(Color.WHITE);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setTouchEnabled(true);
        // This call replaces the Color.WHITE set just above with the white colour resource.
        mLineChart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        mLineChart.setDrawGridBackground(false);
        mLineChart.setDragEnabled(true);
        // Dragging is allowed but scaling is not, so the user pans across a fixed-width window
        // that setData limits to 4 x units.
        mLineChart.setScaleEnabled(false);
        mXAxisFormatter = new CustomValueFormatter();
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setValueFormatter(mXAxisFormatter);

        // A granularity of 1 keeps the x labels at least one unit apart.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));

        YAxis yAxis = mLineChart.getAxisLeft();
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);
        yAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.colorEEEEEE));
        yAxis.setTextSize(12f);
        // Forces exactly 3 evenly spaced labels from the axis minimum to the maximum; for bounds
        // 90 and 100 the labels are 90, 95 and 100.
        yAxis.setLabelCount(3, true);
        yAxis.setDrawAxisLine(false);
        yAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));

        mLineChart.setNoDataText("无数据");
        mLineChart.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.color999999));

        mLineChart.getPaint(Chart.PAINT_INFO).setTextSize(SizeUtils.sp2px(14));

        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float val) {
                // A negative label value also pins the axis minimum to 0 as a side effect.
                // setData's own setAxisMinimum call replaces that value on the next update.
                if (val < 0) {
                    yAxis.setAxisMinimum(0);
                    return "0";
                }
                // Truncates toward zero, so 95.7 is labelled "95".
                int value = (int) val;
                return value + "";
            }
        });
        // Passing null clears any highlight without calling the selection listener.
        mLineChart.highlightValue(null, false);
        mLineChart.setDrawBorders(false);
        mLineChart.animateX(1500);

        Legend l = mLineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);
    }

    /**
     * ChartHelper returns a map with the entry list under "data" and integer bounds under "maxY",
     * "minY", "minX" and "maxX". The bounds are applied only when the input list is non-empty. An
     * existing first data set is updated in place; otherwise a styled set is created.
     */
    private void setData(List<BloodOxygenDetailBean.OxygenListBean> xValue) {
        Map<String, Object> resultMap = mChartHelper.getOxygenData(xValue);
        // "data" must always be present, because values.size() is called below even when the input
        // list is empty.
        ArrayList<Entry> values = (ArrayList<Entry>) resultMap.get("data");
        if (xValue != null && xValue.size() > 0) {
            mLineChart.getAxisLeft().setAxisMaximum((int) resultMap.get("maxY"));
            mLineChart.getAxisLeft().setAxisMinimum((int) resultMap.get("minY"));
            mLineChart.getXAxis().setAxisMinimum((int) resultMap.get("minX"));
            mLineChart.getXAxis().setAxisMaximum((int) resultMap.get("maxX"));
            // Limits the visible window to 4 x units at most, so longer series need horizontal
            // dragging.
            mLineChart.setVisibleXRange(0, 4);
        }
        // Reusing the existing set keeps its styling. Both notify calls are needed so that the
        // data bounds and the chart's axes are recomputed for the new values.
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

            // line thickness
            set1.setLineWidth(1f);
            set1.setDrawCircleHole(true);
            // customize legend entry
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);

            // text size of values
            set1.setValueTextSize(10f);

            set1.setDrawCircles(true);
            set1.setDrawFilled(false);
            set1.setCircleColors(ContextCompat.getColor(getContext(), R.color.colorF97167));
            set1.setCircleRadius(1.2f);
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
            // Only a newly created set scrolls the view so its left edge sits at the last item's
            // getHours value; the in-place update path does not scroll.
            mLineChart.moveViewToX(xValue.get(xValue.size() - 1).getHours());
        } else if (values.size() == 0) {
            mLineChart.setData(null);
            mLineChart.invalidate();
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_blood_oxygen_detail;
    }
}
