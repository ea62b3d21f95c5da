/*
 * Renders the detail of one sleep record. prepare pulls a SleepDetailBean out of the fragment
 * arguments, and initView hands it to updateData. updateData either hides the chart behind an
 * empty label or turns each detail segment into a {type code, start fraction, length fraction}
 * array for SleepQualityView; it then writes every stage duration through showTime. A touch
 * listener on the scroll view turns long horizontal swipes into date steps on the hosting
 * ChartDetailActivity. updateData is public and sets every visibility in both branches, so it can
 * be called again with another bean.
 */
package com.brimerio.jktc.module.health.fragment;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.brimerio.biz.common.base.BaseFragment;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.SleepDetailBean;
import com.brimerio.jktc.module.health.activity.ChartDetailActivity;
import com.brimerio.jktc.utils.RxTimeTool;
import com.brimerio.jktc.widget.SleepQualityView;

import java.util.ArrayList;
import java.util.List;

public class SleepDetailFragment extends BaseFragment {
    /**
     * 睡觉时间长度
     */
    @BindView(R.id.tv_value_hour)
    TextView mTvValueHour;
    /**
     * 无数据布局
     */
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    /**
     * 开始时间和结束时间
     */
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    /**
     * Filled from getEndTime in the same HH:mm form as the start label, and only when the record
     * has a duration.
     */
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    /**
     * 开始时间和结束时间视图
     */
    @BindView(R.id.ly_time)
    LinearLayout mLyTime;
    /**
     * 深睡
     */
    @BindView(R.id.tv_deep_value)
    TextView mTvDeepValue;
    /**
     * 浅睡
     */
    @BindView(R.id.tv_shallow_value)
    TextView mTvShallowValue;
    /**
     * Shows rphaseDuration through showTime; like the other stage labels it is written even for an
     * empty record, where it reads "-- h".
     */
    @BindView(R.id.tv_qucik_value)
    TextView mTvQucikValue;
    /**
     * Shows wphaseDuration through showTime.
     */
    @BindView(R.id.tv_wake_value)
    TextView mTvWakeValue;
    /**
     * Receives getSleepAssement only when a duration is present; otherwise mLySleepDesc is hidden
     * and this text keeps its previous value.
     */
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.ly_sleep_desc)
    LinearLayout mLySleepDesc;
    /**
     * Carries the swipe listener installed in initEvent.
     */
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    /**
     * 睡眠质量
     */
    @BindView(R.id.sleepQualityView)
    SleepQualityView mSleepQualityView;
    /**
     * Down and up coordinates are kept in fields because ACTION_DOWN and ACTION_UP arrive in
     * separate onTouch calls; only the x values decide the swipe direction.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;
    /**
     * Set from the "data" argument in prepare and read by initView; updateData itself works on its
     * parameter, not on this field.
     */
    SleepDetailBean mSleepDetailBean;

    @Override
    protected void prepare() {
        super.prepare();
        // Expects arguments holding a Serializable SleepDetailBean under the key "data"; without
        // arguments getArguments() returns null and this line throws.
        mSleepDetailBean = (SleepDetailBean) getArguments().getSerializable("data");

    }

    @Override
    protected void initView() {
        super.initView();
        // Relies on prepare having stored the bean before the views are filled.
        updateData(mSleepDetailBean);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mNestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x1 = event.getX();
                    y1 = event.getY();
                }
                // The threshold is a quarter of the screen width, e.g. 270 px on a 1080 px screen;
                // a finger going down at x 800 and up at x 400 moves 400 px left, exceeds it and
                // steps the date forward by one.
                int scrollwidth = ScreenUtils.getScreenWidth() / 4; // 设定滑动的距离
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    x2 = event.getX();
                    y2 = event.getY();
                    // The host is cast to ChartDetailActivity, so this fragment expects that
                    // activity; the null check covers a detached fragment, and isHasNext or
                    // isHasLast must allow the direction before changeDate runs.
                    ChartDetailActivity activity = (ChartDetailActivity) getActivity();
                    if (x1 - x2 > scrollwidth) {
                        // 左滑动作，前进
                        if (activity != null && activity.isHasNext()) {
                            activity.changeDate(1);
                        }
                    } else if (x2 - x1 > scrollwidth) {
                        // 右滑动作，返回
                        if (activity != null && activity.isHasLast()) {
                            activity.changeDate(-1);
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the NestedScrollView still
                // scrolls normally.
                return false;
            }
        });
    }


    public void updateData(SleepDetailBean sleepDetailBean) {
        // Only sleepDuration chooses between chart and empty state; the detail list is read only
        // in this branch.
        if (!StringUtils.isEmpty(sleepDetailBean.getSleepDuration())) {
            List<float[]> mSleepDataList = new ArrayList<>();
            String beginTime = sleepDetailBean.getBeginTime();
            // The duration is treated as minutes, as showTime also does, and multiplied into
            // seconds to match the spans below, e.g. "480" becomes 28800.
            int sleepDuration = Integer.parseInt(sleepDetailBean.getSleepDuration()) * 60;
            List<SleepDetailBean.DetailInfoBean> detailInfo = sleepDetailBean.getDetailInfo();
            for (int i = 0; i < detailInfo.size(); i++) {
                // Seconds between this segment's start and the record's begin time; divided by the
                // total this gives the position, so a segment 7200 s in on a 28800 s night sits at
                // 0.25.
                long start = TimeUtils.getTimeSpan(detailInfo.get(i).getStart(), beginTime, 1000);
                float startPer = (float) start / sleepDuration;
                // timeRange is divided by the same total in seconds, e.g. "3600" over 28800 gives
                // a length of 0.125.
                float height = (float) Integer.parseInt(detailInfo.get(i).getTimeRange()) / sleepDuration;
                // Caps the start at the right edge when a segment begins after the stated
                // duration.
                if (startPer > 1) {
                    startPer = 1;
                }
                mSleepDataList.add(new float[]{getSleepType(detailInfo.get(i).getSleepType()), startPer, height});
            }
            mTvEmpty.setVisibility(View.GONE);
            mSleepQualityView.setVisibility(View.VISIBLE);
            mLySleepDesc.setVisibility(View.VISIBLE);
            mLyTime.setVisibility(View.VISIBLE);
            mTvDesc.setText(sleepDetailBean.getSleepAssement());
            mTvStartTime.setText(RxTimeTool.formatDateString(sleepDetailBean.getBeginTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            mTvEndTime.setText(RxTimeTool.formatDateString(sleepDetailBean.getEndTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            update(mSleepDataList);
        } else {
            mSleepQualityView.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
            mLySleepDesc.setVisibility(View.GONE);
            mLyTime.setVisibility(View.GONE);
        }


        // These labels are written after both branches, so an empty value in either case shows "--
        // h".
        String n2phaseDuration = sleepDetailBean.getN2phaseDuration();
        String n3phaseDuration = sleepDetailBean.getN3phaseDuration();
        String rphaseDuration = sleepDetailBean.getRphaseDuration();
        String wphaseDuration = sleepDetailBean.getWphaseDuration();
        String sleepDuration = sleepDetailBean.getSleepDuration();
        // getDimension returns pixels, truncated to int here; stage labels use the 19/13 pair for
        // number and unit, the total uses 30/15.
        int baseSize = (int) getContext().getResources().getDimension(R.dimen.sp_19);
        int baseSizeS = (int) getContext().getResources().getDimension(R.dimen.sp_13);
        int baseSizeU = (int) getContext().getResources().getDimension(R.dimen.sp_15);
        int baseSizeH = (int) getContext().getResources().getDimension(R.dimen.sp_30);
        showTime(mTvShallowValue, n2phaseDuration, baseSize, baseSizeS);
        showTime(mTvDeepValue, n3phaseDuration, baseSize, baseSizeS);
        showTime(mTvQucikValue, rphaseDuration, baseSize, baseSizeS);
        showTime(mTvWakeValue, wphaseDuration, baseSize, baseSizeS);
        showTime(mTvValueHour, sleepDuration, baseSizeH, baseSizeU);
    }

    /**
     * Formats a minute count as number and unit spans in two colors and sizes: 95 gives "1 h35
     * min", 120 gives "2 h", 45 gives "45 min", 0 gives "0 min" and an empty string gives "-- h".
     */
    public void showTime(TextView textView, String time, int baseSize, int baseSizeS) {
        int colorSite = ContextCompat.getColor(getContext(), R.color.color333333);
        int colorUnit = ContextCompat.getColor(getContext(), R.color.color888888);
        if (StringUtils.isEmpty(time)) {
            SpanUtils.with(textView)
                    .append("-- ").setForegroundColor(colorSite).setFontSize(baseSize)
                    .append("h").setForegroundColor(colorUnit).setFontSize(baseSizeS)
                    .create();
        } else {
            int allTime = Integer.parseInt(time);
            // Splits total minutes, e.g. 95 into hour 1 and min 35.
            int hour = allTime / 60;
            int min = allTime % 60;
            if (hour > 0 && min > 0) {
                SpanUtils.with(textView)
                        .append(hour + "").setFontSize(baseSize).setForegroundColor(colorSite)
                        .append(" h").setForegroundColor(colorUnit).setFontSize(baseSizeS)
                        .append(min + "").setForegroundColor(colorSite).setFontSize(baseSize)
                        .append(" min").setFontSize(baseSizeS).setForegroundColor(colorUnit)
                        .create();
            } else if (hour > 0 && min == 0) {
                SpanUtils.with(textView)
                        .append(hour + "").setFontSize(baseSize).setForegroundColor(colorSite)
                        .append(" h").setForegroundColor(colorUnit).setFontSize(baseSizeS)
                        .create();
            } else {
                SpanUtils.with(textView)
                        .append(min + "").setFontSize(baseSize).setForegroundColor(colorSite)
                        .append(" min").setForegroundColor(colorUnit).setFontSize(baseSizeS)
                        .create();
            }
        }
    }

    /**
     * Passes four colors in the order yellow, darkPurple, purple, lightPurple before the segment
     * list, whose first element is the code from getSleepType.
     */
    private void update(List<float[]> mSleepDataList) {
        int purple = Color.parseColor("#544692");
        int darkPurple = Color.parseColor("#8E7FC2");
        int yellow = Color.parseColor("#ffa239");
        int lightPurple = Color.parseColor("#BBB2DB");
        mSleepQualityView.setLineColor(yellow, darkPurple, purple, lightPurple);
        mSleepQualityView.setDataSource(mSleepDataList);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_sleep_detail;
    }


    /**
     * 将接口返回的睡眠类型转换为睡眠质量图使用的类型编码
     */
    public int getSleepType(int sleepType) {
        // Maps 1 to 2, 2 to 3, 3 to 1, and every other value, including 0 or negatives, to 4.
        if (sleepType == 1) {
            return 2;
        } else if (sleepType == 2) {
            return 3;
        } else if (sleepType == 3) {
            return 1;
        }
        return 4;
    }
}
