/*
 * Maps the first press on a track to a thumb fraction, then keeps the interaction open until every
 * pointer lifts. The finish callback sits in finally, so it also runs when the coroutine is
 * cancelled.
 */
package com.vallenix.horizon.replayvideo

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.Dp

private suspend fun AwaitPointerEventScope.awaitPressState(
    thumbWidth: Dp,
    thumbInteractionState: ThumbInteractionState,
    onInteractionStarted: () -> Unit,
    onInteractionFinished: () -> Unit,
) {
    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    val thumbWidthPx = thumbWidth.toPx()
    val trackWidthPx = size.width.toFloat()
    val pressRange = trackWidthPx - thumbWidthPx
    val releasePosition =
        if (pressRange > 0f) {
            ((down.position.x - (thumbWidthPx / 2f)) / pressRange).coerceIn(0f, 1f)
        } else {
            0f
        }
    thumbInteractionState.setFraction(releasePosition)
    try {
        onInteractionStarted()
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            if (event.changes.all { !it.pressed }) {
                return
            }
        }
    } finally {
        onInteractionFinished()
    }
}
