/*
 * Shows one heart rate series in a draggable line chart, with average and maximum readings and a
 * large value that follows the user's selection. prepare pulls a HeartRateDetailBean from the
 * arguments under "data". initView styles the chart and hands that bean to updateData, which the
 * host can also call later with a new bean. Each point carries its time string, so selecting a
 * point shows its value and passes the time to the hosting ChartDetailActivity. Clearing the
 * selection falls back to the last sample in mData, the list that showLastValue reads.
 */
package com.brimerio.jktc.module.health.fragment;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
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
import com.brimerio.jktc.bean.HeartRateDetailBean;
import com.brimerio.jktc.module.health.activity.ChartDetailActivity;
import com.brimerio.jktc.module.health.mvp.model.ChartHelper;
import com.brimerio.jktc.widget.CustomValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class HeartRateDetailFragment extends BaseFragment {
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.tv_average_value)
    TextView mTvAverageValue;
    @BindView(R.id.tv_max_value)
    TextView mTvMaxValue;
    CustomValueFormatter mXAxisFormatter;
    HeartRateDetailBean mHeartRateDetailBean;
    List<HeartRateDetailBean.HrListBean> mData;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_heart_rate_detail;
    }

    @Override
    protected void prepare() {
        super.prepare();
        // Expects a Serializable HeartRateDetailBean under the key "data"; if it is absent the
        // cast yields null, and updateData then throws at bean.getHrList().
        mHeartRateDetailBean = (HeartRateDetailBean) getArguments().getSerializable("data");
    }

    @Override
    protected void initView() {
        super.initView();
        initChartView();
        // Runs after initChartView, so the first data set is drawn with the axis formatters and
        // no-data text already in place.
        updateData(mHeartRateDetailBean);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The y value is truncated for display, so 72.8 shows as "72".
                mTvValue.setText(((int) e.getY()) + "");
                if (getActivity() != null) {
                    // The host must be a ChartDetailActivity, or this cast throws; the entry's
                    // data is the time string attached in setData.
                    ChartDetailActivity activity = (ChartDetailActivity) getActivity();
                    activity.updateChildTime((String) e.getData());
                }

            }

            @Override
            public void onNothingSelected() {

                // With no selection the large value returns to the newest sample, the same value
                // updateData shows.
                showLastValue();
            }
        });
    }

    /**
     * Replaces the shown bean and refreshes every text and the chart; a null bean throws at
     * getHrList. The final highlightValue(null, false) clears any earlier selection without
     * notifying the listener, so onNothingSelected does not run and the value set by showLastValue
     * stays.
     */
    public void updateData(HeartRateDetailBean bean) {
        this.mHeartRateDetailBean = bean;
        this.mData = bean.getHrList();
        mTvAverageValue.setText(formatText(mHeartRateDetailBean.getAvgHr()));
        mTvMaxValue.setText(formatText(mHeartRateDetailBean.getMaxHr()));
        showLastValue();
        setData(mData);
        mLineChart.highlightValue(null, false);
    }

    public String formatText(String text) {
        // StringUtils.isEmpty treats null and "" alike, so a missing average shows "--" while "75"
        // passes through unchanged.
        return StringUtils.isEmpty(text) ? "--" : text;
    }

    private void showLastValue() {
        // The last list element is taken as the latest reading, which assumes the list is in time
        // order; an empty or null list shows "--".
        if (mData != null && mData.size() > 0) {

            mTvValue.setText(mData.get(mData.size() - 1).getValue() + "");
        } else {
            mTvValue.setText("--");
        }
    }

    private void initChartView() {

        mLineChart.setBackgroundColor(Color.WHITE);
        // 不显示描述
        mLineChart.getDescription().setEnabled(false);
        // 启用触碰手势
        mLineChart.setTouchEnabled(true);
        // 设置图表背景色
        mLineChart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // 不绘制背景网格
        mLineChart.setDrawGridBackground(false);
        // 启用拖动手势
        mLineChart.setDragEnabled(true);
        // 禁用缩放
        mLineChart.setScaleEnabled(false);


        mXAxisFormatter = new CustomValueFormatter();

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//横坐标文字显示位置
        xAxis.setValueFormatter(mXAxisFormatter);//自定义的格式化
        // A granularity of 1 keeps x labels at least one unit apart, whatever the visible range
        // is.
        xAxis.setGranularity(1f); // 最小间隔
        xAxis.setTextSize(12f);
        xAxis.setDrawGridLines(false);//是否显示网格线
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));
        final YAxis yAxis = mLineChart.getAxisLeft();
        YAxis rightYAxis = mLineChart.getAxisRight();
        //禁用右边的y轴
        rightYAxis.setEnabled(false);

        //横线
        yAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.colorEEEEEE));
        yAxis.setTextSize(12f);
        // Forcing exactly three labels spreads them evenly from the axis minimum to the maximum,
        // for example 0, 60 and 120.
        yAxis.setLabelCount(3, true);
        yAxis.setDrawAxisLine(false);
        yAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // A negative label also pins the left axis minimum to 0 for later layouts, and
                // because the fill formatter reads that minimum, the fill baseline moves to 0 too.
                // Non-negative labels are truncated, so 59.7 reads "59".
                if (value < 0) {
                    yAxis.setAxisMinimum(0f);
                    return "0";
                } else {
                    return ((int) value) + "";
                }
            }
        });


        // 不绘制边框
        mLineChart.setDrawBorders(false);
        mLineChart.animateX(1500);

        mLineChart.setNoDataText("无数据");
        mLineChart.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.color999999));
        // 7: 无数据提示文字的画笔
        mLineChart.getPaint(7).setTextSize(SizeUtils.sp2px(14));

        // 更改图例的属性
        Legend l = mLineChart.getLegend();

        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);
    }

    /**
     * Turns the list into chart entries and sets the x range around them. It then either updates
     * the existing data set in place or builds a styled one. A null or empty list clears the chart
     * so its no-data text shows.
     */
    private void setData(List<HeartRateDetailBean.HrListBean> data) {
        ChartHelper chartHelper = new ChartHelper();
        // 图表数据点
        ArrayList<Entry> values = new ArrayList<>();

        if (data != null && data.size() > 0) {

            for (int i = 0; i < data.size(); i++) {
                //附带时间，选中时显示
                Entry entry = new Entry((float) (data.get(i).getHours()), data.get(i).getValue());
                // The time string travels with the entry and comes back through onValueSelected as
                // e.getData().
                entry.setData(data.get(i).getTime());
                values.add(entry);
            }

            // The bounds come from the first and last entries, so the list must be sorted by
            // hours: hours 8.5 to 13.2 give minX 8 and maxX 14 before ChartHelper adjusts them.
            // The second call receives the minX already replaced by the first call.
            int minX = (int) (data.get(0).getHours());
            int maxX = (int) Math.ceil(data.get(data.size() - 1).getHours());
            minX = chartHelper.cacluteMinAndMax(maxX, minX)[0];
            maxX = chartHelper.cacluteMinAndMax(maxX, minX)[1];
            mLineChart.getXAxis().setAxisMinimum(minX);
            mLineChart.getXAxis().setAxisMaximum(maxX);
            // At most four x units show at once; the rest is reached by dragging, which
            // initChartView enables.
            mLineChart.setVisibleXRange(0, 4);
        }

        LineDataSet set1;

        // Reusing the first data set keeps its styling; the three notify calls make the set, the
        // LineData and the chart recompute their bounds for the new values.
        if (values.size() > 0 && mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();

        } else if (values.size() > 0) {
            // 创建一个数据集,并给它一个类型
            set1 = new LineDataSet(values, "DataSet 1");
            set1.setDrawIcons(false);
            // 不显示点标签
            set1.setDrawValues(false);
            // 线条颜色
            set1.setColor(ContextCompat.getColor(getContext(), R.color.colorEB698F));
            set1.setLineWidth(1f);
            // 不实心圆
            set1.setDrawCircleHole(false);
            // 图例线宽
            set1.setFormLineWidth(SizeUtils.px2dp(getResources().getDimension(R.dimen.dp_1)));
            set1.setFormSize(15.f);
            set1.setValueTextSize(10f);
            // 不显示节点圆点
            set1.setDrawCircles(false);
            //开启 绘制填充区域 开关
            set1.setDrawFilled(true);
            //设置 填充区域 背景
            set1.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_heart_rate_chart));
            //开启后，节点处的三角形尖角消失
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            //填充区域下沿为左侧y轴的最小值
            set1.setFillFormatter(new IFillFormatter() {
                // The fill's lower edge is read at draw time, so it follows any later change to
                // the left axis minimum.
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return mLineChart.getAxisLeft().getAxisMinimum();
                }
            });

            // 创建包含所有数据集的数据对象
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData data1 = new LineData(dataSets);
            mLineChart.setData(data1);

        } else if (values.size() == 0) {
            // Clearing the data and redrawing lets the chart show its no-data text instead of the
            // previous line.
            mLineChart.setData(null);
            mLineChart.invalidate();
        }

    }
}
