package com.vallenix.horizon.base.compose.widget

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that calls onDismissRequest for each false value it receives and ignores true;
 * dismissWhenHidden supplies it.
 */
internal class DismissCollector(private val onDismissRequest: () -> Unit) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = onVisibleChanged(visible = value)

    private suspend fun onVisibleChanged(visible: Boolean) {
        if (!visible) onDismissRequest()
    }
}
