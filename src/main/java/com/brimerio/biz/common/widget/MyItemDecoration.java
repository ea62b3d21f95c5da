/*
 * Draws a divider after each RecyclerView item except the adapter's last. getItemOffsets reserves
 * the divider's intrinsic height below each item in vertical lists, or its width to the right in
 * horizontal ones, and onDraw paints the divider inside that strip. Both use isLast, so the last
 * item gets neither space nor line.
 */
package com.brimerio.biz.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分割线，与 DividerItemDecoration 相同，但最后一项后面不画线
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    /**
     * Null when the theme has no list divider; then nothing is drawn and no space is reserved.
     */
    private Drawable mDivider;
    private final Rect mBounds = new Rect();

    /**
     * @param orientation RecyclerView.VERTICAL 画横线（竖向列表），HORIZONTAL 画竖线
     */
    public MyItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // Default divider is the theme's list divider until setDrawable replaces it.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(Drawable drawable) {
        mDivider = drawable;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        c.save();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(parent, child)) {
                continue;
            }
            // These bounds include decorations and margins, so their bottom or right edge is the
            // end of the reserved strip.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            if (mOrientation == RecyclerView.VERTICAL) {
                // Adding the translation lets the line follow an item while it animates.
                int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                // Spans the parent's width inside its padding and fills the last intrinsic-height
                // pixels of the strip.
                mDivider.setBounds(parent.getPaddingLeft(), bottom - mDivider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = mBounds.right + Math.round(child.getTranslationX());
                mDivider.setBounds(right - mDivider.getIntrinsicWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (mDivider == null || isLast(parent, view)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    private boolean isLast(RecyclerView parent, View child) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A child being removed can report NO_POSITION (-1). It then counts as last only when the
        // adapter is empty, because getItemCount() - 1 is also -1.
        int position = parent.getChildAdapterPosition(child);
        return adapter != null && position == adapter.getItemCount() - 1;
    }
}
