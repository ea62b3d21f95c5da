/*
 * Adapts a ViewPager's page lifecycle to holders. instantiateItem takes a recycled holder or
 * creates one, binds it to the position and adds its view; destroyItem removes the view and stores
 * the holder for reuse. The holder itself is the page key, matched to its view by
 * isViewFromObject.
 */
package com.brimerio.jktc.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter that keeps the holders of destroyed pages and binds them again for new pages,
 * so a pager creates only as many item views as it shows at once.
 */
public abstract class ReusePagerAdapter<VH extends ReusePagerAdapter.Holder> extends PagerAdapter {

    private final List<VH> mRecycled = new ArrayList<>();

    protected abstract VH onCreateViewHolder(ViewGroup parent);

    /**
     * A reused holder keeps whatever its previous position bound, so this must set every part of
     * the view.
     */
    protected abstract void onBindViewHolder(VH holder, int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Takes the most recently destroyed holder first.
        VH holder = mRecycled.isEmpty() ? onCreateViewHolder(container) : mRecycled.remove(mRecycled.size() - 1);
        onBindViewHolder(holder, position);
        container.addView(holder.itemView);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        VH holder = (VH) object;
        container.removeView(holder.itemView);
        mRecycled.add(holder);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Holder) object).itemView == view;
    }

    public static class Holder {
        public final View itemView;

        public Holder(View itemView) {
            this.itemView = itemView;
        }
    }
}
