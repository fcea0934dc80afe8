/*
 * Each variant is one intent. The data classes carry what handling needs: the room and URL to
 * load, the view being attached or released, a seek offset or an absolute position in
 * milliseconds, a rate, or the source of a play toggle.
 */
package com.vallenix.horizon.replayvideo

import com.vallenix.engine.render.view.VideoView

/**
 * User and page intents that the screen and the activity hand to ReplayVideoViewModel.dispatchAction.
 */
sealed interface ReplayAction {
    data class LoadSource(val roomId: String, val videoUrl: String) : ReplayAction
    data class VideoAttached(val videoView: VideoView) : ReplayAction
    /** The video surface left composition; the player lets go of this view. */
    data class PlayerOption(val videoView: VideoView) : ReplayAction
    /** The page came to the foreground. */
    data object BufferingStart : ReplayAction
    /** The page went to the background. */
    data object Pause : ReplayAction
    data object PrimaryTap : ReplayAction
    data class Toggle(val source: ReplayPlaybackActionSource) : ReplayAction
    /**
     * offsetMs is relative to the current position, unlike SeekTo.
     */
    data class SeekBy(val offsetMs: Long) : ReplayAction
    data object ProgressPressed : ReplayAction
    data object ProgressReleased : ReplayAction
    data object ProgressDragStarted : ReplayAction
    data class SeekTo(val positionMs: Long) : ReplayAction
    data object SpeedButtonClicked : ReplayAction
    /** The speed popup was dismissed. */
    data object Sync : ReplayAction
    /**
     * The rate to apply, one of the values the speed popup lists.
     */
    data class SetRate(val rate: Float) : ReplayAction
    data object Retry : ReplayAction
    data object Replay : ReplayAction
}
