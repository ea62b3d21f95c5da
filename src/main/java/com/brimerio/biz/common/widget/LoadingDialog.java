/*
 * Builds a loading dialog in code: a dark rounded box with a spinner and an optional message line,
 * shown on a transparent window without dimming. setWidth and setMessage return the dialog for
 * chaining. The width fraction is only applied in show(), after super.show() has set up the
 * window.
 */
package com.brimerio.biz.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中弹框：一个转圈的 ProgressBar，下面可带一行提示文字
 */
public class LoadingDialog extends Dialog {

    private final TextView mMessageView;
    /**
     * Width as a fraction of the screen width; 0 keeps the content's own width.
     */
    private float mWidthFraction;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Taps outside do not dismiss it, but the back key still can, because the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = dp(20);
        content.setPadding(padding, padding, padding, padding);
        // Keeps the box at least 100dp on each side even when only the spinner shows.
        content.setMinimumWidth(dp(100));
        content.setMinimumHeight(dp(100));
        GradientDrawable bg = new GradientDrawable();
        // Black at about 80% opacity, because the alpha byte is 0xCC.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(8));
        content.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        content.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));

        mMessageView = new TextView(context);
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessageView.setGravity(Gravity.CENTER);
        // Hidden until setMessage gets non-empty text, so a plain dialog shows only the spinner.
        mMessageView.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(12);
        content.addView(mMessageView, lp);

        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the rounded corners show, and dim 0 leaves the
            // screen behind unchanged.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    /**
     * 宽度占屏幕宽度的比例，如 0.3f
     */
    public LoadingDialog setWidth(float fraction) {
        mWidthFraction = fraction;
        return this;
    }

    /**
     * 提示文字；为空时只显示转圈
     */
    public LoadingDialog setMessage(String message) {
        mMessageView.setText(message);
        // Null or empty text hides the line, so neither an empty gap nor its 12dp top margin is
        // left below the spinner.
        mMessageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // A fraction of 0 (the default) or less keeps the layout's own width. For example, 0.3f on
        // a screen 1080 pixels wide gives 324 pixels.
        if (window != null && mWidthFraction > 0) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * mWidthFraction);
            window.setAttributes(params);
        }
    }

    /**
     * Converts dp to pixels at the current density and truncates, so 20dp at density 3 gives 60
     * pixels.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
