/*
 * Is a horizontal row built in code: a left label with an optional leading icon, and a right label
 * with an optional trailing icon that takes the remaining width. Text and icons come from the
 * SettingBar styleable attributes at construction, and setLeftText and setRightText change the
 * text later. getRightView exposes the right label for further styling.
 */
package com.brimerio.biz.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chengcong.common.R;

/**
 * 设置栏：左边图标+文字，右边文字+图标
 * XML 属性：bar_leftText, bar_rightText, bar_leftIcon, bar_rightIcon
 */
public class SettingBar extends LinearLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Stays at least 50dp tall even when both texts are empty.
        setMinimumHeight(dp(50));
        // Padding from XML wins; only a bar without any gets the default.
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            setPadding(dp(15), dp(12), dp(15), dp(12));
        }

        mLeftView = new TextView(context);
        mLeftView.setTextColor(0xFF333333);
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setCompoundDrawablePadding(dp(10));
        mLeftView.setSingleLine(true);
        addView(mLeftView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mRightView = new TextView(context);
        mRightView.setTextColor(0xFF999999);
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mRightView.setCompoundDrawablePadding(dp(5));
        mRightView.setSingleLine(true);
        mRightView.setEllipsize(TextUtils.TruncateAt.END);
        // Weight 1 with zero width gives the right label all the space the left label leaves, so
        // its text sits at the bar's end and is cut with an ellipsis when too long.
        LayoutParams rightParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        rightParams.leftMargin = dp(10);
        addView(mRightView, rightParams);

        // An attribute that is not set gives null text or a null icon, so that label starts empty
        // or without an icon.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        mLeftView.setText(array.getString(R.styleable.SettingBar_bar_leftText));
        mRightView.setText(array.getString(R.styleable.SettingBar_bar_rightText));
        Drawable leftIcon = array.getDrawable(R.styleable.SettingBar_bar_leftIcon);
        Drawable rightIcon = array.getDrawable(R.styleable.SettingBar_bar_rightIcon);
        // Both drawables are read before recycle, because the array must not be used after it.
        array.recycle();
        // Icons show at their own intrinsic size, and a null icon leaves that side empty.
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null);
    }

    public void setLeftText(CharSequence text) {
        mLeftView.setText(text);
    }

    public void setRightText(CharSequence text) {
        mRightView.setText(text);
    }

    public TextView getRightView() {
        return mRightView;
    }

    /**
     * Converts dp to pixels at the current density and truncates, so 15dp at density 2 gives 30
     * pixels.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
