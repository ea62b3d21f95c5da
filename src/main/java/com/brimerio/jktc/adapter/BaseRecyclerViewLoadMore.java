/*
 * Scroll listener that makes one load-more call when scrolling stops with the last item fully
 * visible. onScrollStateChanged checks hasScrolledToBottom only in the idle state and sets
 * isLoadingMore before calling onLoadMore, so later idle events are ignored until the subclass
 * calls loadMoreFinish.
 */
package com.brimerio.jktc.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Describe: 专门用于LinearLayoutManager
 */

public abstract class BaseRecyclerViewLoadMore extends RecyclerView.OnScrollListener {
    /**
     * Declared volatile so a reset made by loadMoreFinish on another thread is seen by the next
     * scroll check.
     */
    protected volatile boolean isLoadingMore;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                if (hasScrolledToBottom(recyclerView)) {
                    if (isLoadingMore()) {
                        return;
                    }
                    isLoadingMore = true;
                    onLoadMore();
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                break;

            case RecyclerView.SCROLL_STATE_SETTLING:
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    public abstract void onLoadMore();

    /**
     * 加载结束
     */
    public void loadMoreFinish() {
        this.isLoadingMore = false;
    }

    public boolean isLoadingMore() {
        return isLoadingMore;
    }

    protected boolean hasScrolledToBottom(RecyclerView recyclerView) {
        // The manager must be a LinearLayoutManager or the cast fails; e.g. with 20 items and last
        // fully visible index 19, 19 + 1 >= 20 reports the bottom.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return layoutManager != null && adapter != null && layoutManager.findLastCompletelyVisibleItemPosition() + 1
                >= recyclerView.getAdapter().getItemCount();
    }
}
