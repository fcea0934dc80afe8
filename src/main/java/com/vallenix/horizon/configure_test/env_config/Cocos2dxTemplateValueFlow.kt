/*
 * Maps each upstream EnvironmentUiState to its cocos2dxTemplateValue string and emits it, one
 * string per state and in the same order.
 */
package com.vallenix.horizon.configure_test.env_config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class Cocos2dxTemplateValueFlow(private val flow: Flow<EnvironmentUiState>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect {
            collector.emit(it.cocos2dxTemplateValue())
        }
    }
}
