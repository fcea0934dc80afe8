package com.vallenix.horizon.live.classroom.layer.handwriting.view

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect the animation state of the border.
 */
class BorderStateCollector(
    private val onState: (BorderAnimationState) -> Unit
) : FlowCollector<BorderAnimationState> {
    /**
     * Each state is passed to the callback unchanged, in emission order.
     */
    override suspend fun emit(value: BorderAnimationState) {
        onState(value)
    }
}
