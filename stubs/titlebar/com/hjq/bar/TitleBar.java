// Stand-in for TitleBar 6.x (com.hjq.bar.TitleBar, not served): only what this app calls.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.style.BaseTitleBarStyle;

/** A bar with a back item on the left, a centred title, a text item on the right and a bottom line. */
public class TitleBar extends FrameLayout implements View.OnClickListener {
    private static ITitleBarStyle sGlobalStyle;

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final View mLineView;
    private final int mBarHeight;
    private OnTitleBarListener mListener;

    public static void initStyle(ITitleBarStyle style) {
        sGlobalStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ITitleBarStyle style = sGlobalStyle != null ? sGlobalStyle : new BaseTitleBarStyle(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        mBarHeight = style.getTitleBarHeight();

        mLeftView = newItem(context, Gravity.START | Gravity.CENTER_VERTICAL, padding);
        mTitleView = newItem(context, Gravity.CENTER, padding);
        mRightView = newItem(context, Gravity.END | Gravity.CENTER_VERTICAL, padding);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);

        if (getBackground() == null) setBackground(style.getBackground());
        mLeftView.setBackground(style.getLeftBackground());
        mRightView.setBackground(style.getRightBackground());
        Drawable back = style.getBackIcon();
        if (back != null) mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(back, null, null, null);
        mTitleView.setTextColor(style.getTitleColor());
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTitleSize());
        // A colour of 0 from the style keeps the default text colour.
        mLeftView.setTextColor(style.getLeftColor() != 0 ? style.getLeftColor() : 0xFF666666);
        mRightView.setTextColor(style.getRightColor() != 0 ? style.getRightColor() : 0xFF666666);
        mLeftView.setTextSize(14);
        mRightView.setTextSize(14);

        mLineView = new View(context);
        mLineView.setBackground(style.getLineDrawable());
        mLineView.setVisibility(style.isLineVisible() ? VISIBLE : GONE);

        addView(mTitleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(mLeftView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        addView(mRightView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        addView(mLineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));

        readAttributes(context, attrs);
    }

    private TextView newItem(Context context, int gravity, int padding) {
        TextView view = new TextView(context);
        view.setGravity(gravity);
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(this);
        return view;
    }

    /** Reads the app's bar_title / bar_rightTitle attributes (styleable TitleBar in its attrs.xml). */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) return;
        // Only bar_title and bar_rightTitle are read from the layout, and only when the app
        // defines them as attributes. Other TitleBar attributes such as bar_leftTitle or
        // bar_lineVisible are ignored by this stub, unlike the library, which applies them.
        int titleAttr = context.getResources().getIdentifier("bar_title", "attr", context.getPackageName());
        int rightAttr = context.getResources().getIdentifier("bar_rightTitle", "attr", context.getPackageName());
        if (titleAttr == 0 || rightAttr == 0) return;
        boolean titleFirst = titleAttr < rightAttr; // obtainStyledAttributes needs ascending ids
        int[] ids = titleFirst ? new int[]{titleAttr, rightAttr} : new int[]{rightAttr, titleAttr};
        TypedArray array = context.obtainStyledAttributes(attrs, ids);
        CharSequence title = array.getText(titleFirst ? 0 : 1);
        CharSequence right = array.getText(titleFirst ? 1 : 0);
        array.recycle();
        if (title != null) setTitle(title);
        if (right != null) setRightTitle(right);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mBarHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mBarHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) return;
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence text) {
        mTitleView.setText(text);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public TextView getRightView() {
        return mRightView;
    }

    public TitleBar setLineVisible(boolean visible) {
        mLineView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }
}
