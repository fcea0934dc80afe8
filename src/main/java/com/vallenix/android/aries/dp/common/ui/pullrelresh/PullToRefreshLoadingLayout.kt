/*
 * Pull-to-refresh header that inflates its own binding and drives the state view inside it through
 * LoadingLayout's pull, refresh and reset callbacks. createView assigns the lateinit binding, so
 * it has to run before onPull, onReset or onRefreshing.
 */
package com.vallenix.android.aries.dp.common.ui.pullrelresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.vallenix.android.aries.dp.base.lib.utils.dpToPxInt
import com.vallenix.android.aries.dp.common.ui.databinding.DpCommonUiHorizonPullToRefreshHeaderBinding

class PullToRefreshLoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LoadingLayout(context, attrs) {
    private lateinit var binding: DpCommonUiHorizonPullToRefreshHeaderBinding

    override fun createView(context: Context, attrs: AttributeSet?): View {
        // Inflated with no parent, so the layout params on the XML root are not applied here.
        binding = DpCommonUiHorizonPullToRefreshHeaderBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override val contentSize: Int
        get() = 76.dpToPxInt()

    /**
     * The scale is ignored: every pull shows the view with its progress set back to 0.
     */
    override fun onPull(scale: Float) {
        binding.pullRefreshStateView.setVisibility(View.VISIBLE)
        binding.pullRefreshStateView.setProgress(0F)
    }

    override fun onReset() {
        binding.pullRefreshStateView.setVisibility(View.INVISIBLE)
        binding.pullRefreshStateView.h()
    }

    override fun onRefreshing() {
        binding.pullRefreshStateView.t()
    }
}
