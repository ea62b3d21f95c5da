// Stand-in for TitleBar 6.x ITitleBarStyle (not served): only what this app calls.
package com.hjq.bar;

import android.graphics.drawable.Drawable;

public interface ITitleBarStyle {
    Drawable getBackground();

    Drawable getLeftBackground();

    Drawable getRightBackground();

    Drawable getBackIcon();

    int getLeftColor();

    int getTitleColor();

    int getRightColor();

    float getTitleSize();

    boolean isLineVisible();

    Drawable getLineDrawable();

    int getTitleBarHeight();
}
