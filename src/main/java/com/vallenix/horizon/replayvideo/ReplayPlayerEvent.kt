/*
 * Events are emitted only for the current player. PositionUpdate is sent from onPrepared with the
 * player's duration. Released follows every teardown, whether by a new load, a reset or release.
 */
package com.vallenix.horizon.replayvideo

/**
 * What ReplayPlayer reports to its listener; the comments name the engine callback behind each.
 */
sealed interface ReplayPlayerEvent {
    /** OnPrepared, with the time since load. */
    data class Prepared(val costMs: Long) : ReplayPlayerEvent
    /** play() went through to the engine. */
    data object Started : ReplayPlayerEvent
    /** pause() went through to the engine. */
    data object Stopped : ReplayPlayerEvent
    data object Released : ReplayPlayerEvent
    /** OnTotalDurationChanged. */
    data class PositionUpdate(val durationMs: Long) : ReplayPlayerEvent
    /** First start of playback after a load. */
    data object PlayStarted : ReplayPlayerEvent
    /** OnBufferingStart. */
    data object ControlsVisible : ReplayPlayerEvent
    /** OnBufferingEnd. */
    data object BufferingStarted : ReplayPlayerEvent
    data object Completed : ReplayPlayerEvent
    /**
     * errorCode and subCode come from the engine's error callback, or are ERROR_OPEN_SOURCE and 0
     * when prepare is refused.
     */
    data class Error(val errorCode: Int, val subCode: Int) : ReplayPlayerEvent
}
