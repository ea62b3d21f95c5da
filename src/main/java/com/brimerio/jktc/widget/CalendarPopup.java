package com.brimerio.jktc.widget;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.ChartCalendarMonthItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Calendar attached under a view. Days with data (hasData above 0) carry a mark. Data and
 * listener may be set before the popup is first shown; they are applied once its view exists.
 */
public class CalendarPopup extends AttachPopupView {

    private CalendarLinearLayout mCalendar;
    private CalendarLinearLayout.CalendarListener mListener;
    private List<ChartCalendarMonthItemBean> mData;

    public CalendarPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_calendar;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mCalendar = findViewById(R.id.calendarView);
        mCalendar.setOnCalendarListener(mListener);
        applyData();
    }

    public void setOnSelectListener(CalendarLinearLayout.CalendarListener listener) {
        mListener = listener;
        if (mCalendar != null) mCalendar.setOnCalendarListener(listener);
    }

    public void setNewData(List<ChartCalendarMonthItemBean> data) {
        mData = data;
        applyData();
    }

    private void applyData() {
        if (mCalendar == null) return;
        List<String> dates = new ArrayList<>();
        if (mData != null) {
            for (ChartCalendarMonthItemBean item : mData) {
                String day = item.getDay();
                if (item.getHasData() <= 0 || day == null) continue;
                // A bare day of month ("5") belongs to the month on show.
                if (day.length() <= 2) {
                    day = mCalendar.getShownMonth() + "-" + (day.length() == 1 ? "0" + day : day);
                }
                dates.add(day);
            }
        }
        mCalendar.setSchemeDate(dates);
    }
}
