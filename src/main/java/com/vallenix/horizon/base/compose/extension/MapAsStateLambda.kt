/*
 * Mirrors a StateFlow into a ProduceStateScope value via transform, suspending while collecting.
 */
package com.vallenix.horizon.base.compose.extension

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun <T, R> ProduceStateScope<R>.MapAsStateLambda(
    source: StateFlow<T>,
    transform: (T) -> R
) {
    // Equal consecutive mapped results are not reassigned.
    source.map(transform).distinctUntilChanged().collect {
        value = it
    }
}
