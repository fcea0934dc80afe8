/*
 * Owns one video player and turns its prepared, buffering, first-frame, completion and error
 * callbacks into UI state. It also drives a skip button that hides itself after three seconds of
 * steady playback. Callers create the player with a view, load a source, then resume; play is only
 * attempted once resume has been requested, either directly or when preparation finishes. On error
 * the playback position is saved, then restored by a seek on the next prepare. Skipping and
 * completion leave as one-shot events.
 */
package com.vallenix.horizon.videoplayer

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.android.aries.dp.base.lib.arch.PageViewModel
import com.vallenix.engine.playerv2.YLPlayer
import com.vallenix.engine.playerv2.YLPlayerDataSource
import com.vallenix.engine.playerv2.YLPlayerInterface
import com.vallenix.engine.playerv2.YLPlayerOptions
import com.vallenix.engine.render.view.VideoView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2

class VideoPlayerViewModel : PageViewModel<VideoPlayerUiState, VideoPlayerEvent>() {
    companion object {
        private const val TAG = "VideoPlayerViewModel"
    }

    /**
     * Null until createPlayer runs and again after onCleared; loadSource, pause and startPlayer do
     * nothing while it is null.
     */
    private var player: YLPlayer? = null
    /**
     * Pending delayed hide of the skip button; it is cancelled before being replaced, so at most
     * one is pending.
     */
    private var hideSkipJob: Job? = null
    /**
     * Set by resume and cleared by pause; onPrepared starts playback only when it is true, so a
     * source prepared while paused stays paused.
     */
    private var resumeRequested: Boolean = false
    /**
     * Position captured on error, clamped to zero or more; a positive value is sought once on the
     * next prepare and then reset to 0.
     */
    private var savedPosition: Long = 0L

    fun createPlayer(
        context: Context,
        videoView: VideoView,
    ) {
        // A second call keeps the existing player and makes it the display source of the given
        // view, which is a new one after the fragment's view is recreated.
        player?.let {
            videoView.setDisplaySource(it)
            return
        }
        val newPlayer = YLPlayer(context.applicationContext)
        newPlayer.setOnPreparedListener { playerInstance -> onPrepared(playerInstance) }
        newPlayer.setOnErrorListener { playerInstance, what, extra -> onError(playerInstance, what, extra) }
        newPlayer.setOnCompletedListener { playerInstance -> onCompleted(playerInstance) }
        // Buffering start and end toggle isLoading; both are ignored unless the state is PLAYING,
        // so they cannot bring back a spinner over an error or completion.
        newPlayer.setOnBufferingListener(
            object : YLPlayerInterface.OnBufferingListener {
                override fun OnBufferingEnd(playerInstance: YLPlayerInterface) {
                    hideLoading()
                }

                override fun OnBufferingStart(playerInstance: YLPlayerInterface) {
                    showLoading()
                }

                override fun OnBufferingUpdated(
                    playerInstance: YLPlayerInterface,
                    progress: Int,
                ) {}
            },
        )
        // The first rendered frame ends loading and also sets playerState back to PLAYING.
        newPlayer.setOnFirstVideoFrameRenderedListener { showPlaying() }
        player = newPlayer
        videoView.setDisplaySource(newPlayer)
    }

    fun pause() {
        // Clearing the flag stops a later prepared callback from starting playback.
        resumeRequested = false
        player?.pause()
    }

    fun resume() {
        resumeRequested = true
        // After an error or completion, resume only records the request; playback is not restarted
        // here.
        val currentPlayerState = pageData.playerState
        if (currentPlayerState != PlayerState.ERROR &&
            currentPlayerState != PlayerState.COMPLETED
        ) {
            startPlayer("resume")
        }
    }

    /**
     * Shows the skip button on each interaction; the hide timer only runs during playback that is
     * not loading, otherwise any pending hide is cancelled so the button stays.
     */
    fun onUserInteraction() {
        setSkipButtonVisible(true)
        val currentState = pageData
        if (currentState.playerState == PlayerState.PLAYING && !currentState.isLoading) {
            scheduleHideSkipButton()
        } else {
            hideSkipJob?.cancel()
        }
    }

    fun skipVideo() {
        sendEvent(VideoPlayerEvent.VideoSkipped)
    }

    override fun onCleared() {
        player?.destroy()
        player = null
        super.onCleared()
    }

    override fun createInitialPageData(): PageData<VideoPlayerUiState> = PageData(pageData = VideoPlayerUiState())

    /**
     * Does nothing when no player exists, so createPlayer must come first. A false return from
     * prepare is handled like a player error.
     */
    fun loadSource(url: String) {
        player?.let { currentPlayer ->
            val dataSource = YLPlayerDataSource()
            dataSource.path = url
            dataSource.cache = true
            currentPlayer.setDataSource(dataSource, false)

            val options = YLPlayerOptions()
            options.useAudioEngine = true
            // Leaves the start decision to onPrepared, which checks resumeRequested.
            options.startOnPrepared = false
            options.hardwareDecodeAVC = true
            currentPlayer.setOptions(options)

            if (!currentPlayer.prepare()) {
                Logger2.d(TAG, "prepare failed for url: $url")
                handleError()
            }
        }
    }

    fun startPlayback(
        context: Context,
        videoView: VideoView,
        url: String,
    ) {
        // Clearing the field forces createPlayer to build a fresh player instead of rebinding the
        // destroyed one.
        updateState(playerState = PlayerState.PLAYING, isLoading = true)
        player?.destroy()
        player = null
        createPlayer(context, videoView)
        loadSource(url)
    }

    private fun hideLoading() {
        if (pageData.playerState != PlayerState.PLAYING) {
            return
        }
        updateState(isLoading = false)
    }

    private fun showLoading() {
        if (pageData.playerState != PlayerState.PLAYING) {
            return
        }
        updateState(isLoading = true)
    }

    private fun handleCompleted() {
        updateState(playerState = PlayerState.COMPLETED, isLoading = false)
        sendEvent(VideoPlayerEvent.VideoCompleted)
    }

    private fun handleError() {
        // Read before the state changes; with no player or a negative position this is 0, so
        // nothing is sought on the next prepare.
        savedPosition = player?.currentPosition?.coerceAtLeast(0L) ?: 0L
        updateState(playerState = PlayerState.ERROR, isLoading = false)
    }

    private fun showPlaying() {
        updateState(playerState = PlayerState.PLAYING, isLoading = false)
    }

    private fun startPlayer(reason: String) {
        // A null player compares as not true and falls through to the log line.
        if (player?.play() == true) {
            return
        }

        // A false return is only logged; the prepared or error callback decides what happens next.
        Logger2.l(TAG, "play returned false on $reason, wait prepared/error callback")
    }

    private fun onPrepared(playerInstance: YLPlayerInterface) {
        if (savedPosition > 0L) {
            player?.seekTo(savedPosition)
            savedPosition = 0L
        }
        if (resumeRequested) {
            startPlayer("prepared")
        }
    }

    private fun onError(
        playerInstance: YLPlayerInterface,
        what: Int,
        extra: Int,
    ) {
        Logger2.d(TAG, "player error: what=$what")
        handleError()
    }

    private fun onCompleted(playerInstance: YLPlayerInterface) {
        handleCompleted()
    }

    /**
     * Merges the given fields over the current state, where null means keep. If the skip button is
     * visible, the new state restarts the hide timer when playing and not loading, and cancels it
     * otherwise. Example: button visible, buffering starts, isLoading becomes true, so the pending
     * hide is cancelled and the button stays until buffering ends.
     */
    private fun updateState(
        playerState: PlayerState? = null,
        isLoading: Boolean? = null,
    ) {
        val currentState = pageData
        val nextPlayerState = playerState ?: currentState.playerState
        val nextIsLoading = isLoading ?: currentState.isLoading
        pageData =
            currentState.copy(
                playerState = nextPlayerState,
                isLoading = nextIsLoading,
            )
        if (!currentState.isSkipButtonVisible) {
            return
        }
        if (nextPlayerState == PlayerState.PLAYING && !nextIsLoading) {
            scheduleHideSkipButton()
        } else {
            hideSkipJob?.cancel()
        }
    }

    private fun scheduleHideSkipButton() {
        // Cancelling first means each qualifying call pushes the hide three seconds later.
        hideSkipJob?.cancel()
        hideSkipJob =
            viewModelScope.launch {
                delay(3000)
                setSkipButtonVisible(false)
            }
    }

    /**
     * Changes only the skip flag and, unlike updateState, never touches the hide timer.
     */
    private fun setSkipButtonVisible(visible: Boolean) {
        pageData = pageData.copy(isSkipButtonVisible = visible)
    }
}
