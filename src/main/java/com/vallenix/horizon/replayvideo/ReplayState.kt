/*
 * An immutable snapshot. Each change yields a new copy. The getters from isBlockingOverlay down
 * derive what the screen reads, most as plain aliases of the fields.
 */
package com.vallenix.horizon.replayvideo

/**
 * The replay page state that ReplayVideoViewModel publishes. controlsShown is whether the control
 * bars are shown; speedPanelShown keeps them up while the speed panel is open.
 */
data class ReplayState(
    val phase: ReplayPhase = ReplayPhase.ReadyPhase,
    val playIntent: ReplayPlayIntent = ReplayPlayIntent.Play,
    val foreground: Boolean = false,
    val buffering: Boolean = false,
    val controlsShown: Boolean = false,
    val speedPanelShown: Boolean = false,
    val progressInteracting: Boolean = false,
    val scrubbing: Boolean = false,
    val positionMs: Long = 0L,
    val durationMs: Long = 0L,
    val playRate: Float = 1.0f,
) {
    /** A result (error or completion) is shown over the video. */
    val resultVisible: Boolean
        get() = phase is ReplayPhase.LoadingPhase || phase == ReplayPhase.CompletedPhase

    val wantsToPlay: Boolean
        get() = playIntent == ReplayPlayIntent.Play

    val isBlockingOverlay: Boolean get() = resultVisible
    /**
     * Shows the spinner before the first start and while buffering, but never over a result:
     * ReadyPhase gives true, PlayingPhase with buffering gives true, LoadingPhase gives false even
     * while buffering.
     */
    val isLoading: Boolean get() = !resultVisible && (phase == ReplayPhase.ReadyPhase || buffering)
    val controlsVisible: Boolean get() = controlsShown
    /**
     * Follows playIntent, not the engine, so it is true by default before anything plays.
     */
    val isPlaying: Boolean get() = wantsToPlay
    val rate: Float get() = playRate
    val speedPanelVisible: Boolean get() = speedPanelShown
    val isProgressPressed: Boolean get() = progressInteracting
    val isProgressDragging: Boolean get() = scrubbing
}
