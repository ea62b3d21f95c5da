/*
 * Shows a temperature history as a scrollable line chart, with the latest, average and max
 * readings as text. The bean arrives through the fragment arguments in prepare(). initView()
 * configures the chart once and then pushes the bean through updateData(), which the host activity
 * can call again later with new data. Each chart point carries its reading's time string, which a
 * tap forwards to ChartDetailActivity. Clearing the selection restores the latest reading in the
 * big value label.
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
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.brimerio.biz.common.base.BaseFragment;
import com.brimerio.biz.common.utils.BigDecimalUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.TempDetailBean;
import com.brimerio.jktc.module.health.activity.ChartDetailActivity;
import com.brimerio.jktc.widget.CustomValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class TempDetailFragment extends BaseFragment {
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.tv_average_value)
    TextView mTvAverageValue;
    @BindView(R.id.tv_low_value)
    TextView mTvLowValue;
    @BindView(R.id.linechart)
    LineChart mLineChart;
    /**
     * Bean read from the arguments; it is only used for the first updateData call in initView.
     */
    TempDetailBean mTempDetailBean;
    /**
     * Current readings list; showLastValue reads its last element, so the list is taken to be in
     * time order.
     */
    List<TempDetailBean.TempListBean> mData;
    CustomValueFormatter mXAxisFormatter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_temp_detail;
    }

    @Override
    protected void prepare() {
        super.prepare();
        // Requires arguments holding a serializable TempDetailBean under "data"; without an
        // arguments bundle this throws.
        mTempDetailBean = (TempDetailBean) getArguments().getSerializable("data");
    }


    @Override
    protected void initView() {
        super.initView();
        initChartView();
        updateData(mTempDetailBean);
    }

    /**
     * data must be non-null. The average label and the low-value label are filled from the average
     * and max fields, with "--" when a field is empty.
     */
    public void updateData(TempDetailBean data) {
        mData = data.getTempList();
        mTvAverageValue.setText(formatText(data.getAvgTemp()));
        mTvLowValue.setText(formatText(data.getMaxTemp()));
        showLastValue();
        setData(mData);
        // Clears any highlight with callListener false, so onNothingSelected does not fire and the
        // label keeps the latest value set above.
        mLineChart.highlightValue(null, false);
    }

    private void initChartView() {
        mLineChart.setBackgroundColor(Color.WHITE);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setTouchEnabled(true);
        mLineChart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        mLineChart.setDrawGridBackground(false);
        mLineChart.setDragEnabled(true);
        // Drag stays on and scaling stays off, so the user pans a fixed-width window (set in
        // setData) instead of zooming.
        mLineChart.setScaleEnabled(false);

        mXAxisFormatter = new CustomValueFormatter();
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(mXAxisFormatter);
        // Granularity 1 keeps the x labels on whole hours.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));

        YAxis yAxis = mLineChart.getAxisLeft();
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);

        yAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.colorEEEEEE));
        yAxis.setTextSize(12f);
        yAxis.setAxisMaximum(42.9f);
        yAxis.setAxisMinimum(32.0f);
        // Forced count of 3 puts the labels evenly at 32.0, 37.45 and 42.9 before formatting.
        yAxis.setLabelCount(3, true);
        yAxis.setDrawAxisLine(false);
        yAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));

        mLineChart.setNoDataText("无数据");
        mLineChart.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.color999999));
        Paint p = mLineChart.getPaint(Chart.PAINT_INFO);
        p.setTextSize(SizeUtils.sp2px(14));
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < 0) {
                    yAxis.setAxisMinimum(0);
                    return "0";
                }
                return "" + BigDecimalUtils.formatRoundUp(value, 1);
            }
        });
        mLineChart.setDrawBorders(false);
        // Tapping a point shows its reading and sends the time string that setData attached to the
        // entry; the cast needs a ChartDetailActivity host.
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                mTvValue.setText(e.getY() + "");
                if (getActivity() != null) {
                    ((ChartDetailActivity) getActivity()).updateChildTime((String) e.getData());
                }
            }

            @Override
            public void onNothingSelected() {
                showLastValue();
            }
        });
        mLineChart.animateX(1500);
        Legend l = mLineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);
    }

    public String formatText(String text) {
        // Null or empty text becomes "--".
        return StringUtils.isEmpty(text) ? "--" : text;
    }

    private void showLastValue() {
        // Falls back to "--" when there are no readings, so old text never stays on screen.
        if (mData != null && mData.size() > 0) {
            mTvValue.setText(mData.get(mData.size() - 1).getValue() + "");
        } else {
            mTvValue.setText("--");
        }
    }

    private void setData(List<TempDetailBean.TempListBean> tempList) {
        List<Float> dataIds = new ArrayList<>();
        ArrayList<Entry> values = new ArrayList<>();
        if (tempList != null && tempList.size() > 0) {
            for (int i = 0; i < tempList.size(); i++) {
                // x is the reading's hour and y its value; the time string rides along as entry
                // data for the tap listener.
                Entry entry = new Entry((float) tempList.get(i).getHours(), tempList.get(i).getValue());
                dataIds.add(tempList.get(i).getValue());
                entry.setData(tempList.get(i).getTime());
                values.add(entry);
            }
            // The first entry's hour is truncated and the last entry's hour is rounded up. For
            // example, 1.5 and 2.2 give 1 and 3.
            int minHours = (int) (tempList.get(0)).getHours();
            int maxHours = (int) Math.ceil(tempList.get(tempList.size() - 1).getHours());
            // The second call only keeps [1], fed with the already widened minimum. For 1 and 3,
            // the first call gives min 0. Then cacluteMinAndMax(3, 0) gives max 4, so the axis
            // spans 0 to 4.
            int minAxis = cacluteMinAndMax(maxHours, minHours)[0];
            int maxAxis = cacluteMinAndMax(maxHours, minAxis)[1];
            mLineChart.getXAxis().setAxisMinimum(minAxis);
            mLineChart.getXAxis().setAxisMaximum(maxAxis);
            // At most 4 x units are visible at once; the rest is reached by dragging.
            mLineChart.setVisibleXRange(0.0f, 4f);
        }


        // Reuses the existing dataset when one exists, so the styling from the creation branch is
        // kept. Each notify step is needed for the chart to recompute its bounds from the new
        // values.
        if (values.size() > 0 && mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
            // Scrolls so the newest reading is in view.
            mLineChart.moveViewToX((float) tempList.get(tempList.size() - 1).getHours());
        } else if (values.size() > 0) {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");

            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setColor(ContextCompat.getColor(getContext(), R.color.colorF97167));
            set1.setLineWidth(1f);
            set1.setDrawCircleHole(true);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);
            set1.setValueTextSize(10f);
            set1.setDrawCircles(true);
            set1.setDrawFilled(false);

            set1.setCircleColors(new int[]{ContextCompat.getColor(getContext(), R.color.colorF97167)});
            set1.setCircleRadius(1.2f);
            set1.setMode(LineDataSet.Mode.LINEAR);

            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // Fill would reach down to the left axis minimum, though filling is turned off
                    // above.
                    return mLineChart.getAxisLeft().getAxisMinimum();
                }
            });

            // create a data object with the data sets
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);


            mLineChart.setData(data);
            mLineChart.moveViewToX((float) tempList.get(tempList.size() - 1).getHours());
        } else if (values.size() == 0) {
            // A null or empty list clears the chart data, so the chart shows the no-data text
            // after invalidate.
            mLineChart.setData(null);
            mLineChart.invalidate();
        }
    }


    /**
     * 获取min max
     */
    public int[] cacluteMinAndMax(int maxHours, int minHours) {
        // Widens [minHours, maxHours] to a span of at least 4. It first lowers the minimum; if
        // that would drop below 0, it clamps the minimum to 0 and raises the maximum by the rest.
        // For example, (3, 2) needs 3 more, but only 2 fit below, so it returns [0, 4]. (6, 5)
        // returns [2, 6]. A span already of 4 or more is returned unchanged.
        int[] minAndMax = new int[2];
        int diff = maxHours - minHours;
        if (diff < 4) {
            //距离不够
            diff = 4 - diff;
            if (diff <= minHours) {
                //扩展到min上面
                minHours = minHours - diff;
            } else {
                diff = diff - minHours;//扩展到max下面

                maxHours = maxHours + diff;
                minHours = 0;
            }
        }
        minAndMax[0] = minHours;
        minAndMax[1] = maxHours;
        return minAndMax;
    }
}
