/*
 * Holds a single bubble. show always replaces the current bubble whatever its source, and only
 * clear checks who showed it. The duration is only carried in the bubble: nothing here removes the
 * bubble when its time is up.
 */
package com.vallenix.horizon.live.classroom.module.three_panel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The one bubble under the student panel, as Compose state; a newer bubble replaces the shown one.
 */
class StudentBubbleManager {

    class Bubble(val text: String, val source: StudentBubbleSource, val durationMillis: Long)

    var currentBubble: Bubble? by mutableStateOf(null)
        private set

    fun show(text: String, source: StudentBubbleSource, durationMillis: Long = DEFAULT_DURATION_MS) {
        currentBubble = Bubble(text, source, durationMillis)
    }

    /** Clears the bubble only if [source] showed it. */
    fun clear(source: StudentBubbleSource) {
        // Example: source A shows a bubble, then source B shows one, then A clears. B's bubble
        // stays, because it is no longer A's.
        if (currentBubble?.source == source) {
            currentBubble = null
        }
    }

    fun dismiss() {
        currentBubble = null
    }

    fun clearAll() {
        currentBubble = null
    }

    companion object {
        const val DEFAULT_DURATION_MS = 3_000L
    }
}
