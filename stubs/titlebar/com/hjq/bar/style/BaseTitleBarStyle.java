// Stand-in for TitleBar 6.x style.BaseTitleBarStyle (not served): only what this app calls.
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.hjq.bar.ITitleBarStyle;

public class BaseTitleBarStyle implements ITitleBarStyle {
    private final Context mContext;

    public BaseTitleBarStyle(Context context) {
        mContext = context;
    }

    protected Context getContext() {
        return mContext;
    }

    private float dp(float value) {
        return value * mContext.getResources().getDisplayMetrics().density;
    }

    @Override
    public Drawable getBackground() {
        return new ColorDrawable(0xFFFFFFFF);
    }

    @Override
    public Drawable getLeftBackground() {
        return null;
    }

    @Override
    public Drawable getRightBackground() {
        return null;
    }

    @Override
    public Drawable getBackIcon() {
        return null;
    }

    @Override
    public int getLeftColor() {
        return 0xCC000000;
    }

    @Override
    public int getTitleColor() {
        return 0xEE000000;
    }

    @Override
    public int getRightColor() {
        return 0xA5000000;
    }

    /** In pixels. */
    @Override
    public float getTitleSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public boolean isLineVisible() {
        return true;
    }

    @Override
    public Drawable getLineDrawable() {
        return new ColorDrawable(0xFFECECEC);
    }

    /** In pixels. */
    @Override
    public int getTitleBarHeight() {
        return (int) dp(48);
    }
}
