/*
 * Supplies the tags of a TagFlowLayout: it holds the item list, creates one View per item on
 * request, and keeps a preset set of checked positions. When setSelectedList or notifyDataChanged
 * runs, the one registered listener (the layout) rebuilds every tag and reads the preset back
 * through getPreCheckedList.
 */
package com.brimerio.biz.common.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的适配器：每项数据生成一个标签 View
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        // A null list becomes an empty one, so getCount returns 0. A non-null list is kept by
        // reference, so later edits to it appear after notifyDataChanged.
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * 创建第 position 项的标签 View（不要添加到 parent）
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 设置选中项并刷新布局，替换当前的选中状态
     */
    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    /**
     * Returns the live set, not a copy; the layout only reads it while rebuilding.
     */
    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    /**
     * 重新生成所有标签，选中状态回到 setSelectedList 设置的值
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
