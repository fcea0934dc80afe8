/*
 * Collects lists of CocosResourceManager items into a Compose produceState scope and replaces the
 * held list on every emission.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import androidx.compose.runtime.ProduceStateScope
import cocos.CocosResourceManager
import kotlinx.coroutines.flow.FlowCollector

class ProduceStateSetter4(
    private val scope: ProduceStateScope<List<CocosResourceManager>>
) : FlowCollector<List<CocosResourceManager>> {
    public override suspend fun emit(value: List<CocosResourceManager>) {
        // The whole list is replaced and is never merged with the previous one.
        scope.value = value
    }
}
