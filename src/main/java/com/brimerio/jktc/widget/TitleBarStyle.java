/*
 * Supplies fixed visual settings for a BaseTitleBarStyle-driven title bar: a white background, no
 * left or right backgrounds, a back icon, a visible divider line, and a title size and bar height
 * taken from dimension resources. Dimensions, colors and drawables are resolved through
 * Utils.getApp() rather than the constructor's Context, so they come from application-level
 * resources. Each getter builds a fresh value on every call.
 */
package com.brimerio.jktc.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.hjq.bar.style.BaseTitleBarStyle;
import com.brimerio.jktc.R;

public class TitleBarStyle extends BaseTitleBarStyle {
    public TitleBarStyle(Context context) {
        super(context);
    }

    @Override
    public Drawable getBackground() {
        return new ColorDrawable(Color.WHITE);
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
    public float getTitleSize() {
        // getDimensionPixelSize returns whole pixels, so this float title size is in px, not sp.
        return Utils.getApp().getResources().getDimensionPixelSize(R.dimen.sp_18);
    }

    @Override
    public int getTitleColor() {
        return ContextCompat.getColor(Utils.getApp(),R.color.color333333);
    }

    @Override
    public int getLeftColor() {
        return 0;
    }

    @Override
    public int getRightColor() {
        return 0;
    }

    @Override
    public Drawable getBackIcon() {
        return ContextCompat.getDrawable(Utils.getApp(), R.mipmap.icon_back_black);
    }

    @Override
    public boolean isLineVisible() {
        return true;
    }

    @Override
    public Drawable getLineDrawable() {
        return new ColorDrawable(0xeeeeeeee);
    }

    @Override
    public int getTitleBarHeight() {
        return Utils.getApp().getResources().getDimensionPixelSize(R.dimen.dp_42);
    }
}
