/*
 * Wraps one tag View in a FrameLayout that carries a checked flag and exposes it as the
 * state_checked drawable state. It also forwards the flag to the wrapped View when that View is
 * Checkable.
 */
package com.brimerio.biz.common.widget.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * TagFlowLayout 中每个标签的外壳，持有 TagAdapter 返回的 View。
 * The tag view duplicates this view's drawable state, so a selector on state_checked shows the
 * selection.
 */
public class TagView extends FrameLayout implements Checkable {

    private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};

    private boolean mChecked;

    public TagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room for state_checked.
        int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(states, CHECK_STATE);
        }
        return states;
    }

    @Override
    public void setChecked(boolean checked) {
        // Repeated calls with the same value do nothing, so the drawable state is refreshed only
        // on a real change.
        if (mChecked != checked) {
            mChecked = checked;
            View tagView = getTagView();
            if (tagView instanceof Checkable) {
                ((Checkable) tagView).setChecked(checked);
            }
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
