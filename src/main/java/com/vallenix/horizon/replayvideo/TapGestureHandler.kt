/*
 * Pointer input handler that runs tap detection and routes single and double taps, with their
 * offsets, to private callbacks.
 */
package com.vallenix.horizon.replayvideo

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private object TapGestureHandler : PointerInputEventHandler {
    private fun onDoubleTap(offset: Offset) = Unit

    private fun onTap(offset: Offset) = Unit

    override suspend fun PointerInputScope.invoke() {
        // Because onDoubleTap is supplied, a single tap waits out the double-tap timeout before
        // onTap runs.
        detectTapGestures(
            onDoubleTap = { value -> onDoubleTap(value) },
            onTap = { value -> onTap(value) },
        )
    }
}
