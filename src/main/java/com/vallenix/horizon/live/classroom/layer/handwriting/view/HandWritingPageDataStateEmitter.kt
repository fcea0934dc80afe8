/*
 * Copies each emitted value, null included, into a Compose produceState scope, so the latest page
 * data becomes observable state.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

class HandWritingPageDataStateEmitter<T>(
    private val scope: ProduceStateScope<T?>
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        scope.value = value
    }
}
