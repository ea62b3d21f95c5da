/*
 * Renders a non-interactive heart rate card: the newest reading in bpm and a line chart over a
 * fixed 0–24 hour axis, or an empty-state layout when there are no samples. prepare reads a list
 * of HrListBean from the arguments under "data". initView styles the chart and passes the list to
 * setNewData, which the host can call again with fresh data. setNewData picks the empty or content
 * layout and hands drawing to setData, which reuses the chart's existing data set when there is
 * one.
 */
package com.brimerio.jktc.module.health.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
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
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.brimerio.biz.common.base.BaseFragment;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.HealthMainBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 心率
 */
public class HeartRateFragment extends BaseFragment {
    @BindView(R.id.tv_heart_rate_value)
    TextView mTvHeartRateValue;
    @BindView(R.id.linechart)
    LineChart mLineChart;
    @BindView(R.id.ly_content)
    BLLinearLayout mLyContent;
    @BindView(R.id.iv_img)
    RoundedImageView mIvImg;
    @BindView(R.id.ly_empty)
    BLLinearLayout mLyEmpty;
    /**
     * Holds the current samples; each setNewData call replaces it, and null is allowed.
     */
    private List<HealthMainBean.HrListBean> mData;
    XAxis xAxis;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_heart_rate;
    }

    @Override
    protected void prepare() {
        super.prepare();
        mData = (List<HealthMainBean.HrListBean>) getArguments().getSerializable("data");
    }

    @Override
    protected void initView() {
        super.initView();
        initChartView();
        setNewData(mData);
    }

    /**
     * A null or empty list only swaps in the empty layout, and the chart keeps its previous data,
     * hidden along with the content layout. Otherwise the last element is shown as the current
     * reading, so a value of 68 becomes "68 bpm".
     */
    public void setNewData(List<HealthMainBean.HrListBean> data) {
        this.mData = data;
        if (data == null || data.size() == 0) {
            mLyEmpty.setVisibility(View.VISIBLE);
            mLyContent.setVisibility(View.GONE);
        } else {
            mLyEmpty.setVisibility(View.GONE);
            mLyContent.setVisibility(View.VISIBLE);

            if (mData != null && mData.size() > 0) {
                mTvHeartRateValue.setText(mData.get(mData.size() - 1).getValue() + " bpm");
            }
            setData(mData);
        }
    }

    private void initChartView() {
        mLineChart.setBackgroundColor(Color.WHITE);
        // 不显示描述
        mLineChart.getDescription().setEnabled(false);
        // 禁用触碰手势
        mLineChart.setTouchEnabled(false);
        // 设置图表背景色
        mLineChart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // 不绘制背景网格
        mLineChart.setDrawGridBackground(false);
        // 禁用拖动手势
        mLineChart.setDragEnabled(false);
        // 禁用缩放
        mLineChart.setScaleEnabled(false);
        xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//横坐标文字显示位置
        // The axis is fixed to a whole day whatever the data, and 13 forced labels put one label
        // every two hours: 0, 2, ..., 24.
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(24);
        xAxis.setLabelCount(13, true);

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
        yAxis.setLabelCount(3, true);
        yAxis.setDrawAxisLine(false);
        yAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.color888888));
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // A negative label pins the left axis minimum to 0, which also lowers the fill
                // baseline; other labels are truncated to whole numbers.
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

        mLineChart.setNoDataText("暂无记录");
        // 更改图例的属性
        Legend l = mLineChart.getLegend();

        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);

    }

    /**
     * Public, so callers can redraw the chart without the empty-state switching. A null list is
     * treated as empty and clears the chart. Entries carry no time data here.
     */
    public void setData(List<HealthMainBean.HrListBean> data) {
        // 图表数据点
        ArrayList<Entry> values = new ArrayList<>();

        if (data != null) {

            for (int i = 0; i < data.size(); i++) {
                // X is the reading's hour as a float, so it must fall within 0–24 to land on the
                // fixed axis.
                Entry entry = new Entry((float) (data.get(i).getHours()), data.get(i).getValue());
                values.add(entry);
            }
        }

        LineDataSet set1;

        // When a data set already exists, its values are swapped in place, keeping the styling set
        // up in the branch below.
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
            // 线宽
            set1.setLineWidth(SizeUtils.px2dp(getResources().getDimension(R.dimen.dp_1)));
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
            // LINEAR draws straight segments between samples, unlike the horizontal bezier curve
            // of the detail chart.
            set1.setMode(LineDataSet.Mode.LINEAR);
            //填充区域下沿为左侧y轴的最小值
            set1.setFillFormatter(new IFillFormatter() {
                // The fill's lower edge is read at draw time, so it tracks the left axis minimum,
                // including the clamp to 0 made by the y formatter.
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
            // With no data the chart falls back to its no-data text; the invalidate below applies
            // to every branch.
            mLineChart.setData(null);
        }

        // 重绘图表
        mLineChart.invalidate();
    }
}
