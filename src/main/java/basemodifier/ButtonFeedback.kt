/*
 * The pressed flag is remembered per call site. The gesture loop sets it on each first down and
 * clears it on up or cancel, and the graphics layer reads it, so the scale changes without
 * affecting layout.
 */
package basemodifier

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Press feedback for a button: it shrinks to 95% while pressed. It only watches the touch, so the
 * click stays with the button's own clickable.
 */
fun Modifier.buttonFeedback(): Modifier = composed {
    var pressed by remember { mutableStateOf(false) }
    pointerInput(Unit) {
        awaitEachGesture {
            // With requireUnconsumed = false this still catches a down that an inner clickable
            // already took, and nothing here consumes events.
            awaitFirstDown(requireUnconsumed = false)
            pressed = true
            waitForUpOrCancellation()
            pressed = false
        }
    }.graphicsLayer {
        val scale = if (pressed) 0.95f else 1f
        scaleX = scale
        scaleY = scale
    }
}
