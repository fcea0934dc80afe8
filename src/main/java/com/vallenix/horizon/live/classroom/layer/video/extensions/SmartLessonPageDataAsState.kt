/*
 * A produceState producer that maps each PageData's pageData through transform and writes the
 * results into the scope through ProduceStateCollector.
 */
package com.vallenix.horizon.live.classroom.layer.video.extensions

import androidx.compose.runtime.ProduceStateScope
import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.android.aries.dp.common.service.data.BaseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SmartLessonPageDataAsState(
    private val source: Flow<PageData<*>>,
    private val transform: (data: BaseData) -> Any?,
) : suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Any?>) {
        // distinctUntilChanged compares transform results with equals, so an unchanged derived
        // value causes no state write.
        source.map {
            transform(it.pageData)
        }.distinctUntilChanged().collect(ProduceStateCollector(scope))
    }
}
