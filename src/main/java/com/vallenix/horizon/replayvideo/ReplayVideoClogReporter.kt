/*
 * Turns replay session and player events into named Logger2 calls, each stamped with room, URL and
 * session id, and player events also with the current player id. startSession must run before any
 * other report, and createPlayer before any player report, because both contexts are lateinit and
 * reading them earlier throws. Play, pause, completion and error reports also track a per-player
 * playback state and emit a separate state-change event only when that state actually changes.
 */
package com.vallenix.horizon.replayvideo

import logging.Logger2
import java.util.UUID

class ReplayVideoClogReporter(
    private val networkStatus: NetworkStatus
) {
    /**
     * Replaced on each startSession; every event reads it, so it has to be set first.
     */
    private lateinit var sessionContext: SessionContext
    /**
     * Replaced on each createPlayer with a new random id and an Idle state, so state changes for a
     * new player start from idle.
     */
    private lateinit var playerContext: PlayerContext

    fun startSession(roomId: String, videoUrl: String, sessionId: String) {
        sessionContext = SessionContext(
            roomId = roomId,
            videoUrl = videoUrl,
            sessionId = sessionId
        )
        sendSessionEvent("/replayer/session/start", immediate = true)
    }

    fun reportReturnHome() = sendSessionEvent("/replayer/action/return-home")

    fun reportBackAction() = sendSessionEvent("/replayer/action/back")

    fun reportBackground() = sendSessionEvent("/replayer/session/background")

    fun reportForeground() = sendSessionEvent("/replayer/session/foreground")

    fun reportSessionEnd(
        positionMs: Long,
        durationMs: Long
    ) = sendSessionEvent(
        "/replayer/session/end",
        mapOf(
            "positionMs" to positionMs,
            "durationMs" to durationMs
        ),
        immediate = true
    )

    fun createPlayer(startPositionMs: Long) {
        val playerId = UUID.randomUUID().toString()
        playerContext = PlayerContext(playerId = playerId)
        sendPlayerEvent(
            "/replayer/player/create",
            mapOf("startPositionMs" to startPositionMs),
            immediate = true
        )
    }

    fun destroyPlayer() = sendPlayerEvent("/replayer/player/destroy")

    fun reportDurationChanged(durationMs: Long) = sendPlayerEvent(
        "/replayer/player/duration-changed",
        mapOf("durationMs" to durationMs)
    )

    fun reportFirstFrame(costMs: Long) = sendPlayerEvent(
        "/replayer/player/first-frame",
        mapOf("costMs" to costMs),
        immediate = true
    )

    /**
     * Example: from Idle, the first call logs play and then a change from idle to playing; a
     * second call logs play only, since the state is already Playing.
     */
    fun reportPlayerPlay() {
        sendPlayerEvent("/replayer/player/play")
        changePlaybackState(ClogPlaybackState.Playing)
    }

    fun reportBufferingStart() = sendPlayerEvent("/replayer/player/buffering-start")

    fun reportBufferingEnd() = sendPlayerEvent("/replayer/player/buffering-end")

    fun reportPlayerPause() {
        sendPlayerEvent("/replayer/player/pause")
        changePlaybackState(ClogPlaybackState.Paused)
    }

    fun reportCompleted() {
        sendPlayerEvent("/replayer/player/completed", immediate = true)
        changePlaybackState(ClogPlaybackState.Completed)
    }

    fun reportPlaybackIntent(
        nextIntent: ReplayPlayIntent,
        source: ReplayPlaybackActionSource
    ) {
        // The when covers both intents, so any new intent value needs its own event name here.
        val action = when (nextIntent) {
            ReplayPlayIntent.Play -> "/replayer/action/play"
            ReplayPlayIntent.Pause -> "/replayer/action/pause"
        }
        sendSessionEvent(action, mapOf("source" to source.toClogValue()))
    }

    fun reportSeek(
        fromPositionMs: Long,
        toPositionMs: Long
    ) = sendSessionEvent(
        "/replayer/action/seek",
        positionRangeParams(fromPositionMs = fromPositionMs, toPositionMs = toPositionMs)
    )

    fun reportSkip(
        fromPositionMs: Long,
        toPositionMs: Long,
        forward: Boolean
    ) {
        val action = if (forward) "/replayer/action/skip-forward" else "/replayer/action/skip-backward"
        sendSessionEvent(
            action,
            positionRangeParams(fromPositionMs = fromPositionMs, toPositionMs = toPositionMs)
        )
    }

    fun reportRateChange(fromRate: Float, toRate: Float) {
        // Equal rates log nothing: 1.0 to 1.0 is dropped, while 1.0 to 1.5 logs fromRate 1.0 and
        // toRate 1.5.
        if (fromRate == toRate) return
        sendSessionEvent(
            "/replayer/action/rate-change",
            mapOf(
                "fromRate" to fromRate,
                "toRate" to toRate
            )
        )
    }

    fun reportRetry() = sendSessionEvent("/replayer/action/retry", immediate = true)

    fun reportReplay() = sendSessionEvent("/replayer/action/replay")

    fun reportError(
        positionMs: Long,
        durationMs: Long,
        playRate: Float,
        errorCode: Int,
        subCode: Int
    ) {
        // Network availability is read while this method runs, and the playback state then moves
        // to Failed.
        sendPlayerEvent(
            "/replayer/player/error",
            mapOf(
                "errorCode" to errorCode,
                "subCode" to subCode,
                "positionMs" to positionMs,
                "durationMs" to durationMs,
                "playRate" to playRate,
                "networkAvailable" to networkStatus.isAvailable()
            ),
            immediate = true
        )
        changePlaybackState(ClogPlaybackState.Failed)
    }

    private fun sendPlayerEvent(
        eventName: String,
        params: Map<String, Any?> = emptyMap(),
        immediate: Boolean = false
    ) {
        // Caller params are added after playerId, so a key of the same name in params replaces it;
        // the merged map then gets session keys as well.
        val eventParams = buildMap<String, Any?> {
            put("playerId", playerContext.playerId)
            putAll(params)
        }
        sendSessionEvent(eventName, eventParams, immediate = immediate)
    }

    private fun sendSessionEvent(
        eventName: String,
        params: Map<String, Any?> = emptyMap(),
        immediate: Boolean = false
    ) {
        // Session keys go in first and caller params after, so a caller key named roomId, url or
        // sessionId overrides the session value.
        val eventParams = buildMap<String, Any?> {
            put("roomId", sessionContext.roomId)
            put("url", sessionContext.videoUrl)
            put("sessionId", sessionContext.sessionId)
            putAll(params)
        }
        Logger2.log(eventName, eventParams, immediate = immediate)
    }

    private fun changePlaybackState(nextState: ClogPlaybackState) {
        // Repeated identical states are skipped, so two pause reports in a row log only one change
        // to paused; the state-change event is a session event that carries the player id
        // explicitly.
        val fromState = playerContext.playbackState
        if (fromState == nextState) return
        playerContext.playbackState = nextState
        sendSessionEvent(
            "/replayer/state/change",
            mapOf(
                "playerId" to playerContext.playerId,
                "fromState" to fromState.value,
                "toState" to nextState.value
            )
        )
    }

    private fun positionRangeParams(
        fromPositionMs: Long,
        toPositionMs: Long
    ): Map<String, Any?> = mapOf(
        "fromPositionMs" to fromPositionMs,
        "toPositionMs" to toPositionMs
    )

    /**
     * Maps each source to the string logged in the source field.
     */
    private fun ReplayPlaybackActionSource.toClogValue(): String = when (this) {
        ReplayPlaybackActionSource.ControlButton -> "control-button"
        ReplayPlaybackActionSource.CanvasDoubleTap -> "canvas-double-tap"
    }

    data class SessionContext(
        val roomId: String,
        val videoUrl: String,
        val sessionId: String
    )

    class PlayerContext(
        val playerId: String,
        var playbackState: ClogPlaybackState = ClogPlaybackState.Idle
    )

    /**
     * value is the string logged as fromState and toState; Idle is only a starting state, since no
     * report method moves the state back to it.
     */
    enum class ClogPlaybackState(val value: String) {
        Idle("idle"),
        Playing("playing"),
        Paused("paused"),
        Completed("completed"),
        Failed("failed")
    }
}
