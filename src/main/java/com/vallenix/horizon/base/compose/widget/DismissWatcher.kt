package com.vallenix.horizon.base.compose.widget

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.snapshotFlow

/**
 * Collects the transition's currentState and calls onDismissRequest when it reads false.
 * snapshotFlow skips repeated values, and collection runs until its coroutine is cancelled.
 */
internal suspend fun dismissWhenHidden(
    dialogVisibleState: MutableTransitionState<Boolean>,
    onDismissRequest: () -> Unit
) = snapshotFlow { dialogVisibleState.currentState }.collect(DismissCollector(onDismissRequest))
