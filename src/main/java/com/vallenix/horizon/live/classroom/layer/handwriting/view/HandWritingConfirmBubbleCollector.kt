/*
 * Maps each page emission to whether its HandWritingUIState holds a confirm-submit bubble and
 * passes that true or false downstream; the cast requires pageData to be a HandWritingUIState.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import kotlinx.coroutines.flow.FlowCollector

internal class HandWritingConfirmBubbleCollector<T : BaseData>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<PageData<T>> {

    override suspend fun emit(value: PageData<T>) {
        val uiState = value.pageData as HandWritingUIState
        downstream.emit(uiState.confirmSubmitBubbleInfo != null)
    }
}
