/*
 * Shows the adapter's items as checkable tags in a flow layout. setAdapter registers the layout as
 * the adapter's listener and builds the tags, and every later adapter change rebuilds them all and
 * resets the selection to the adapter's preset positions. Each tag is wrapped in a TagView
 * container, and doSelect toggles the container's checked state on tap under the mSelectedMax
 * rule. mSelectedView mirrors which containers are checked, by position.
 */
package com.brimerio.biz.common.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Set;
import java.util.TreeSet;

/**
 * 可选择的标签流式布局：点击标签切换选中，最多选 maxSelectCount 个
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    /**
     * -1 (or any value below 1) means no limit; 1 means a tap moves the single selection.
     */
    private int mSelectedMax = -1;
    /**
     * Positions of checked tags, kept ascending by the TreeSet. Child index i always holds
     * position i, since tags are added in order after removeAllViews.
     */
    private final Set<Integer> mSelectedView = new TreeSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    /**
     * 当前选中的位置（升序）
     */
    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the layout's selection through it.
        return new TreeSet<>(mSelectedView);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registers before building, so later setSelectedList or notifyDataChanged calls on this
        // adapter rebuild this layout.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    /**
     * Rebuilds every tag from the adapter; the selection becomes the adapter's preset list.
     */
    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        // Taps are not kept across a rebuild: the selection restarts from the adapter's preset
        // list.
        mSelectedView.clear();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            TagView tagViewContainer = new TagView(getContext());
            // Must be set before the child is added, so the container passes its state down.
            tagView.setDuplicateParentStateEnabled(true);
            if (tagView.getLayoutParams() != null) {
                tagViewContainer.setLayoutParams(tagView.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Default margin of 5 dp on each side, truncated to whole pixels; at density 1.5
                // that is 7.5, so 7 px.
                int margin = (int) (5 * getResources().getDisplayMetrics().density);
                lp.setMargins(margin, margin, margin, margin);
                tagViewContainer.setLayoutParams(lp);
            }
            tagViewContainer.addView(tagView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(tagViewContainer);

            // Preset positions outside 0 to getCount minus 1 never match an index here, so they
            // are ignored.
            if (preChecked.contains(i)) {
                tagViewContainer.setChecked(true);
                mSelectedView.add(i);
            }

            // Copied into a final local so the click listener keeps this tag's own position.
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag-click listener runs even when doSelect leaves the selection
                    // unchanged, as when the limit is reached.
                    doSelect((TagView) v, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    /**
     * Example with mSelectedMax 2 and {1,3} checked: tapping unchecked tag 0 returns at once, so
     * nothing changes and onSelected is not called. Tapping checked tag 3 unchecks it and reports
     * {1}. Unchecking is never limited.
     */
    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            // With max 1 and {2} checked, tapping tag 4 unchecks the container at child index 2
            // and the set ends as {4}. With nothing checked yet, the limit branch is skipped too,
            // because size 0 is below 1.
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                // single choice: move the selection to the tapped tag
                int pre = mSelectedView.iterator().next();
                ((TagView) getChildAt(pre)).setChecked(false);
                mSelectedView.remove(pre);
            } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                // limit reached: the tap changes nothing
                return;
            }
            child.setChecked(true);
            mSelectedView.add(position);
        } else {
            child.setChecked(false);
            mSelectedView.remove(position);
        }
        if (mOnSelectListener != null) {
            // Sends a copy of the selection, in ascending order.
            mOnSelectListener.onSelected(new TreeSet<>(mSelectedView));
        }
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
