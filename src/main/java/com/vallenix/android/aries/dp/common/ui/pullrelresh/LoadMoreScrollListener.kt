/*
 * Scroll listener that checks on each scroll whether the end of a LinearLayoutManager list is
 * visible. It reads a shared adapter, which must be assigned before the first scroll event, and
 * clears loadingMore once the end scrolls out of view.
 */
package com.vallenix.android.aries.dp.common.ui.pullrelresh

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallenix.android.aries.dp.common.ui.recyclerview.RefreshAndLoadMoreRecyclerView.BaseAdapter

/**
 * 滚动加载listener
 */
class LoadMoreScrollListener : RecyclerView.OnScrollListener() {
    var loadingMore = false
    /**
     * Accessing it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: BaseAdapter

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (adapter.itemCount == 1) {
            return
        }
        if (adapter.isSelectionMode()) {
            throw NullPointerException()
        }

        // Throws ClassCastException unless the list uses a LinearLayoutManager or a subclass of
        // it.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val fistPosition = layoutManager.findFirstVisibleItemPosition()
        val visibleChildCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        // The end counts as visible when the first visible index plus the visible child count
        // covers the total; for example, 17 + 3 >= 20 items.
        if (fistPosition + visibleChildCount >= totalItemCount) {
            if (!loadingMore && totalItemCount > 0) {
                throw NullPointerException()
            }
        } else {
            loadingMore = false
        }
    }

}
