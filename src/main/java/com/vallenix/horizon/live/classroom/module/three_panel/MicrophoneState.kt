/*
 * A panel's microphone is in exactly one of these states, and only Level carries data.
 */
package com.vallenix.horizon.live.classroom.module.three_panel

/**
 * What a panel's microphone shows; [Level] carries a 0..1 audio level.
 */
sealed interface MicrophoneState {
    data object Muted : MicrophoneState
    data object Inactive : MicrophoneState
    data object Speaking : MicrophoneState
    data class Level(val level: Float) : MicrophoneState
}
