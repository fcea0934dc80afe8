/*
 * Holds playback flags and timing as Compose state, fed from outside. The caller creates the
 * YLPlayer and hands it over with setPlayer. The caller also forwards duration, position,
 * completion and errors through setDuration, updatePosition, onFinished and reportError. play and
 * pause drive the player and update the flags the card reads through VoicePlayerState.
 */
package com.vallenix.horizon.voice_record

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.vallenix.engine.playerv2.YLPlayer
import logging.Logger2
import kotlin.math.ceil

/**
 * Plays one take through the engine player. Its state is Compose state, so the card follows it.
 * onFail reports a failed playback; onFinish reports each playback's result.
 */
class VoicePlayController(
    private val requestUri: Uri,
    private val onFail: () -> Unit,
    private val onFinish: (Boolean) -> Unit
) : VoicePlayerState {
    private var current: YLPlayer? by mutableStateOf(null)
    /**
     * Stays true through pauses and is cleared only by finishing or an error, so the card can tell
     * a paused take from one at rest.
     */
    private var started by mutableStateOf(false)
    private var playing by mutableStateOf(false)
    private var durationMs by mutableLongStateOf(0L)
    private var positionMs by mutableLongStateOf(0L)

    fun setPlayer(player: YLPlayer) {
        current = player
    }

    fun getPlayer(): YLPlayer? = current

    fun setDuration(duration: Long) {
        durationMs = duration
    }

    fun updatePosition(position: Long?) {
        // A null position counts as 0.
        positionMs = position ?: 0L
    }

    fun onAutoPlay() {
        play()
    }

    /** Playback reached the end: back to the start, reported as played. */
    fun onFinished() {
        started = false
        playing = false
        positionMs = 0L
        onFinish(true)
    }

    fun reportError(code: Int = 0, extra: Int = 0, throwable: Throwable? = null, autoPlay: Boolean = false) {
        Logger2.error(TAG, "play failed: uri=$requestUri, code=$code, extra=$extra, autoPlay=$autoPlay", throwable)
        started = false
        playing = false
        // onFinish(false) is always reported before onFail.
        onFinish(false)
        onFail()
    }

    override fun isStarted() = started

    override fun isPlaying() = playing

    /**
     * For example, 2500 of 10000 ms gives 0.25. A zero duration gives 0 rather than dividing by
     * zero.
     */
    override fun progress(): Float = if (durationMs > 0) (positionMs.toFloat() / durationMs).coerceIn(0f, 1f) else 0f

    /** The seconds left to play, rounded up: 10s for a ten-second take that has not started. */
    override fun durationText(): String = "${ceil((durationMs - positionMs).coerceAtLeast(0L) / 1000f).toInt()}s"

    override fun play() {
        // The flags change only when the engine accepts play; with no player, or a refused play,
        // the card stays as it was.
        if (current?.play() == true) {
            started = true
            playing = true
        }
    }

    override fun pause() {
        current?.pause()
        // playing is cleared even when no player is set.
        playing = false
    }

    private companion object {
        const val TAG = "VoicePlayController"
    }
}
