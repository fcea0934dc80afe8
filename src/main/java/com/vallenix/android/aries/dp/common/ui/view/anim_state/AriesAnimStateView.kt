/*
 * Drives a custom frame view from a page view model shared by the hosting activity. On attach, it
 * runs the subclass's prepare step and then starts five collectors over that view model's flows.
 * Each collector maps out one piece of page data and hands it to an abstract callback that
 * subclasses implement. All collector jobs are kept in one list and cancelled on detach.
 */
package com.vallenix.android.aries.dp.common.ui.view.anim_state

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.state.UiState

/*
 * Page 动画处理逻辑
 *
 * 当 ViewModel 中维护的 PageState 变化，依据新的状态调整视图状态。
 */
abstract class AriesAnimStateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Lazily resolved from the activity's view model store, so every such view in the same
     * activity shares one instance; attaching throws if the context is not a ComponentActivity.
     */
    private val viewModel: AriesAnimStateViewModel by (context as ComponentActivity).viewModels { ViewModelFactory() }

    /**
     * The collectors run in the activity's lifecycle scope, which outlives this view, so they must
     * be cancelled here.
     */
    private val bindJobs = mutableListOf<Job>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs before any collector starts, so subclass setup precedes the first callback.
        prepare()
        bindUIState((context as ComponentActivity))
        bindOpenAnimData((context as ComponentActivity))
        bindLoadingDot((context as ComponentActivity))
        startLoadingAnimation((context as ComponentActivity))
    }

    override fun onDetachedFromWindow() {
        // Clearing the list lets a later re-attach start fresh jobs without cancelling stale ones
        // again.
        bindJobs.forEach { it.cancel() }
        bindJobs.clear()
        super.onDetachedFromWindow()
    }

    /*
     * 初始化方法，用于在绑定资源数据之前做初始化的过程
     */
    protected open fun prepare() = Unit

    /*
     * 根据 [OpenAnimData] 调整 UI 样式
     */
    abstract fun onOpenAnimDataChanged(data: OpenAnimData)

    /*
     * 根据 [UiState] 调整 UI 布局
     */
    abstract fun onPageStateChanged(state: UiState)

    /*
     * 在开启动画前显示 Loading
     */
    abstract fun onLoadingChanged(isLoading: Boolean)

    abstract fun onLoadingDotChanged(showLoadingText: Boolean)

    abstract fun onLoadingTextChanged(loadingText: String)

    private fun bindUIState(owner: LifecycleOwner) {
        bindJobs += owner.lifecycleScope.launch {
            val uiState = viewModel.pageDataFlow.map { it.pageState }
            // Collection pauses below STARTED; distinctUntilChanged sits after the restart, so a
            // re-emitted equal state is dropped, and null states never reach the callback.
            uiState.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).distinctUntilChanged().filterNotNull()
                .collect(::onPageStateChanged)
        }
    }

    private fun bindOpenAnimData(owner: LifecycleOwner) {
        bindJobs += owner.lifecycleScope.launch {
            val openAnimData = viewModel.pageDataFlow.map { it.pageData.openAnimData }
            openAnimData.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).distinctUntilChanged().filterNotNull()
                .collect(::onOpenAnimDataChanged)
        }
    }

    private fun bindLoadingDot(owner: LifecycleOwner) {
        bindJobs += owner.lifecycleScope.launch {
            val isLoadingText = viewModel.pageDataFlow.map { it.pageData.showLoadingText }
            // The showLoadingText value feeds onLoadingDotChanged, and loadingDot below feeds
            // onLoadingTextChanged.
            isLoadingText.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).distinctUntilChanged()
                .collect(::onLoadingDotChanged)
        }
        bindJobs += owner.lifecycleScope.launch {
            val isLoadingText = viewModel.pageDataFlow.map { it.pageData.loadingDot }
            isLoadingText.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).distinctUntilChanged()
                .collect(::onLoadingTextChanged)
        }
    }

    private fun startLoadingAnimation(owner: LifecycleOwner) {
        bindJobs += owner.lifecycleScope.launch {
            // Only true values pass, so false,true,true,false,true reaches the callback as
            // true,true.
            viewModel.loadingFlow().flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).distinctUntilChanged()
                .filter { it }
                .collect(::onLoadingChanged)
        }
    }

    private class ViewModelFactory : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds AriesAnimStateViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AriesAnimStateViewModel() as T
        }
    }

    companion object
}
