/*
 * Drives a replay video page by holding one ReplayState flow that the UI reads, taking UI intents
 * through dispatchAction and player callbacks through onPlayerEvent. Every state change goes
 * through updateState, which publishes and logs the change and then reconciles three
 * viewModelScope timers: progress polling, auto-hide of the controls and a progress heartbeat.
 * Playback starts only after loadSource has stored a source and attachVideoView has given the
 * player a display, in either order, because preparePlayer checks both. Analytics go to
 * clogReporter directly and to frogReporter through reportClog. maxPositionMs tracks the furthest
 * clamped position for heartbeat and exit reports.
 */
package com.vallenix.horizon.replayvideo

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import c6.Logger2
import com.vallenix.engine.render.view.VideoView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import java.util.UUID

/**
 * 视频回放状态管理。
 */
@HiltViewModel
class ReplayVideoViewModel @Inject constructor(
    private val player: ReplayPlayer,
    private val clogReporter: ReplayVideoClogReporter,
    private val frogReporter: ReplayFrogReporter,
) : ViewModel() {

    /** 页面初始化时传入的视频来源。 */
    private data class ReplaySource(
        val roomId: String,
        val videoUrl: String,
    )

    /** 暴露给 Compose 的唯一状态。 */
    private val mutableState = MutableStateFlow(ReplayState())
    val state: StateFlow<ReplayState> = mutableState.asStateFlow()
    /**
     * Random per ViewModel instance; passed to clogReporter.startSession and sent as session_id in
     * every heartbeat, so one page visit shares one id.
     */
    private val sessionId: String = UUID.randomUUID().toString()
    private var source: ReplaySource? = null //必须使用null，因为调用只需要调用一次。为了防止重复调用。
    /**
     * Start position of the latest startPlayback; onPlaybackError falls back to it when an error
     * arrives in ReadyPhase before the player reports a position.
     */
    private var loadStartPositionMs: Long = 0L
    /**
     * Each job field is non-null only while its coroutine is pending; the reconcile methods use
     * the null check to avoid launching a second copy.
     */
    private var progressJob: Job? = null
    private var autoHideJob: Job? = null
    private var heartbeatJob: Job? = null
    /**
     * Remaining wait before the next heartbeat; updateElapsedHeartbeat shrinks it when playback
     * pauses so the countdown resumes rather than restarts, and it returns to the full interval
     * after each send.
     */
    private var heartbeatDelayMs: Long = REPLAY_HEARTBEAT_INTERVAL_MS
    /**
     * elapsedRealtime at which the current heartbeat job began waiting; null whenever no heartbeat
     * job is pending.
     */
    private var heartbeatStartMs: Long? = null
    /**
     * Keeps the play-start report to once per ViewModel, across retries and replays.
     */
    private var playStartLogged: Boolean = false
    /**
     * Position captured when a drag begins; seekTo reports it as seek_from.
     */
    private var lastPositionMs: Long = 0L
    /**
     * Wall-clock time of loadSource, sent as replay_expose_time with each heartbeat.
     */
    private var exposeTimeMs: Long = 0L
    /**
     * Only ever increases, through recordCurrentPosition.
     */
    private var maxPositionMs: Long = 0L

    init {
        // 正常逻辑：ViewModel 创建时只绑定 player 事件，视频承载视图由 Compose 层挂载时注入。
        player.setListener(::onPlayerEvent)
    }

    /**
     * Reconciliation runs even when the update changes nothing, so restartAutoHide = true still
     * gives the controls a fresh 3000 ms. Example: showControls while controls are already shown
     * leaves the state equal but restarts the hide timer.
     */
    private fun updateState(
        restartAutoHide: Boolean = false,
        update: ReplayState.() -> ReplayState,
    ) {
        val oldState = mutableState.value
        val newState = oldState.update()
        if (oldState != newState) {
            mutableState.value = newState
            logStateChange(previousState = oldState, currentState = newState)
        }
        // The reconcile calls read mutableState.value, so they must come after the assignment
        // above to see the new state.
        reconcileProgressPolling()
        reconcileAutoHide(restart = restartAutoHide)
        reconcileHeartbeat()
    }

    private fun reportClog(
        position: String,
        extras: Map<String, String> = emptyMap(),
    ) {
        // Before loadSource sets a source, roomId falls back to an empty string through orEmpty.
        frogReporter.report(
            roomId = source?.roomId.orEmpty(),
            position = position,
            extras = extras,
        )
    }

    /** 由 Compose 层在视频承载视图创建后注入，准备播放器资源。 */
    fun attachVideoView(videoView: VideoView) {
        // The display is set before preparePlayer so its hasDisplay check can pass; if no source
        // is loaded yet, preparePlayer skips and loadSource prepares later.
        player.setVideoView(videoView)
        preparePlayer()
    }

    /** Compose 层只传递用户意图,VM 内部按当前 state 决策。 */
    fun dispatchAction(action: ReplayAction) {
        // Each branch only delegates, so the action-to-method mapping here is the sole place UI
        // intents are interpreted.
        when (action) {
            is ReplayAction.LoadSource -> loadSource(
                roomId = action.roomId,
                videoUrl = action.videoUrl,
            )

            is ReplayAction.VideoAttached -> attachVideoView(action.videoView)
            is ReplayAction.PlayerOption -> player.detachVideoView(action.videoView)
            ReplayAction.BufferingStart -> onForeground()
            ReplayAction.Pause -> onBackground()
            ReplayAction.PrimaryTap -> onPrimaryAction()
            is ReplayAction.Toggle -> togglePlayPause(action.source)
            is ReplayAction.SeekBy -> seekRelative(action.offsetMs)
            ReplayAction.ProgressPressed -> startProgressInteraction()
            ReplayAction.ProgressReleased -> endProgressInteraction()
            ReplayAction.ProgressDragStarted -> startScrubbing()
            is ReplayAction.SeekTo -> seekTo(action.positionMs)
            ReplayAction.SpeedButtonClicked -> showSpeedPanel()
            ReplayAction.Sync -> dismissSpeedPanel()
            is ReplayAction.SetRate -> setPlayRate(action.rate)
            ReplayAction.Retry -> retryLoad()
            ReplayAction.Replay -> onReplayRequested()
        }
    }

    /** 由 Compose 层在页面进入时传入视频信息，收集进入日志并准备播放器资源。 */
    fun loadSource(
        roomId: String,
        videoUrl: String,
    ) {
        // A second call is ignored even with a different URL, so the expose report and session
        // start happen once per ViewModel.
        if (source != null) {
            return
        }
        exposeTimeMs = System.currentTimeMillis()
        // The URL is trimmed of surrounding whitespace before it reaches the session report and
        // player.load.
        source = ReplaySource(
            roomId = roomId,
            videoUrl = videoUrl.trim(),
        )
        reportClog(position = REPLAY_EXPOSE_POSITION)
        // source was assigned just above, so the non-null assertions hold here.
        clogReporter.startSession(
            roomId = source!!.roomId,
            videoUrl = source!!.videoUrl,
            sessionId = sessionId,
        )
        // Proceeds only if a video view was already attached; otherwise attachVideoView triggers
        // preparation later.
        preparePlayer()
    }

    private fun logStateChange(
        previousState: ReplayState,
        currentState: ReplayState,
    ) {
        // Only these seven fields are compared, so changes limited to positionMs, durationMs,
        // controlsShown or speedPanelShown write no log line; that keeps the 250 ms position
        // polling out of the log.
        if (
            previousState.phase == currentState.phase &&
            previousState.playIntent == currentState.playIntent &&
            previousState.foreground == currentState.foreground &&
            previousState.buffering == currentState.buffering &&
            previousState.progressInteracting == currentState.progressInteracting &&
            previousState.scrubbing == currentState.scrubbing &&
            previousState.playRate == currentState.playRate
        ) {
            return
        }
        Logger2.info(
            TAG,
            "state changed, " +
                    "phase=${previousState.phase}->${currentState.phase}, " +
                    "playIntent=${previousState.playIntent}->${currentState.playIntent}, " +
                    "foreground=${previousState.foreground}->${currentState.foreground}, " +
                    "buffering=${previousState.buffering}->${currentState.buffering}, " +
                    "progressInteracting=${previousState.progressInteracting}->${currentState.progressInteracting}, " +
                    "scrubbing=${previousState.scrubbing}->${currentState.scrubbing}, " +
                    "playRate=${previousState.playRate}->${currentState.playRate}"
        )
    }

    private fun preparePlayer() {
        val currentSource = source
        // isReady guards against loading twice once both loadSource and attachVideoView have run.
        if (currentSource == null || player.isReady() || !player.hasDisplay()) {
            Logger2.info(
                TAG,
                "prepare skipped, " +
                        "sourceReady=${currentSource != null}, hasPlayer=${player.isReady()}, hasDisplay=${player.hasDisplay()}"
            )
            return
        }
        // First load always starts at 0 ms and keeps whatever playIntent the state already holds.
        startPlayback(startPositionMs = 0L, playIntent = mutableState.value.playIntent)
    }

    /**
     * Prepared, Started, Stopped and Released only feed clogReporter; the other events also change
     * state.
     */
    private fun onPlayerEvent(playerEvent: ReplayPlayerEvent) {
        when (playerEvent) {
            is ReplayPlayerEvent.Prepared -> clogReporter.reportFirstFrame(playerEvent.costMs)
            ReplayPlayerEvent.Started -> clogReporter.reportPlayerPlay()
            ReplayPlayerEvent.Stopped -> clogReporter.reportPlayerPause()
            ReplayPlayerEvent.Released -> clogReporter.destroyPlayer()
            is ReplayPlayerEvent.PositionUpdate -> onDurationChanged(playerEvent)
            ReplayPlayerEvent.PlayStarted -> onPlayStarted()
            ReplayPlayerEvent.ControlsVisible -> onBufferingStarted()
            ReplayPlayerEvent.BufferingStarted -> clearBuffering()
            ReplayPlayerEvent.Completed -> onPlaybackCompleted()
            is ReplayPlayerEvent.Error -> onPlaybackError(playerEvent)
        }
    }

    /**
     * Picks the position to retry from. Example: an error in ReadyPhase while the player reports 0
     * and loadStartPositionMs is 42000 gives 42000; an error in PlayingPhase at 61000 gives 61000.
     */
    private fun onPlaybackError(playerEvent: ReplayPlayerEvent.Error) {
        val currentState = mutableState.value
        val playerPositionMs = player.currentPosition()
        val retryPositionMs = if (
            currentState.phase == ReplayPhase.ReadyPhase && playerPositionMs <= 0L
        ) {
            // 尚未开始播放时 currentPosition 可能为 0,回退到加载起点。
            loadStartPositionMs
        } else {
            playerPositionMs
        }
        // The error is reported and logged even when a result is shown; only the state change
        // below is skipped.
        clogReporter.reportError(
            positionMs = retryPositionMs,
            durationMs = currentState.durationMs,
            playRate = currentState.playRate,
            errorCode = playerEvent.errorCode,
            subCode = playerEvent.subCode,
        )
        Logger2.error(
            TAG,
            "playback error, errorCode=${playerEvent.errorCode}, subCode=${playerEvent.subCode}, " +
                    "phase=${currentState.phase}, playerPositionMs=$playerPositionMs, " +
                    "loadStartPositionMs=$loadStartPositionMs, retryPositionMs=$retryPositionMs"
        )
        if (currentState.resultVisible) {
            return
        }
        // The player position is recorded before the retry state resets positionMs.
        recordCurrentPosition(playerPositionMs)
        // Moves to LoadingPhase carrying the retry position, which retryLoad later reads when the
        // user taps retry.
        retryFromPosition(retryPositionMs = retryPositionMs)
        player.resetPlayer()
    }

    private fun onDurationChanged(playerEvent: ReplayPlayerEvent.PositionUpdate) {
        // Duration changes are always reported, but the state keeps its duration once a result is
        // shown.
        clogReporter.reportDurationChanged(playerEvent.durationMs)
        if (mutableState.value.resultVisible) {
            return
        }
        setDuration(durationMs = playerEvent.durationMs)
    }

    private fun setDuration(durationMs: Long) {
        // A duration above zero is what enables seeking, progress polling and live position reads
        // in revealControls.
        updateState { copy(durationMs = durationMs) }
    }

    private fun onBufferingStarted() {
        clogReporter.reportBufferingStart()
        val currentState = mutableState.value
        // Only flips the flag when it differs, so repeated events add no updateState round.
        if (!currentState.resultVisible && !currentState.buffering) {
            updateState { copy(buffering = true) }
        }
    }

    private fun clearBuffering() {
        clogReporter.reportBufferingEnd()
        val currentState = mutableState.value
        if (!currentState.resultVisible && currentState.buffering) {
            updateState {
                copy(buffering = false)
            }
        }
    }

    private fun onPlayStarted() {
        // Acts only in ReadyPhase, so start events while already playing, loading or completed are
        // ignored; onReplayRequested sets PlayingPhase directly and therefore never passes through
        // here.
        if (mutableState.value.phase != ReplayPhase.ReadyPhase) {
            return
        }
        if (!playStartLogged) {
            playStartLogged = true
            reportClog(position = REPLAY_PLAY_START_POSITION)
        }
        updateState {
            copy(phase = ReplayPhase.PlayingPhase)
        }
    }

    private fun onPlaybackCompleted() {
        clogReporter.reportCompleted()
        val currentState = mutableState.value
        if (currentState.resultVisible) {
            return
        }
        // Completion counts the whole duration as watched for max_position.
        recordCurrentPosition(currentState.durationMs)
        // Clearing controlsShown and leaving PlayingPhase makes shouldAutoHide and
        // shouldPollProgress false, so the reconcile step cancels both timers.
        updateState {
            copy(
                phase = ReplayPhase.CompletedPhase,
                buffering = false,
                controlsShown = false,
                speedPanelShown = false,
                progressInteracting = false,
                scrubbing = false,
                positionMs = durationMs,
            )
        }
    }

    /** 显示控制层，并在播放中同步播放器进度。 */
    private fun revealControls(currentState: ReplayState): ReplayState =
        currentState.copy(
            controlsShown = true,
            positionMs = if (
                currentState.phase == ReplayPhase.PlayingPhase &&
                currentState.durationMs > 0L &&
                !currentState.scrubbing
            ) {
                // Reads the live player position only while playing with a known duration and no
                // drag, so an in-progress drag keeps its own position. Example: duration 120000
                // and player at 130000 gives 120000.
                player.currentPosition().coerceIn(0L, currentState.durationMs)
            } else {
                // Otherwise the stored position stays, for example while scrubbing or before the
                // duration is known.
                currentState.positionMs
            },
        )

    fun showControls() {
        // restartAutoHide gives each call a full 3000 ms before the controls hide.
        updateState(restartAutoHide = true) {
            revealControls(this)
        }
    }

    /** 页面回到前台：显示控制层并尝试继续播放。 */
    fun onForeground() {
        // Closes the speed panel so that shouldAutoHide can let the hide timer run again after
        // returning.
        updateState(restartAutoHide = true) {
            revealControls(this).copy(foreground = true, speedPanelShown = false)
        }
        clogReporter.reportForeground()
        // Resumes only if the stored playIntent still wants playback; a user pause survives a
        // background trip.
        playIfReady()
    }

    /** 页面进入后台：清理交互状态并暂停播放器。 */
    fun onBackground() {
        // currentState is captured before the update, so the resultVisible check below sees the
        // pre-background value.
        val currentState = mutableState.value
        recordCurrentPosition(resolvePosition(currentState))
        // playIntent is left as it is, so onForeground can resume. foreground = false stops
        // auto-hide and polling, and reconcileHeartbeat banks the elapsed heartbeat time.
        updateState {
            copy(
                foreground = false,
                speedPanelShown = false,
                progressInteracting = false,
                scrubbing = false,
            )
        }
        clogReporter.reportBackground()
        if (player.isReady() && !currentState.resultVisible) {
            player.pause()
        }
    }

    /** 点击视频区域时切换控制层显示；主图标点击走 togglePlayPause。 */
    fun onPrimaryAction() {
        val currentState = mutableState.value
        if (currentState.resultVisible) {
            return
        }
        if (currentState.controlsShown) {
            // No restart is needed: with controlsShown false, reconcileAutoHide cancels the timer.
            updateState {
                copy(controlsShown = false, speedPanelShown = false)
            }
            return
        }
        showControls()
    }

    fun togglePlayPause(source: ReplayPlaybackActionSource) {
        val currentState = mutableState.value
        if (currentState.resultVisible) {
            return
        }
        // Two-state flip: Play becomes Pause and Pause becomes Play.
        val nextPlayIntent = when (currentState.playIntent) {
            ReplayPlayIntent.Play -> ReplayPlayIntent.Pause
            ReplayPlayIntent.Pause -> ReplayPlayIntent.Play
        }

        val action = if (nextPlayIntent == ReplayPlayIntent.Play) "resume" else "pause"
        // The reported position is taken before any player call, so it reflects where the toggle
        // happened.
        reportClog(
            position = REPLAY_TOGGLE_POSITION,
            extras = mapOf(
                "action" to action,
                "position" to resolvePosition(currentState).toString(),
            ),
        )

        clogReporter.reportPlaybackIntent(nextPlayIntent, source)

        // State is updated before the player call so playIfReady reads the new playIntent.
        updateState(restartAutoHide = true) {
            revealControls(this).copy(playIntent = nextPlayIntent)
        }
        when (nextPlayIntent) {
            ReplayPlayIntent.Pause -> {
                // Pausing skips the player until it is ready; the stored Pause intent keeps a
                // later load from playing, since playIfReady checks wantsToPlay.
                if (player.isReady()) {
                    player.pause()
                }
            }

            ReplayPlayIntent.Play -> playIfReady()
        }
    }

    /** 前台、播放器已创建、有播放意图且未展示结果时才开始播放。 */
    fun playIfReady() {
        val currentState = mutableState.value
        // All four conditions must hold; this method never pauses, it only starts play or logs why
        // it did not.
        if (currentState.foreground && player.isReady() && currentState.wantsToPlay && !currentState.resultVisible) {
            player.play()
            return
        }
        Logger2.info(
            TAG,
            "play skipped, " +
                    "foreground=${currentState.foreground}, hasPlayer=${player.isReady()}, " +
                    "wantsToPlay=${currentState.wantsToPlay}, " +
                    "resultVisible=${currentState.resultVisible}"
        )
    }

    /** 开始拖动进度条：记录拖动起点并进入拖动状态。 */
    fun startScrubbing() {
        val currentState = mutableState.value
        if (currentState.resultVisible || currentState.scrubbing) {
            return
        }
        // Max progress uses the live position from resolvePosition, while lastPositionMs takes the
        // state's positionMs as the seek_from value.
        val currentPositionMs = resolvePosition(currentState)
        recordCurrentPosition(currentPositionMs)
        lastPositionMs = currentState.positionMs
        updateState {
            // scrubbing = true stops progress polling and the hide timer until seekTo clears it.
            copy(controlsShown = true, scrubbing = true)
        }
    }

    fun startProgressInteraction() {
        val currentState = mutableState.value
        if (currentState.resultVisible || currentState.progressInteracting) {
            return
        }
        updateState {
            // While progressInteracting is true, shouldAutoHide is false, so the controls stay
            // visible during a press.
            copy(controlsShown = true, progressInteracting = true)
        }
    }

    fun endProgressInteraction() {
        if (!mutableState.value.progressInteracting) {
            return
        }
        // Releasing restarts the full hide delay rather than resuming a partial one.
        updateState(restartAutoHide = true) {
            copy(progressInteracting = false)
        }
    }

    /** 打开浮层时保持控制层显示，不再自动隐藏。 */
    fun showSpeedPanel() {
        if (mutableState.value.resultVisible) {
            return
        }
        // No restart flag: speedPanelShown makes shouldAutoHide false, so the reconcile cancels
        // the hide timer.
        updateState {
            revealControls(this).copy(speedPanelShown = true)
        }
    }

    /** 由进度条拖动或点击逻辑触发：参数用于确认拖动进度、发起播放跳转和拖动提示状态。 */
    fun seekTo(positionMs: Long) {
        val currentState = mutableState.value
        if (!currentState.foreground || currentState.resultVisible) {
            return
        }
        // Without a known duration no seek is possible; an open drag is just closed so the UI
        // leaves scrubbing mode.
        if (currentState.durationMs <= 0L) {
            if (currentState.scrubbing) {
                updateState(restartAutoHide = true) {
                    copy(controlsShown = true, scrubbing = false)
                }
            }
            return
        }

        // Example: duration 90000 and a request of 95000 gives 90000; a request of -10 gives 0.
        val targetPositionMs = positionMs.coerceIn(0L, currentState.durationMs)
        if (!currentState.scrubbing) {
            // A tap that lands on the current position is ignored; otherwise startScrubbing sets
            // lastPositionMs so the report has a seek_from.
            if (targetPositionMs == currentState.positionMs) {
                return
            }
            startScrubbing()
            // startScrubbing can return early, for example while a result is shown, and the seek is then
            // dropped.
            if (!mutableState.value.scrubbing) {
                return
            }
        }
        recordCurrentPosition(targetPositionMs)
        reportClog(
            position = REPLAY_SEEK_POSITION,
            extras = mapOf(
                "seek_from" to lastPositionMs.toString(),
                "seek_to" to targetPositionMs.toString()
            )
        )
        clogReporter.reportSeek(lastPositionMs, targetPositionMs)
        // Every successful seek sets playIntent to Play, so seeking resumes a paused video.
        updateState(restartAutoHide = true) {
            copy(
                playIntent = ReplayPlayIntent.Play,
                controlsShown = true,
                scrubbing = false,
                positionMs = targetPositionMs,
            )
        }
        seekPlayerAndPlay(targetPositionMs)
    }

    fun seekRelative(offsetMs: Long) {
        val currentState = mutableState.value
        if (currentState.resultVisible) {
            return
        }
        if (currentState.durationMs <= 0L) {
            showControls()
            Logger2.info(TAG, "seek skipped without duration, offsetMs=$offsetMs")
            return
        }

        // 快进快退直接按当前位置相对跳转。
        recordCurrentPosition(resolvePosition(currentState))
        // The offset applies to the state's positionMs, not the live player position. Example:
        // positionMs 100000 with offset -15000 gives 85000; with offset 30000 and duration 120000
        // it gives 120000.
        val targetPositionMs =
            (currentState.positionMs + offsetMs).coerceIn(0L, currentState.durationMs)
        // Both the pre-seek position and the target are recorded, so max_position covers whichever
        // is further.
        recordCurrentPosition(targetPositionMs)
        // clog:快进/快退上报
        clogReporter.reportSkip(
            fromPositionMs = currentState.positionMs,
            toPositionMs = targetPositionMs,
            forward = offsetMs > 0,
        )
        // Like seekTo, a skip forces playIntent to Play.
        updateState(restartAutoHide = true) {
            copy(
                playIntent = ReplayPlayIntent.Play,
                controlsShown = true,
                positionMs = targetPositionMs,
            )
        }
        seekPlayerAndPlay(targetPositionMs)
    }

    /** 由进度拖动和快进快退逻辑触发：参数用于跳转 player 并维持播放意图。 */
    fun seekPlayerAndPlay(positionMs: Long) {
        // The seek is always sent to the player; playback itself still depends on playIfReady's
        // conditions.
        player.seekTo(positionMs)
        playIfReady()
    }

    /** 由重播按钮触发：参数用于从 0ms 重新播放已完成视频。 */
    fun onReplayRequested() {
        // Only a completed video can be replayed; the request is ignored in any other phase.
        if (mutableState.value.phase != ReplayPhase.CompletedPhase) {
            return
        }
        clogReporter.reportReplay()
        // Reset so an error after replay cannot fall back to the start position of an earlier
        // load.
        loadStartPositionMs = 0L
        // Goes straight to PlayingPhase, so progress polling and live position reads work at once
        // without waiting for a PlayStarted event.
        updateState(restartAutoHide = true) {
            copy(
                phase = ReplayPhase.PlayingPhase,
                playIntent = ReplayPlayIntent.Play,
                buffering = false,
                controlsShown = true,
                speedPanelShown = false,
                progressInteracting = false,
                scrubbing = false,
                positionMs = 0L,
            )
        }
        seekPlayerAndPlay(0L)
    }

    /** 由重试按钮触发：参数用于从当前加载起点重新创建 player。 */
    fun retryLoad() {
        val currentState = mutableState.value
        // Only LoadingPhase, set by retryFromPosition after an error, carries a retry position; in
        // any other phase the tap does nothing.
        val loadingState = currentState.phase as? ReplayPhase.LoadingPhase ?: return
        clogReporter.reportRetry()
        val loadStartPositionMs = loadingState.startPositionMs
        // A retry always asks to play, whatever the intent was before the error.
        startPlayback(loadStartPositionMs, ReplayPlayIntent.Play)
    }

    /** 由倍速弹层触发：参数用于更新 UI 倍速展示；播放器未创建时只保留状态。 */
    fun setPlayRate(playRate: Float) {
        val currentState = mutableState.value
        if (currentState.resultVisible) {
            return
        }
        reportClog(
            position = REPLAY_RATE_CHANGE_POSITION,
            extras = mapOf(
                "rate_from" to currentState.playRate.toString(),
                "rate_to" to playRate.toString(),
                "position" to resolvePosition(currentState).toString(),
            ),
        )
        clogReporter.reportRateChange(
            fromRate = currentState.playRate,
            toRate = playRate,
        )
        // The state holds the rate even when the player is not ready, so the next startPlayback
        // passes it to player.load.
        updateState(restartAutoHide = true) {
            revealControls(this).copy(speedPanelShown = false, playRate = playRate)
        }
        // 正常逻辑：播放器未创建时只更新 UI 倍速，创建 player 时读取这个状态。
        if (player.isReady()) {
            player.setPlayRate(playRate)
        } else {
            Logger2.info(TAG, "play rate deferred until player creation, playRate=$playRate")
        }
    }

    fun startPlayback(
        startPositionMs: Long,
        playIntent: ReplayPlayIntent,
    ) {
        // No-op until loadSource has stored a source.
        val currentSource = source ?: return
        val videoUrl = currentSource.videoUrl
        loadStartPositionMs = startPositionMs
        // ReadyPhase lasts until the player's PlayStarted event moves it to PlayingPhase in
        // onPlayStarted.
        updateState(restartAutoHide = true) {
            copy(
                phase = ReplayPhase.ReadyPhase,
                playIntent = playIntent,
                buffering = false,
                controlsShown = true,
                speedPanelShown = false,
                progressInteracting = false,
                scrubbing = false,
                positionMs = startPositionMs,
            )
        }
        // The reporter gets the same start position that the player is asked to load from.
        clogReporter.createPlayer(startPositionMs)
        // 正常逻辑：player 创建和加载由 ReplayPlayer 内部处理，ViewModel 只传入播放地址、起点和倍速。
        player.load(
            videoUrl = videoUrl,
            startPositionMs = startPositionMs,
            playRate = mutableState.value.playRate,
        )
        playIfReady()
        // The heartbeat reconcile inside updateState ran before load, so it is repeated now that
        // the player has been asked to load.
        reconcileHeartbeat()
    }

    fun retryFromPosition(retryPositionMs: Long) {
        // Controls are hidden and interaction flags cleared, which also stops polling and
        // auto-hide while the retry UI shows.
        updateState {
            copy(
                phase = ReplayPhase.LoadingPhase(startPositionMs = retryPositionMs),
                buffering = false,
                controlsShown = false,
                speedPanelShown = false,
                progressInteracting = false,
                scrubbing = false,
                positionMs = retryPositionMs,
            )
        }
    }

    /** 由结果页或返回键触发停止视频播放和页面资源释放。 */
    fun onExit(exit: ReplayVideoExit) {
        val currentState = mutableState.value
        val positionMs = resolvePosition(currentState)
        // A final heartbeat is sent with the exit position before the timers are cancelled below.
        sendProgressHeartbeat(currentState, positionMs)
        reportClog(
            position = REPLAY_EXIT_POSITION,
            extras = mapOf("is_completed" to (currentState.phase == ReplayPhase.CompletedPhase).toString())
        )
        when (exit) {
            ReplayVideoExit.Back ->
                clogReporter.reportBackAction()

            ReplayVideoExit.ReturnHome ->
                clogReporter.reportReturnHome()
        }
        clogReporter.reportSessionEnd(
            positionMs = positionMs,
            durationMs = currentState.durationMs,
        )
        // The state itself is not changed; only the timers stop and the player is released.
        cancelAutoHide()
        cancelProgressPolling()
        resetHeartbeat()
        player.release()
    }

    /** 关闭浮层：显示控制层并恢复自动隐藏。 */
    fun dismissSpeedPanel() {
        val currentState = mutableState.value
        if (currentState.resultVisible) {
            return
        }
        updateState(restartAutoHide = true) {
            revealControls(this).copy(speedPanelShown = false)
        }
    }

    private fun sendProgressHeartbeat(
        currentState: ReplayState,
        positionMs: Long
    ) {
        // Recording first makes max_position include this very position. Example: max 40000 and
        // position 52000 sends max_position 52000.
        recordCurrentPosition(positionMs)
        reportClog(
            position = REPLAY_HEARTBEAT_POSITION,
            extras = mapOf(
                "video_duration" to currentState.durationMs.toString(),
                "position" to positionMs.toString(),
                "play_rate" to currentState.playRate.toString(),
                "max_position" to maxPositionMs.toString(),
                "replay_expose_time" to exposeTimeMs.toString(),
                "session_id" to sessionId,
            )
        )
    }

    /**
     * The parameter is clamped to the current duration before comparison, so max_position never
     * exceeds a known duration.
     */
    private fun recordCurrentPosition(positionMs: Long) {
        val currentState = mutableState.value
        val positionMs = clampPositionTo(positionMs, currentState.durationMs)
        if (positionMs > maxPositionMs) {
            maxPositionMs = positionMs
        }
    }

    private fun resolvePosition(currentState: ReplayState): Long {
        val positionMs =
            if (player.isReady()) player.currentPosition() else currentState.positionMs
        return clampPositionTo(positionMs, currentState.durationMs)
    }

    private fun clampPositionTo(
        positionMs: Long,
        durationMs: Long,
    ): Long {
        // Example: duration 60000 and position 75000 gives 60000; unknown duration 0 with position
        // -5 gives 0 and with 7000 stays 7000.
        return when {
            durationMs > 0L -> positionMs.coerceIn(0L, durationMs)
            positionMs < 0L -> 0L
            else -> positionMs
        }
    }

    private fun setHeartbeatDelay(delayMs: Long) {
        heartbeatDelayMs = delayMs
    }

    /**
     * The field is cleared before cancel so the job's completion handler sees heartbeatJob !== job
     * and does not reconcile and relaunch.
     */
    fun cancelHeartbeat() {
        val job = heartbeatJob
        heartbeatJob = null
        heartbeatStartMs = null
        job?.cancel()
    }


    fun resetHeartbeat() {
        cancelHeartbeat()
        setHeartbeatDelay(REPLAY_HEARTBEAT_INTERVAL_MS)
    }

    /**
     * Example: a job waited 6000 ms of a 15000 ms delay, so 9000 ms remain for the next start.
     * Only acts while a job is pending, so repeated calls while paused change nothing.
     */
    fun updateElapsedHeartbeat() {
        heartbeatStartMs?.let {
            val elapsedTime = SystemClock.elapsedRealtime() - it
            val currentDelay = (heartbeatDelayMs - elapsedTime).coerceAtLeast(0L)
            setHeartbeatDelay(currentDelay)
            cancelHeartbeat()
        }
    }

    private fun reconcileHeartbeat() {
        val currentState = mutableState.value
        // No heartbeat without a ready player or when a result is shown; the next session starts
        // from a full interval.
        if (currentState.resultVisible || !player.isReady()) {
            resetHeartbeat()
            return
        }
        // Paused or backgrounded playback banks the elapsed time instead of discarding it.
        if (!currentState.foreground || !currentState.wantsToPlay) {
            updateElapsedHeartbeat()
            return
        }
        if (heartbeatJob != null) {
            return
        }

        val delayMs = heartbeatDelayMs
        heartbeatStartMs = SystemClock.elapsedRealtime()
        // Lazy start lets heartbeatJob and the completion handler be set before the body can run.
        val job = viewModelScope.launch(start = CoroutineStart.LAZY) {
            delay(delayMs)
            val state = mutableState.value
            val latestPositionMs = resolvePosition(state)
            sendProgressHeartbeat(
                currentState = state,
                positionMs = latestPositionMs,
            )
            // After each send the next cycle waits the full interval.
            setHeartbeatDelay(REPLAY_HEARTBEAT_INTERVAL_MS)
        }
        heartbeatJob = job
        // On normal completion the field still points to this job, so it is cleared and reconcile
        // starts the next heartbeat, giving a repeating cycle while playback continues.
        job.invokeOnCompletion {
            if (heartbeatJob === job) {
                heartbeatJob = null
                heartbeatStartMs = null
                reconcileHeartbeat()
            }
        }
        job.start()
    }

    private fun reconcileAutoHide(restart: Boolean) {
        if (!shouldAutoHide(mutableState.value)) {
            cancelAutoHide()
            return
        }
        // Without a restart request an already pending timer keeps its remaining time.
        if (!restart && autoHideJob != null) {
            return
        }
        cancelAutoHide()
        // Lazy start assigns autoHideJob before the body runs.
        val job = viewModelScope.launch(start = CoroutineStart.LAZY) {
            delay(AUTO_HIDE_DELAY_MS)
            // Cleared before updateState so the reconcile it triggers, which now sees hidden
            // controls, does not cancel this running job.
            autoHideJob = null
            updateState {
                copy(controlsShown = false)
            }
        }
        autoHideJob = job
        job.start()
    }

    private fun cancelAutoHide() {
        autoHideJob?.cancel()
        autoHideJob = null
    }

    /**
     * speedPanelShown, set by showSpeedPanel, keeps the controls up. The timer also stops while
     * scrubbing, while interacting with progress, in the background, or when wantsToPlay is false.
     */
    private fun shouldAutoHide(currentState: ReplayState): Boolean =
        currentState.foreground &&
                currentState.controlsShown &&
                !currentState.progressInteracting &&
                !currentState.scrubbing &&
                !currentState.speedPanelShown &&
                !currentState.resultVisible &&
                currentState.wantsToPlay

    /**
     * Polls every 250 ms while allowed. Each poll calls updateState, which reconciles again; the
     * non-null progressJob stops a duplicate, and a state that no longer allows polling cancels
     * this job from inside its own update.
     */
    private fun reconcileProgressPolling() {
        if (!shouldPollProgress(mutableState.value)) {
            cancelProgressPolling()
            return
        }
        if (progressJob != null) {
            return
        }
        // viewModelScope uses Dispatchers.Main.immediate, so lazy start plus the first yield keep
        // the body from running inside the caller's updateState before progressJob is assigned.
        val job = viewModelScope.launch(start = CoroutineStart.LAZY) {
            yield()
            while (isActive) {
                val latestPositionMs =
                    player.currentPosition().coerceIn(0L, mutableState.value.durationMs)
                recordCurrentPosition(latestPositionMs)
                updateState {
                    copy(positionMs = latestPositionMs)
                }
                delay(PROGRESS_POLL_INTERVAL_MS)
            }
        }
        progressJob = job
        job.start()
    }

    private fun cancelProgressPolling() {
        progressJob?.cancel()
        progressJob = null
    }

    /**
     * Position is polled only while the controls are shown; revealControls resyncs the position
     * when they appear again.
     */
    private fun shouldPollProgress(currentState: ReplayState): Boolean =
        currentState.foreground &&
                currentState.phase == ReplayPhase.PlayingPhase &&
                currentState.durationMs > 0L &&
                currentState.wantsToPlay &&
                currentState.controlsShown &&
                !currentState.scrubbing

    /**
     * Stops every timer and releases the player when the ViewModel is destroyed without onExit
     * having run.
     */
    override fun onCleared() {
        cancelAutoHide()
        cancelProgressPolling()
        resetHeartbeat()
        player.release()
        super.onCleared()
    }

    /**
     * Intervals are in milliseconds: heartbeat 15000, auto-hide 3000, progress poll 250; the path
     * strings are the report positions passed to reportClog.
     */
    companion object {
        private const val TAG = "ReplayVideoViewModel"
        private const val REPLAY_HEARTBEAT_INTERVAL_MS = 15000L
        private const val AUTO_HIDE_DELAY_MS = 3000L
        private const val PROGRESS_POLL_INTERVAL_MS = 250L
        private const val REPLAY_EXPOSE_POSITION = "/expose/replayPage/replayPageExpose"
        private const val REPLAY_PLAY_START_POSITION = "/event/replayPage/replayPlayStart"
        private const val REPLAY_TOGGLE_POSITION = "/click/replayPage/replayToggle"
        private const val REPLAY_SEEK_POSITION = "/click/replayPage/replaySeek"
        private const val REPLAY_RATE_CHANGE_POSITION = "/click/replayPage/replayRateChange"
        private const val REPLAY_EXIT_POSITION = "/click/replayPage/replayExit"
        private const val REPLAY_HEARTBEAT_POSITION = "/time/replayPage/replayHeartbeat"
    }
}
