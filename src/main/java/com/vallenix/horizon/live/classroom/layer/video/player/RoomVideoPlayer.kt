/*
 * Wraps one YLPlayer and its render view inside a container, and reports each lifecycle step to
 * EventTracker. The constructor configures the player, builds the view, adds it hidden to the
 * container and routes player callbacks to private handlers. Callers drive it with load(), then
 * play() once the prepared listener fires, and later stop() or release(). Stamps taken in load()
 * and play() are read by the prepared and first-frame handlers to report durations. Listeners live
 * in fields that are read when each callback fires, so they can be set after construction.
 */
package com.vallenix.horizon.live.classroom.layer.video.player

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import com.vallenix.engine.playerv2.YLPlayer
import com.vallenix.engine.playerv2.YLPlayerDataSource
import com.vallenix.engine.playerv2.YLPlayerInterface
import com.vallenix.engine.playerv2.YLPlayerOptions
import com.vallenix.engine.playerv2.YLPlayerViewBuilder
import display.ScreenUtils
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import log.Logger2
import proto.horizon.bridge.common.HorizonMediaFitMode
import tracking.EventTracker

/**
 * 房间视频播放器
 */
class RoomVideoPlayer(
    private val context: Context,
    private val scope: CoroutineScope,
    private val videoViewContainer: FrameLayout,
    private val config: VideoPlayerConfig,
) {
    companion object
    /**
     * Random per instance and added to every tracked event, so one player's events can be grouped.
     */
    val mediaId = UUID.randomUUID().toString()

    private val player: YLPlayer
    private val videoView: View
    /**
     * Polls the playback position while playing; replaced on each play() and cancelled by stop()
     * and release().
     */
    private var playJob: Job? = null

    /**
     * Elapsed-realtime stamps from load(), play() and buffering start; first-frame and
     * buffering-end reporting is skipped while the matching stamp is still zero.
     */
    private var loadStartTime: Long = 0
    private var renderStartTime: Long = 0
    private var bufferingStartTime: Long = 0

    /**
     * Set only by the prepared callback and never cleared here.
     */
    private var prepared: Boolean = false

    /**
     * Read when each callback fires, so a listener set after construction still receives later
     * events.
     */
    private var onPreparedListener: (() -> Unit)? = null
    private var onCompletedListener: (() -> Unit)? = null
    private var onErrorListener: (() -> Unit)? = null
    private var positionListener: ((Long) -> Unit)? = null


    init {
        // 配置播放器
        player = YLPlayer(context).apply {
            setOptions(YLPlayerOptions().apply {
                usePrepared = false
                useAudioEngine = true
                startOnPrepared = false
                hardwareDecodeAVC = true
                looping = config.looping
            })
            setDataSource(createDataSource(config.url), false)
            setOnPreparedListener {
                handlePrepared(it)
            }
            setOnCompletedListener {
                handleCompleted(it)
            }
            setOnErrorListener { ylPlayerImpl, errorCode, subCode ->
                handleError(ylPlayerImpl, errorCode, subCode)
            }
            setOnBufferingListener(object : YLPlayerInterface.OnBufferingListener {
                override fun OnBufferingStart(ylPlayer: YLPlayerInterface?) {
                    bufferingStartTime = SystemClock.elapsedRealtime()
                    trackEvent("/yl-player/video/buffering-start")
                }

                override fun OnBufferingUpdated(ylPlayer: YLPlayerInterface?, percent: Int) {
                }

                override fun OnBufferingEnd(ylPlayer: YLPlayerInterface?) {
                    // Zero means no buffering start was recorded, so there is nothing to measure
                    // from.
                    if (bufferingStartTime <= 0) return
                    trackEvent(
                        "/yl-player/video/buffering-end",
                        "bufferingDuration" to SystemClock.elapsedRealtime() - bufferingStartTime
                    )
                }
            })
            setOnFirstVideoFrameRenderedListener {
                handleFirstFrame(it)
            }
        }

        // 配置播放视图
        val scaleType = when (config.fitMode) {
            HorizonMediaFitMode.WIDTH_FILL -> {
                14
            }

            HorizonMediaFitMode.RECT -> {
                13
            }
        }
        videoView = YLPlayerViewBuilder(player, context)
            .scaleType(scaleType)
            //支持视频透明渲染
            .renderWithAlph(config.renderWithAlph)
            .build()
        val layoutConfig = config.margins
        // Only RECT with margins gets an explicit box; every other case fills the container.
        val layoutParams = if (config.fitMode == HorizonMediaFitMode.RECT && layoutConfig != null) {
            // 位置与尺寸按屏幕尺寸的比例换算
            val screenWidth = ScreenUtils.getScreenWidth()
            val specWidth = (screenWidth * layoutConfig.width).toInt()
            val specHeight = (screenWidth * layoutConfig.height).toInt()
            val leftMargin = (screenWidth * layoutConfig.left).toInt()
            val topMargin = (screenWidth * layoutConfig.top).toInt()
            Logger2.info(
                "RoomVideoPlayer",
                "load, width: ${specWidth}, height: ${specHeight}, leftMargin: $leftMargin, topMargin: $topMargin"
            )
            FrameLayout.LayoutParams(specWidth, specHeight).apply {
                this.leftMargin = leftMargin
                this.topMargin = topMargin
            }
        } else {
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
        videoViewContainer.addView(
            videoView, layoutParams
        )
        // Hidden until play(); stop() and errors hide it again.
        videoView.visibility = View.GONE
    }

    private fun handlePrepared(ylPlayer: YLPlayerInterface?) {
        prepared = true
        // Duration is measured from the stamp that load() sets.
        trackEvent("/yl-player/video/prepared", "loadDuration" to SystemClock.elapsedRealtime() - loadStartTime)
        onPreparedListener?.invoke()
    }

    private fun handleCompleted(ylPlayer: YLPlayerInterface?) {
        trackEvent("/yl-player/video/completed")
        onCompletedListener?.invoke()
    }

    private fun handleError(ylPlayerImpl: YLPlayerInterface?, errorCode: Int, subCode: Int) {
        trackEvent("/yl-player/video/error", "errorCode" to errorCode, "subCode" to subCode)
        videoView.visibility = View.GONE
        onErrorListener?.invoke()
    }

    private fun handleFirstFrame(ylPlayer: YLPlayerInterface?) {
        // Skips reporting until play() has set renderStartTime.
        if (renderStartTime <= 0) return
        trackEvent("/yl-player/video/first-frame", "renderDuration" to SystemClock.elapsedRealtime() - renderStartTime)
    }

    fun trackEvent(eventPath: String, vararg params: Pair<String, Any>, isImportant: Boolean = false) {
        // Base keys go in first, so a caller parameter named url or mediaId replaces them.
        val trackParams = buildMap<String, Any> {
            put("url", config.url)
            put("mediaId", mediaId)
            putAll(params)
        }
        // Lifecycle calls pass isImportant = true, while callback events keep the default false.
        EventTracker.track(eventPath, trackParams, immediate = isImportant)
    }

    fun createDataSource(path: String): YLPlayerDataSource {
        val dataSource = YLPlayerDataSource()
        dataSource.path = path
        dataSource.cache = true
        dataSource.ioScheme = 5
        return dataSource
    }

    /**
     * 释放播放器并移除视图
     */
    fun release() {
        trackEvent("/yl-player/video/destroy", isImportant = true)
        player.destroy()
        // Removes the view that the constructor added.
        videoViewContainer.removeView(videoView)
        playJob?.cancel()
    }

    fun getPositionListener(): ((Long) -> Unit)? = positionListener

    val isPrepared: Boolean get() = prepared

    /**
     * 从头开始播放并显示视频，每 250ms 回调一次播放进度
     */
    fun play() {
        renderStartTime = SystemClock.elapsedRealtime()
        trackEvent("/yl-player/video/play", isImportant = true)
        // Seeks only when not already at the start, so every play() starts from position 0.
        if (player.currentPosition != 0L) {
            player.seekTo(0)
        }
        player.play()
        videoView.visibility = View.VISIBLE
        // Cancelling first keeps repeated play() calls from stacking pollers.
        playJob?.cancel()
        playJob = scope.launch {
            // Ends when stop(), release(), a later play() or the scope cancels it; the listener
            // runs on the scope's dispatcher about every 250 ms.
            while (isActive) {
                positionListener?.invoke(player.currentPosition)
                delay(250)
            }
        }
    }

    /**
     * 加载播放资源
     */
    fun load() {
        loadStartTime = SystemClock.elapsedRealtime()
        trackEvent("/yl-player/video/load", isImportant = true)
        // Completion is signalled through the prepared callback, which sets prepared and notifies
        // onPreparedListener.
        player.prepare()
    }

    /**
     * 播放结束监听
     */
    fun setOnCompletedListener(listener: () -> Unit) {
        onCompletedListener = listener
    }

    /**
     * 播放错误监听
     */
    fun setOnErrorListener(listener: () -> Unit) {
        onErrorListener = listener
    }

    /**
     * 资源加载成功
     */
    fun setOnPreparedListener(listener: () -> Unit) {
        onPreparedListener = listener
    }

    /**
     * 播放进度实时更新
     */
    fun setPositionListener(listener: (Long) -> Unit) {
        positionListener = listener
    }

    /**
     * 停止播放：暂停并隐藏视图
     */
    fun stop() {
        trackEvent("/yl-player/video/stop", isImportant = true)
        // Pauses, so the position is kept; the next play() seeks back to 0 because the position is
        // nonzero.
        player.pause()
        videoView.visibility = View.GONE
        playJob?.cancel()
    }
}
