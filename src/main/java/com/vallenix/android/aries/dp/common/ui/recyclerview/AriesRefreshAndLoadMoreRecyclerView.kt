/*
 * The RecyclerView is made here and placed in the refresh layout at construction. Callers reach it
 * through recyclerView.
 */
package com.vallenix.android.aries.dp.common.ui.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.android.aries.dp.common.ui.pullrelresh.AriesPullToRefreshBase

/**
 * A RecyclerView that refreshes when pulled down; the screen sets its layout manager and adapter.
 */
class AriesRefreshAndLoadMoreRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AriesPullToRefreshBase(context, attrs) {

    val recyclerView = RecyclerView(context)

    init {
        // Runs after the base init, so the refresh layout already exists when the list is added.
        setRefreshableView(recyclerView)
    }
}
