/*
 * Connects a VideoPlayer to an SLVideoViewModel for a classroom video layer and drives playback
 * from the host lifecycle. Player callbacks flow into the view model as state, time and action
 * events, and page events from the view model flow back as player commands through two
 * lifecycle-bound collectors, one for general actions and one handed to SeekActionCollector for
 * seeks. A non-empty video URL from the page data leads to setupPlayer and play. Pause requests
 * from different sources are kept in a keyed map, so playback resumes only once every source has
 * released and at least one of them had stopped a playing video.
 */
package com.vallenix.horizon.live.classroom.layer.video.view

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.vallenix.engine.playerv2.YLPlayerOptions
import com.vallenix.horizon.live.classroom.layer.video.extensions.getTextureViewShot
import com.vallenix.horizon.live.classroom.layer.video.extensions.observeStateForView
import com.vallenix.horizon.live.classroom.layer.video.extensions.toPageDataFlow
import com.vallenix.horizon.live.classroom.layer.video.extensions.toPageEventFlow
import com.vallenix.horizon.live.classroom.layer.video.player.state.AriesVideoState
import com.vallenix.horizon.live.classroom.layer.video.view.layer.sublayers.control_layer.ControlLayerActiveState
import com.vallenix.horizon.live.classroom.layer.video.view.layer.sublayers.control_layer.ControlLayerIdleState
import com.vallenix.horizon.live.classroom.layer.video.view.layer.sublayers.loading_layer.LoadingVisibilityState
import com.vallenix.horizon.live.classroom.layer.video.viewmodel.SLVideoAction
import com.vallenix.horizon.live.classroom.layer.video.viewmodel.SLVideoViewModel
import config.ControlLayerKeyConfig
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.video.player.LoggingVideoPlayerListener
import app.log2.AppLog
import app.video2.isStarted
import video.VideoPlayer

class SLVideoPlayerBizManager(
    private val rootView: View,
    private val vm: SLVideoViewModel,
) : DefaultLifecycleObserver {

    /**
     * Built from rootView's context and internal so SeekActionCollector can seek on it directly.
     */
    internal val player = VideoPlayer(rootView.context)

    // 是否需要恢复播放
    private var shouldResumePlay = false

    // 暂停记录map，resume的时候会检测，如果全部都是false，就不会resume播放
    private val pauseRecords = mutableMapOf<String, Boolean>()

    // 上一次状态是否是在前台
    private var foreground = false

    /**
     * The first onResume after registration has no matching onPause, because the observer also
     * receives it when added to an already resumed lifecycle, so it must not count as a return
     * from background.
     */
    private var skipFirstResume = true

    init {
        // The observer is added only if an owner is reachable from rootView at construction;
        // otherwise no lifecycle callback arrives, including the onDestroy that calls release.
        rootView.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    private fun onVideoStateChanged(state: AriesVideoState) {
        AppLog.debug(
            "AriesVideoPlayerBizManager",
            "videoState:$state"
        )
        vm.dispatchVideoState(state)
    }

    private fun onPlayingTimeChanged(time: Long) {
        AppLog.debug(
            "AriesVideoPlayerBizManager",
            "playingTime:$time"
        )
        vm.setPlayingTime(time)
    }

    private fun onTotalTimeChanged(time: Long) {
        // Only a changed duration is forwarded, so repeated reports of the same total never reach
        // the view model.
        if (time != vm.totalTime) {
            AppLog.debug(
                "AriesVideoPlayerBizManager",
                "totalTime:$time"
            )
            vm.setTotalTime(time)
        }
    }

    private fun loadVideoUrl(url: String) {
        // setupPlayer runs again for every new URL, reinstalling callbacks, listener and options
        // and calling prepare() before play(url).
        setupPlayer()
        player.play(url)
    }

    /**
     * Must be called once from outside before any URL can load, because the URL observer that
     * calls loadVideoUrl is itself registered here on the first call through ensureInitialized.
     */
    fun setupPlayer() {
        ensureInitialized()
        player.onVideoStateChange = ::onVideoStateChanged
        player.onPlayingTimeChange = ::onPlayingTimeChanged
        player.onTotalTimeChange = ::onTotalTimeChanged

        player.setListener(
            object : LoggingVideoPlayerListener() {
                override fun onStarted() {
                    vm.sendEvent(SLVideoAction.ShowLoading)
                }

                override fun onPrepared() {
                    vm.sendEvent(SLVideoAction.OnVideoPrepared())
                }

                override fun onCompleted() {
                    vm.sendEvent(SLVideoAction.OnVideoCompleted())
                }

                override fun onBufferingEnd() {
                    vm.sendEvent(SLVideoAction.HideLoading)
                }

                override fun onPaused() {
                    vm.sendEvent(SLVideoAction.OnFirstVideoFrameRendered)
                }

                override fun onStateChanged(state: Int) {
                }

                override fun onError(what: Int, extra: Int) {
                }
            }
        )
        val options = YLPlayerOptions().apply {
            useAudioEngine = true
            hardwareDecodeAVC = true
            usePrepared = false
            segmentAutoPlay = false
            pauseAtEndOfSegment = true
        }
        player.applyOptions(options)
        player.prepare()
    }

    /**
     * Lazy evaluation runs setupObservers exactly once, so the repeated setupPlayer calls made for
     * each URL do not stack duplicate collectors.
     */
    private val lazyInit by lazy {
        setupObservers()
    }

    private fun ensureInitialized() {
        lazyInit
    }

    /**
     * 根据各来源记录的暂停状态控制视频播放。
     * 如果播放中，只要有一个处于暂停状态，则视频暂停播放
     * 如果已暂停，只有都不处于暂停状态，则视频继续播放
     */
    private fun handlePauseAndRecord(state: SLVideoAction.PauseAndRecordState) {
        // Each source records whether video was playing when it paused, so only a source that
        // actually stopped playback can later trigger a resume.
        if (state.pause) {
            val isPlaying = vm.videoState.isStarted()
            pauseRecords[state.key] = isPlaying
            AppLog.debug(
                "AriesVideoPlayerBizManager",
                "PauseAndRecordState true key:${state.key} isPlaying:${isPlaying}"
            )
            if (isPlaying) {
                vm.sendEvent(SLVideoAction.Pause)
                vm.reduceAction(ControlLayerIdleState.INSTANCE)
            }
        } else {
            // Elvis binds tighter than ||, so a key with no record gives false and leaves the flag
            // unchanged. Example: A pauses while playing gives {A=true}; B then pauses while
            // paused gives {A=true, B=false}; A releases, the flag becomes true but B remains, so
            // nothing plays; B releases, the map is empty and the flag is true, so Play is sent
            // and the flag resets.
            shouldResumePlay = pauseRecords.remove(state.key) ?: false || shouldResumePlay
            AppLog.debug(
                "AriesVideoPlayerBizManager",
                "PauseAndRecordState false key:${state.key} isShouldResumePlay:$shouldResumePlay isEmpty:${pauseRecords.isEmpty()}"
            )

            if (pauseRecords.isEmpty() && shouldResumePlay) {
                shouldResumePlay = false
                vm.sendEvent(SLVideoAction.Play)
                if (state.key !in ControlLayerKeyConfig.notAllow2ActiveControlLayerKeyList()) {
                    vm.reduceAction(ControlLayerActiveState.INSTANCE)
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        foreground = false
        // Going to background pauses under a fixed key that onResume later releases, so it joins
        // the same resume accounting as the other sources.
        vm.sendEvent(
            SLVideoAction.PauseAndRecordState(
                pause = true,
                key = "KEY_BACKGROUND_LIFECYCLE"
            )
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        foreground = true
        // 进入就会回调resume，所以要忽略onCreate时的resume
        if (skipFirstResume) {
            skipFirstResume = false
            return
        }
        vm.sendEvent(
            SLVideoAction.PauseAndRecordState(
                pause = false,
                key = "KEY_BACKGROUND_LIFECYCLE"
            )
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun release() {
        player.release()
        pauseRecords.clear()
    }

    val playerView: View
        get() = player.view

    private fun setupObservers() {
        observeDataSource()
        observeVideoActions()
    }

    private fun observeDataSource() {
        // Empty URLs are dropped; each remaining URL is passed to loadVideoUrl through
        // observeStateForView on rootView.
        vm.toPageDataFlow().map { it.videoUrl }
            .filter { it.isNotEmpty() }
            .observeStateForView(
                rootView,
                onAction = ::loadVideoUrl
            )
    }

    /**
     * Handles the general actions only; seek actions reach the player through SeekActionCollector
     * on the second flow, and any other action type is ignored here.
     */
    private suspend fun handleAction(action: SLVideoAction) {
        when (action) {
            is SLVideoAction.Play -> player.play()
            is SLVideoAction.Replay -> player.replay()
            is SLVideoAction.Pause -> player.pause()
            is SLVideoAction.SetPlayingSpeed -> player.setPlayingSpeed(action.speed)
            is SLVideoAction.ShowLoading -> vm.reduceAction(
                LoadingVisibilityState(
                    true
                )
            )

            is SLVideoAction.HideLoading -> vm.reduceAction(
                LoadingVisibilityState(
                    false
                )
            )

            is SLVideoAction.GetVideoPlayerScreenShot -> action.callback(
                player.view.getTextureViewShot()
            )

            is SLVideoAction.PauseAndRecordState -> handlePauseAndRecord(action)
            else -> {
            }
        }
    }

    private fun observeVideoActions() {
        // Without a lifecycle owner this returns silently and no action or seek collector is
        // started.
        val lifecycleOwner = rootView.findViewTreeLifecycleOwner() ?: return
        lifecycleOwner.lifecycleScope.launch {
            // Collected only while the lifecycle is at least STARTED; distinctUntilChanged drops
            // an action that equals the one just before it, so an identical action sent twice in a
            // row runs once.
            vm.toPageEventFlow().filterIsInstance<SLVideoAction>().mapToggleAction(
                videoState = { vm.videoState }
            ).filterNotNull().distinctUntilChanged().flowWithLifecycle(
                lifecycle = lifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            ).collect(::handleAction)
        }

        lifecycleOwner.lifecycleScope.launch {
            // This second collector takes every page event, not just SLVideoAction, and runs only
            // while RESUMED, so seeks are applied only in the foreground.
            vm.toPageEventFlow().filterNotNull()
                .distinctUntilChanged().flowWithLifecycle(
                    lifecycle = lifecycleOwner.lifecycle,
                    minActiveState = Lifecycle.State.RESUMED
                ).collect(SeekActionCollector(manager = this@SLVideoPlayerBizManager))
        }
    }

    companion object
}
