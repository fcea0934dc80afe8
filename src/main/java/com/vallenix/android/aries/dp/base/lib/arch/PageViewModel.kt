/*
 * Holds a page's data and UiState together in one StateFlow, and sends one-off events through a
 * separate SharedFlow. Subclasses supply the initial PageData. The pageData and pageState
 * properties read the current value and write by copying it, so each write replaces one field and
 * keeps the other.
 */
package com.vallenix.android.aries.dp.base.lib.arch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.UiState
import com.vallenix.android.aries.dp.common.service.data.BaseData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class PageViewModel<T : BaseData, E : BaseData> : ViewModel() {

    /**
     * 初始值
     */
    val defaultData: PageData<T> by lazy {
        // Because pageDataFlow reads this while it is initialized in the constructor,
        // createInitialPageData runs before any subclass property initializer.
        createInitialPageData()
    }

    /**
     * 获取初始值
     */
    abstract fun createInitialPageData(): PageData<T>

    /**
     * 存储page数据的flow
     */
    private val pageDataFlow: MutableStateFlow<PageData<T>> = MutableStateFlow(defaultData)

    /**
     * 对外提供的page数据flow
     */
    val pageDataStateFlow: StateFlow<PageData<T>>
        get() = pageDataFlow

    /**
     * page数据
     */
    var pageData: T
        get() = pageDataStateFlow.value.pageData
        set(value) {
            // update retries the copy if another thread changed the value meanwhile, so a
            // concurrent pageState write is not lost.
            pageDataFlow.update {
                it.copy(pageData = value)
            }
        }

    /**
     * 页面状态
     */
    var pageState: UiState
        get() = pageDataStateFlow.value.pageState
        set(value) {
            pageDataFlow.update {
                it.copy(pageState = value)
            }
        }

    /**
     * 向eventFlow发送页面事件
     */
    fun sendEvent(event: BaseData) {
        // emit suspends, so it runs in viewModelScope. With no replay or buffer, an event sent
        // while nobody collects eventFlow2 is dropped.
        viewModelScope.launch {
            eventFlow.emit(
                EventData(event as (E))
            )
        }
    }

    /**
     * 用于存放page的事件
     */
    private val eventFlow = MutableSharedFlow<EventData<BaseData>>()

    /**
     * 对外提供的eventFlow
     */
    val eventFlow2: SharedFlow<EventData<BaseData>>
        get() = eventFlow

}
