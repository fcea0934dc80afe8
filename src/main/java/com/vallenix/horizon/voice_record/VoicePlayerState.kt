/*
 * Lets the playback card render whether or not a take exists. VoicePlayController backs a real
 * take, and EmptyVoicePlayerState is used when there is none.
 */
package com.vallenix.horizon.voice_record

/**
 * The playback card's view of a take: whether it has been started and is playing, its progress,
 * and the controls.
 */
interface VoicePlayerState {
    fun isStarted(): Boolean

    fun isPlaying(): Boolean

    /** The played fraction, 0 to 1. */
    fun progress(): Float

    fun durationText(): String

    fun play()

    fun pause()
}

/**
 * The state for no take: nothing started, nothing to play.
 */
object EmptyVoicePlayerState : VoicePlayerState {
    override fun isStarted() = false
    override fun isPlaying() = false
    override fun progress() = 0f
    /**
     * Empty, where a take would show its seconds left.
     */
    override fun durationText() = ""
    /**
     * With no take, play and pause do nothing.
     */
    override fun play() {}
    override fun pause() {}
}
