/*
 * Scroll listener that checks on each scroll whether the top of a LinearLayoutManager list is
 * visible. It reads a shared adapter that must be assigned before scrolling begins, and clears
 * loadingMore whenever the first item leaves view.
 */
package com.vallenix.android.aries.dp.common.ui.pullrelresh

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallenix.android.aries.dp.common.ui.recyclerview.RefreshAndLoadMoreRecyclerView.BaseAdapter

/**
 * 滚动刷新加载更多
 */
class UpLoadMoreScrollListener : RecyclerView.OnScrollListener() {
    var loadingMore = false
    lateinit var adapter: BaseAdapter

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (adapter.itemCount == 1) {
            return
        }
        if (adapter.isSelectionMode()) {
            throw NullPointerException()
        }

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Holds the first visible position, not the last one.
        val lastVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val totalItemCount = layoutManager.itemCount
        // Only position 0 counts as the top; any other first position clears loadingMore.
        if (lastVisibleItem == 0) {
            if (!loadingMore && totalItemCount > 0) {
                throw NullPointerException()
            }
        } else {
            loadingMore = false
        }
    }


}
