/*
 * Builds every child view in code, then redraws the 42 reused day cells from three pieces of
 * state: the shown month pinned to its 1st, the selected date string and the set of marked dates.
 * Arrow taps go through changeMonth and day taps through onDayClick. Each updates that state,
 * calls refresh and then notifies the listener. Dates travel as zero-padded "yyyy-MM-dd" strings,
 * which act as set keys, view tags and, compared as text, the test for future days.
 */
package com.brimerio.jktc.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Month calendar: a header with previous/next month arrows around the "yyyy年MM月" title, a week
 * row starting on Sunday and a six-week day grid. Days given to setSchemeDate carry a dot. It
 * opens on today's month with today selected; months after the current one and future days
 * cannot be reached. Changing the month reports "yyyy-MM", tapping a day reports "yyyy-MM-dd".
 */
public class CalendarLinearLayout extends LinearLayout {

    private static final int COLOR_MAIN = 0xFF21CEAE;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Locale.US keeps the digits ASCII, so formatted strings match the marked-date keys and
     * compare in date order.
     */
    private final SimpleDateFormat mYMFormat = new SimpleDateFormat("yyyy-MM", Locale.US);
    private final SimpleDateFormat mYMDFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Held at day 1 of the shown month, so adding months never spills over and its weekday is the
     * weekday of the 1st.
     */
    private final Calendar mMonth = Calendar.getInstance();
    private final Set<String> mSchemes = new HashSet<>();
    /**
     * Forty-two cells cover the worst case: a 31-day month whose 1st is a Saturday needs 6 + 31 =
     * 37.
     */
    private final TextView[] mDayViews = new TextView[42];
    /**
     * Kept across month changes, so returning to its month shows it selected again.
     */
    private String mSelected;
    private TextView mTvTitle;
    private TextView mTvNext;
    private CalendarListener mListener;

    public CalendarLinearLayout(Context context) {
        this(context, null);
    }

    public CalendarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        mSelected = mYMDFormat.format(Calendar.getInstance().getTime());
        // The views must exist before refresh, which writes to the title and the day cells.
        buildViews();
        refresh();
    }

    public void setOnCalendarListener(CalendarListener listener) {
        mListener = listener;
    }

    /**
     * Marks the given "yyyy-MM-dd" days, replacing the previous marks; null clears them.
     */
    public void setSchemeDate(List<String> dates) {
        mSchemes.clear();
        if (dates != null) {
            for (String date : dates) {
                // Only the first ten characters count, so a timestamp with a time part marks its
                // day. Shorter strings are skipped.
                if (date != null && date.length() >= 10) mSchemes.add(date.substring(0, 10));
            }
        }
        refresh();
    }

    /**
     * The month on show, as "yyyy-MM".
     */
    String getShownMonth() {
        return mYMFormat.format(mMonth.getTime());
    }

    private void buildViews() {
        Context context = getContext();
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView last = cell("‹", 0xFF333333, 22);
        mTvTitle = cell("", 0xFF333333, 16);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTvNext = cell("›", 0xFF333333, 22);
        header.addView(last, new LayoutParams(dp(48), dp(44)));
        header.addView(mTvTitle, new LayoutParams(0, dp(44), 1));
        header.addView(mTvNext, new LayoutParams(dp(48), dp(44)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        last.setOnClickListener(v -> changeMonth(-1));
        mTvNext.setOnClickListener(v -> changeMonth(1));

        LinearLayout week = new LinearLayout(context);
        for (String w : WEEK) {
            week.addView(cell(w, 0xFF999999, 13), new LayoutParams(0, dp(32), 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView day = cell("", 0xFF333333, 14);
                day.setCompoundDrawablePadding(dp(2));
                day.setOnClickListener(this::onDayClick);
                LayoutParams lp = new LayoutParams(0, dp(40), 1);
                lp.setMargins(dp(2), dp(2), dp(2), dp(2));
                line.addView(day, lp);
                mDayViews[row * 7 + col] = day;
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private TextView cell(String text, int color, int sp) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(sp);
        return tv;
    }

    private void changeMonth(int delta) {
        Calendar target = (Calendar) mMonth.clone();
        target.add(Calendar.MONTH, delta);
        // Only forward moves are checked: a target month whose 1st lies after now is refused.
        // Going back has no limit.
        if (delta > 0 && target.after(Calendar.getInstance())) return;
        mMonth.setTime(target.getTime());
        // Marks are dropped with the old month. The listener then receives the new month and can
        // pass that month's marks to setSchemeDate.
        mSchemes.clear();
        refresh();
        if (mListener != null) mListener.onMonthChange(getShownMonth());
    }

    private void onDayClick(View v) {
        String date = (String) v.getTag();
        // Blank and future cells carry no tag, so a tap on them changes nothing.
        if (date == null) return;
        mSelected = date;
        refresh();
        if (mListener != null) mListener.onCalendarSelect(date);
    }

    private void refresh() {
        mTvTitle.setText(new SimpleDateFormat("yyyy年MM月", Locale.US).format(mMonth.getTime()));
        Calendar now = Calendar.getInstance();
        Calendar nextMonth = (Calendar) mMonth.clone();
        nextMonth.add(Calendar.MONTH, 1);
        // INVISIBLE rather than GONE keeps the arrow's space, so the title stays centred.
        mTvNext.setVisibility(nextMonth.after(now) ? View.INVISIBLE : View.VISIBLE);

        String today = mYMDFormat.format(now.getTime());
        // Gives the number of leading blank cells: DAY_OF_WEEK of the 1st minus SUNDAY, 0 for
        // Sunday up to 6 for Saturday. A month starting on Wednesday gets 3, so cell 3 shows "1".
        int offset = mMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar day = (Calendar) mMonth.clone();
        for (int i = 0; i < mDayViews.length; i++) {
            TextView tv = mDayViews[i];
            int dayOfMonth = i - offset + 1;
            // Cells are reused, so an out-of-month cell must reset the text, tag, background, dot
            // and enabled state left from an earlier month.
            if (dayOfMonth < 1 || dayOfMonth > days) {
                tv.setText("");
                tv.setTag(null);
                tv.setBackground(null);
                tv.setCompoundDrawables(null, null, null, null);
                tv.setEnabled(false);
                continue;
            }
            day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String date = mYMDFormat.format(day.getTime());
            boolean future = date.compareTo(today) > 0;
            boolean selected = date.equals(mSelected);
            tv.setText(String.valueOf(dayOfMonth));
            tv.setTag(future ? null : date);
            tv.setEnabled(!future);
            tv.setTextColor(selected ? 0xFFFFFFFF : future ? 0xFFCCCCCC : 0xFF333333);
            if (selected) {
                GradientDrawable bg = new GradientDrawable();
                bg.setShape(GradientDrawable.OVAL);
                bg.setColor(COLOR_MAIN);
                tv.setBackground(bg);
            } else {
                tv.setBackground(null);
            }
            // The dot sits under the number and turns white on the selected circle so it stays
            // visible.
            tv.setCompoundDrawables(null, null, null, mSchemes.contains(date) ? dot(selected ? 0xFFFFFFFF : COLOR_MAIN) : null);
        }
    }

    private ShapeDrawable dot(int color) {
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        dot.getPaint().setColor(color);
        // setCompoundDrawables draws with the drawable's own bounds, so without these the dot
        // would have zero size.
        dot.setBounds(0, 0, dp(5), dp(5));
        return dot;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 5 dp at density 2.75 gives 13.75 + 0.5, which truncates to
        // 14.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface CalendarListener {
        void onMonthChange(String dateYM);

        void onCalendarSelect(String dateYMD);
    }
}
