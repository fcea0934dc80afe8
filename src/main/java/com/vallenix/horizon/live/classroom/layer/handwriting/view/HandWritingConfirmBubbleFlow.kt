/*
 * Turns a page-data flow into a Boolean flow of confirm-bubble visibility; each collect subscribes
 * to the source once and relays every update, repeats included, through
 * HandWritingConfirmBubbleCollector.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.android.aries.dp.common.service.data.BaseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HandWritingConfirmBubbleFlow<T : BaseData>(
    private val source: Flow<PageData<T>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(HandWritingConfirmBubbleCollector(collector))
    }
}
