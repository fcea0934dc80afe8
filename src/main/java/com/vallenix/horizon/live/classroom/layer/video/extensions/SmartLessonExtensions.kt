/*
 * Turns a PageViewModel's streams into plain flows: page-data state becomes its typed pageData,
 * and eventFlow2 becomes its nullable event.
 */
package com.vallenix.horizon.live.classroom.layer.video.extensions

import com.vallenix.android.aries.dp.base.lib.arch.PageViewModel
import com.vallenix.android.aries.dp.common.service.data.BaseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun <T : BaseData> PageViewModel<T, *>.toPageDataFlow(): Flow<T> {
    return pageDataStateFlow.map {
        it.pageData
    }
}

fun PageViewModel<*, *>.toPageEventFlow(): Flow<BaseData?> {
    return eventFlow2.map {
        it.event
    }
}
