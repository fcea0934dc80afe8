/*
 * Keeps at most one engine player. Each load tears down the previous player, builds a new one for
 * the URL, start position and rate, and prepares it on the attached view. Every engine callback
 * first checks that it comes from the current player, so events from a destroyed player are
 * dropped. play may come before preparation ends and is held until onPrepared. The view and the
 * player are bound in whichever order they arrive.
 */
package com.vallenix.horizon.replayvideo

import android.content.Context
import android.os.SystemClock
import com.vallenix.engine.playerv2.YLPlayer
import com.vallenix.engine.playerv2.YLPlayerDataSource
import com.vallenix.engine.playerv2.YLPlayerInterface
import com.vallenix.engine.playerv2.YLPlayerOptions
import com.vallenix.engine.render.view.VideoView

/**
 * Plays one replay video through the engine player (YLPlayer) on the view the screen attaches,
 * and reports to one listener what happens.
 */
class ReplayPlayer(private val context: Context) {

    /**
     * Only one listener: a later setListener replaces the earlier one, and events emitted before
     * any is set are lost.
     */
    private var listener: ((ReplayPlayerEvent) -> Unit)? = null
    private var videoView: VideoView? = null
    private var player: YLPlayer? = null
    private var prepared = false
    /** play() came before the player was prepared; it starts once prepared. */
    private var playWhenPrepared = false
    /**
     * Limits PlayStarted to the first successful play after each load. destroyPlayer leaves it as
     * it is; only load resets it.
     */
    private var playStarted = false
    /**
     * Taken from elapsedRealtime, so Prepared.costMs is monotonic time: a load at 1000 and
     * prepared at 1350 gives 350.
     */
    private var loadStartMs = 0L

    fun setListener(listener: (ReplayPlayerEvent) -> Unit) {
        this.listener = listener
    }

    fun setVideoView(videoView: VideoView) {
        this.videoView = videoView
        // A player loaded before the view arrived is bound here; otherwise load binds it.
        player?.let { videoView.setDisplaySource(it) }
    }

    /** The view is going away: let go of it if it is the one in use. */
    fun detachVideoView(view: VideoView) {
        // Identity check: detaching a view that is no longer the current one leaves the current
        // binding untouched.
        if (videoView === view) {
            view.setDisplaySource(null)
            videoView = null
        }
    }

    /** A player has been created by load and not yet reset or released. */
    fun isReady(): Boolean = player != null

    fun hasDisplay(): Boolean = videoView != null

    fun load(videoUrl: String, startPositionMs: Long, playRate: Float) {
        // Emits Released for the previous player, if any, before the new one exists.
        destroyPlayer()
        val ylPlayer = YLPlayer(context)
        player = ylPlayer
        prepared = false
        playWhenPrepared = false
        playStarted = false
        loadStartMs = SystemClock.elapsedRealtime()
        ylPlayer.setOptions(YLPlayerOptions())
        ylPlayer.setDataSource(YLPlayerDataSource().apply {
            path = videoUrl
            startAtPositionMS = startPositionMs
        }, false)
        ylPlayer.setPlayRate(playRate)
        ylPlayer.setOnPreparedListener { onPrepared(it) }
        ylPlayer.setOnCompletedListener { if (it === player) emit(ReplayPlayerEvent.Completed) }
        ylPlayer.setOnErrorListener { p, what, extra -> if (p === player) emit(ReplayPlayerEvent.Error(what, extra)) }
        ylPlayer.setOnBufferingListener(object : YLPlayerInterface.OnBufferingListener {
            override fun OnBufferingStart(p: YLPlayerInterface?) {
                if (p === player) emit(ReplayPlayerEvent.ControlsVisible)
            }

            override fun OnBufferingEnd(p: YLPlayerInterface?) {
                if (p === player) emit(ReplayPlayerEvent.BufferingStarted)
            }

            override fun OnBufferingUpdated(p: YLPlayerInterface?, percent: Int) = Unit
        })
        videoView?.setDisplaySource(ylPlayer)
        // A refused prepare is reported at once as an open-source error. The player stays set, so
        // isReady remains true until resetPlayer or another load.
        if (!ylPlayer.prepare()) {
            emit(ReplayPlayerEvent.Error(YLPlayer.ERROR_OPEN_SOURCE, 0))
        }
    }

    private fun onPrepared(p: YLPlayerInterface?) {
        if (p !== player) return
        prepared = true
        emit(ReplayPlayerEvent.Prepared(SystemClock.elapsedRealtime() - loadStartMs))
        // The duration goes out as soon as the player is prepared.
        emit(ReplayPlayerEvent.PositionUpdate(p!!.duration))
        if (playWhenPrepared) {
            play()
        }
    }

    fun play() {
        val ylPlayer = player ?: return
        if (!prepared) {
            playWhenPrepared = true
            return
        }
        playWhenPrepared = false
        // Already playing: no second Started.
        if (ylPlayer.isPlaying) return
        // Started goes out on every play the engine accepts, so resuming after a pause emits it
        // again; PlayStarted goes out once per load.
        if (ylPlayer.play()) {
            emit(ReplayPlayerEvent.Started)
            if (!playStarted) {
                playStarted = true
                emit(ReplayPlayerEvent.PlayStarted)
            }
        }
    }

    fun pause() {
        // Cleared first, so a pause before preparation cancels the pending start even though
        // nothing is playing yet.
        playWhenPrepared = false
        val ylPlayer = player ?: return
        if (ylPlayer.isPlaying) {
            ylPlayer.pause()
            emit(ReplayPlayerEvent.Stopped)
        }
    }

    fun seekTo(positionMs: Long) {
        player?.seekTo(positionMs)
    }

    fun setPlayRate(playRate: Float) {
        player?.setPlayRate(playRate)
    }

    /**
     * 0 when no player is loaded.
     */
    fun currentPosition(): Long = player?.currentPosition ?: 0L

    /** Drops the player after an error; a retry loads a new one. */
    fun resetPlayer() {
        destroyPlayer()
    }

    fun release() {
        destroyPlayer()
        // Unlike resetPlayer, also unbinds the view, so a later load has no surface until
        // setVideoView is called again.
        videoView?.setDisplaySource(null)
        videoView = null
    }

    private fun destroyPlayer() {
        val ylPlayer = player ?: return
        // Cleared before destroy, so any callback the engine fires during teardown fails the
        // identity check.
        player = null
        prepared = false
        playWhenPrepared = false
        ylPlayer.destroy()
        // Emitted only when a player existed; a second teardown returns early.
        emit(ReplayPlayerEvent.Released)
    }

    private fun emit(event: ReplayPlayerEvent) {
        listener?.invoke(event)
    }
}
