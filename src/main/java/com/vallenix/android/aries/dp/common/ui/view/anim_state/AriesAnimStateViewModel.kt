/*
 * Holds the page state for an animation view and keeps a cycling loading-dot string in it.
 * Construction starts a coroutine that emits a new dot string every 333 ms and writes it into the
 * page data through LoadingDotCollector. openAnimFinishedFlow derives one boolean from four
 * page-data fields and emits only when it changes.
 */
package com.vallenix.android.aries.dp.common.ui.view.anim_state

import androidx.lifecycle.viewModelScope
import com.vallenix.android.aries.dp.base.lib.arch.EmptyBaseData
import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.android.aries.dp.base.lib.arch.PageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AriesAnimStateViewModel : PageViewModel<AriesAnimState, EmptyBaseData>() {

    override fun createInitialPageData(): PageData<AriesAnimState, EmptyBaseData> {
        return PageData(pageData = AriesAnimState())
    }

    /**
     * The order sets the cycle: one, two, then three dots, then back to one.
     */
    private val dots = listOf<String>(".", "..", "...")

    /**
     * Initializers and init blocks run in declaration order, so dots is set before the ticker
     * starts.
     */
    init {
        startLoadingDot()
    }

    /**
     * 开场动画结束的条件为：没有开场动画数据；或同时满足：
     * 1. 音频播放完毕。
     * 2. 动画播放完毕。
     * 3. 已有待处理状态（pendingState）。
     */
    fun openAnimFinishedFlow() = combine(
        pageDataFlow.map { it.pageData.openAnimData },
        pageDataFlow.map { it.pageData.hasAudioFinished },
        pageDataFlow.map { it.pageData.hasAnimFinished },
        pageDataFlow.map { it.pageData.pendingState }
    ) { openAnimData, hasAudioFinished, hasAnimFinished, pendingState ->
        openAnimData == null || (hasAudioFinished && hasAnimFinished && pendingState != null)
    }.distinctUntilChanged()

    /**
     * Infinite flow that emits "." at once, then the next entry every 333 ms; the modulo wraps
     * index 2 back to 0.
     */
    private fun generateLoadingDotFlow() = flow {
        var index = 0
        emit(dots[index])
        while (true) {
            index = (index + 1) % dots.size
            delay(333L)
            emit(dots[index])
        }
    }

    private fun startLoadingDot() {
        // The loop never ends by itself; it stops when viewModelScope is cancelled.
        viewModelScope.launch {
            generateLoadingDotFlow()
                .flowOn(Dispatchers.Default)
                .distinctUntilChanged()
                .collect(
                    LoadingDotCollector(this@AriesAnimStateViewModel)
                )
        }
    }
}
