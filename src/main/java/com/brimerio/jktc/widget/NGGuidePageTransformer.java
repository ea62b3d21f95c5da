/*
 * Makes ViewPager2 pages fade in place instead of sliding. A page within one page width of the
 * centre is shifted back by its own scroll offset, and its alpha falls linearly with distance;
 * pages further out are made fully transparent.
 */
package com.brimerio.jktc.widget;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class NGGuidePageTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_ALPHA = 0f;

    @Override
    public void transformPage(View view, float position) {

        int pageWidth = view.getWidth();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(MIN_ALPHA);
        } else if (position <= 1) { // [-1,1]
            if (position < 0) { // [-1,0)
                // Example: at position -0.5 on a 400 px page, the shift is +200 px, cancelling the
                // pager's own 200 px move left, and alpha is 0.5.
                view.setTranslationX(-pageWidth * position);
            } else { // [0,1]
                view.setTranslationX(pageWidth);
                view.setTranslationX(-pageWidth * position);
            }
            view.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(MIN_ALPHA);
        }
    }
}
