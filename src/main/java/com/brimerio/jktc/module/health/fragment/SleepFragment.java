/*
 * Shows a compact sleep summary. prepare reads a HealthMainBean.SleepInfoBean from the arguments
 * and initView passes it to setNewData. setNewData shows the empty layout for a null bean or an
 * empty detail list. Otherwise it builds one colored Segment per detail, with start and end as
 * fractions of total sleep, and fills the HH:mm labels and the total text.
 */
package com.brimerio.jktc.module.health.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.noober.background.view.BLLinearLayout;
import com.brimerio.biz.common.base.BaseFragment;
import com.brimerio.biz.common.utils.BigDecimalUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.HealthMainBean;
import com.zhouyou.view.segmentedbar.Segment;
import com.zhouyou.view.segmentedbar.SegmentedBarView;

import java.util.ArrayList;
import java.util.List;

public class SleepFragment extends BaseFragment {

    //封装类
    HealthMainBean.SleepInfoBean mSleepInfoBean;

    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.segmentedBarView)
    SegmentedBarView mSegmentedBarView;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ly_content)
    BLLinearLayout mLyContent;
    @BindView(R.id.ly_empty)
    BLLinearLayout mLyEmpty;

    @Override
    protected void prepare() {
        super.prepare();
        // Expects a Serializable SleepInfoBean under the key "data"; a null value is allowed and
        // leads to the empty layout.
        mSleepInfoBean = (HealthMainBean.SleepInfoBean) getArguments().getSerializable("data");
    }

    @Override
    protected void initView() {
        super.initView();
        setNewData(mSleepInfoBean);
    }


    public void setNewData(HealthMainBean.SleepInfoBean bean) {
        // Stored before the null check, so the field also becomes null when an empty state is
        // shown.
        mSleepInfoBean = bean;
        if (bean == null) {
            showEmptyView();
        } else {
            List<HealthMainBean.SleepInfoBean.DetailInfoBean> detailInfo = bean.getDetailInfo();
            if (detailInfo == null || detailInfo.size() == 0) {
                showEmptyView();
            } else {
                showContentView();
                // The total is multiplied into seconds to match the spans below, e.g. 420 becomes
                // 25200.
                int sumSleep = bean.getSumSleep() * 60;
                String startTime = bean.getStartTime();
                String endTime = bean.getEndTime();

                List<Segment> segments = new ArrayList<>();
                //开始时间时间之差和总时间 得到start  end比例
                for (int i = 0; i < detailInfo.size(); i++) {
                    // Seconds from the record start to this segment's start and end; with 25200
                    // total, a segment from 3600 to 9000 s covers about 0.143 to 0.357 before
                    // rounding.
                    long start = TimeUtils.getTimeSpan(detailInfo.get(i).getStart(), startTime, 1000);
                    long end = TimeUtils.getTimeSpan(detailInfo.get(i).getEnd(), startTime, 1000);
                    float startPer = (float) start / sumSleep;
                    float endPer = (float) end / sumSleep;
                    // Both fractions go through roundFloor with a scale of 3 before building the
                    // Segment.
                    startPer = BigDecimalUtils.roundFloor(startPer, 3).floatValue();
                    endPer = BigDecimalUtils.roundFloor(endPer, 3).floatValue();
                    segments.add(new Segment(startPer, endPer, "", getColor(detailInfo.get(i).getSleepType())));
                }
                mSegmentedBarView.setSegments(segments);
                // Start and end are parsed with TimeUtils' default pattern and shown as HH:mm.
                mTvStartTime.setText(TimeUtils.date2String(TimeUtils.string2Date(startTime), "HH:mm"));
                mTvEndTime.setText(TimeUtils.date2String(TimeUtils.string2Date(endTime), "HH:mm"));
                setTvValue(sumSleep);
            }
        }
    }

    public void showEmptyView() {
        mLyEmpty.setVisibility(View.VISIBLE);
        mLyContent.setVisibility(View.GONE);
    }

    public void showContentView() {
        mLyEmpty.setVisibility(View.GONE);
        mLyContent.setVisibility(View.VISIBLE);
    }

    /**
     * Converts seconds to text, dropping leftover seconds: 25200 gives "7 h", 5400 gives "1 h 30
     * min", 600 gives "10 min", and anything under 60 gives "0 min".
     */
    private void setTvValue(int sumSleep) {
        int hour = sumSleep / 3600;
        int min = sumSleep % 3600 / 60;
        if (min == 0 && hour == 0) {
            mTvValue.setText(hour + " min");
        } else if (hour != 0 && min != 0) {
            mTvValue.setText(hour + " h " + min + " min");
        } else if (hour != 0 && min == 0) {
            mTvValue.setText(hour + " h");
        } else if (hour == 0 && min != 0) {
            mTvValue.setText(min + " min");
        }
    }

    /**
     * 根据接口返回的睡眠类型取分段颜色
     */
    public int getColor(int sleepType) {
        // Types 1, 2 and 3 each get their own color; every other value falls back to the
        // colorBBB2DB resource.
        if (sleepType == 1) {
            return ContextCompat.getColor(getContext(), R.color.color8E7FC2);
        } else if (sleepType == 2) {
            return ContextCompat.getColor(getContext(), R.color.color544692);
        } else if (sleepType == 3) {
            return ContextCompat.getColor(getContext(), R.color.colorF9BB44);
        }
        return ContextCompat.getColor(getContext(), R.color.colorBBB2DB);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_sleep_simple;
    }

}
