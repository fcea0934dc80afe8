/*
 * The view owns a SwipeRefreshLayout that fills it, and a subclass puts its one content view
 * inside with setRefreshableView. A pull shows the spinner and forwards the pull to the stored
 * listener. The spinner stays until stopRefreshing clears it.
 */
package com.vallenix.android.aries.dp.common.ui.pullrelresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh around one refreshable view: pulling it down calls the refresh listener with
 * this view, and the refresh shows until stopRefreshing. The pull gesture is androidx's
 * SwipeRefreshLayout.
 */
abstract class AriesPullToRefreshBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val swipeRefreshLayout = SwipeRefreshLayout(context)

    /**
     * Null until set, and a pull before that still shows the spinner but calls nothing.
     */
    private var onRefreshListener: ((AriesPullToRefreshBase) -> Unit)? = null

    val isRefreshing: Boolean
        get() = swipeRefreshLayout.isRefreshing

    init {
        addView(swipeRefreshLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        swipeRefreshLayout.setOnRefreshListener { onRefreshListener?.invoke(this) }
    }

    protected fun setRefreshableView(view: View) {
        // Call once: SwipeRefreshLayout tracks the pull on a single child.
        swipeRefreshLayout.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun setOnRefreshListener(listener: (AriesPullToRefreshBase) -> Unit) {
        onRefreshListener = listener
    }

    fun stopRefreshing() {
        // Does not call the listener, so it can be called from inside it.
        swipeRefreshLayout.isRefreshing = false
    }
}
