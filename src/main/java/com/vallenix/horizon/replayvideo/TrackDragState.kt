/*
 * Backed by float Compose state, so composables reading value recompose on each drag update.
 * Starts at 0.
 */
package com.vallenix.horizon.replayvideo

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue

/** Fraction of the progress track under the finger while it is pressed or dragged. */
internal class TrackDragState {
    var value: Float by mutableFloatStateOf(0f)
}
