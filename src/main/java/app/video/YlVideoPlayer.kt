/*
 * Adapts YLPlayer to the VideoPlayer interface. The player callbacks are registered once in init,
 * and each forwards to whatever PlayerListener is currently set, so setListener can replace or
 * clear the listener at any time without touching the player. Control calls pass straight through
 * to YLPlayer. setSource builds a cached data source with a start position, and setOptions applies
 * options and then calls prepare, which makes it the step that triggers preparation.
 */
package app.video

import android.content.Context
import android.net.Uri
import android.view.View
import app.video.player.PlayerListener
import app.video.player.VideoPlayer
import com.vallenix.engine.playerv2.YLPlayer
import com.vallenix.engine.playerv2.YLPlayerDataSource
import com.vallenix.engine.playerv2.YLPlayerInterface
import com.vallenix.engine.playerv2.YLPlayerOptions
import com.vallenix.engine.render.view.VideoView

/**
 * 播放器实现，内部封装YLPlayer，实现 [VideoPlayer] 接口
 */
class YlVideoPlayer(
    private val context: Context
) : VideoPlayer{

    private val player = YLPlayer(context)
    /**
     * This field is nullable and read with ?. in every callback, so events that arrive before
     * setListener, or after setListener(null), are dropped.
     */
    private var listener: PlayerListener? = null

    /**
     * 注册 [YLPlayerInterface] 的播放状态回调
     */
    init {
        player.setOnErrorListener { ylPlayer: YLPlayerInterface, what: Int, extra: Int ->
            dispatchError(ylPlayer, what, extra)
        }
        player.setOnPreparedListener {
            dispatchPrepared(it)
        }
        player.setOnInfoListener { ylPlayer, what, extra, info ->
            dispatchInfo(ylPlayer, what, extra, info)
        }
        player.setOnCompletedListener {
            dispatchCompleted(it)
        }
        player.setOnBufferingListener(object : YLPlayerInterface.OnBufferingListener {
            override fun OnBufferingStart(ylPlayer: YLPlayerInterface?) {
                listener?.onStarted()
            }

            override fun OnBufferingEnd(ylPlayer: YLPlayerInterface?) {
                listener?.onBufferingEnd()
            }

            override fun OnBufferingUpdated(ylPlayer: YLPlayerInterface?, percent: Int) {
                listener?.onStateChanged(percent)
            }
        })

        player.setOnFirstVideoFrameRenderedListener {
            dispatchFirstFrame(it)
        }
        player.setOnSegmentChangedListener(object : YLPlayerInterface.OnSegmentChangedListener{
            override fun OnTotalDurationChanged(ylPlayer: YLPlayerInterface?, totalTime: Long, segmentCount: Int) {
            }

            override fun OnCurrentSegmentChanged(ylPlayer: YLPlayerInterface?, segmentIndex: Int) {
                listener?.onSeekComplete(segmentIndex)
            }

            override fun OnSegmentCompleted(ylPlayer: YLPlayerInterface?, segmentCount: Int) {
                listener?.onProgressUpdate(segmentCount)
            }

        })
    }


    /**
     * 视频第一帧渲染
     */
    private fun dispatchFirstFrame(ylPlayer: YLPlayerInterface) {
        listener?.onPaused()
    }

    /**
     * 播放完成
     */
    private fun dispatchCompleted(ylPlayer: YLPlayerInterface) {
        listener?.onCompleted()
    }

    /**
     * 播放信息
     */
    private fun dispatchInfo(ylPlayer: YLPlayerInterface, what: Int, extra: Int, info: String?) {
        listener?.onInfo(what, extra, info!!)
    }

    /**
     * 播放器准备好了
     */
    private fun dispatchPrepared(ylPlayer: YLPlayerInterface) {
        listener?.onPrepared()
    }

    /**
     * 播放错误
     */
    private fun dispatchError(ylPlayer: YLPlayerInterface, what: Int, extra: Int) {
        listener?.onError(what, extra)
    }


    override fun getCurrentPosition(): Long = player.currentPosition

    override fun getDuration(): Long = player.duration

    override fun setSource(url: String, startAtPositionMS: Long) {
        player.setDataSource(createDataSource(url, startAtPositionMS), false)
    }

    /**
     * 构建数据源，CDN地址附带备用域名前缀
     */
    private fun createDataSource(path: String, startAtPositionMS: Long): YLPlayerDataSource {
        // startAtPositionMS is copied into the data source, so the start offset is fixed when
        // setSource is called rather than by a later seekTo.
        val dataSource = YLPlayerDataSource().apply {
            this.path = path
            cache = true
            ioScheme = 5
            this.startAtPositionMS = startAtPositionMS
        }

        val uri = Uri.parse(path)
        // Backup prefixes are attached only for https URLs whose host contains the checked
        // substring. For example, an http URL on that host, or a path with no host (where uri.host
        // is null), leaves pathPrefixes unset.
        if (uri.host?.contains("media.example") == true && uri.scheme == "https") {
            dataSource.pathPrefixes = arrayOf(
                "https://media.example",
                "https://media1.example",
                "https://media2.example"
            )
        }

        return dataSource
    }

    override fun setListener(listener: PlayerListener?) {
        this.listener = listener
    }

    override fun setRenderView(view: View) {
        (view as VideoView).setDisplaySource(player)
    }

    override fun setOptions(options: YLPlayerOptions?) {
        // When options is null, a default instance is built with the audio engine,
        // start-on-prepared and hardware AVC decoding switched on. Options that are passed in are
        // used as they are, with none of these defaults merged in.
        val useOptions = options ?: YLPlayerOptions().apply {
            useAudioEngine = true
            startOnPrepared = true
            hardwareDecodeAVC = true
        }
        player.setOptions(useOptions)
        // prepare runs on every setOptions call, including repeated ones, so each call asks the
        // player to prepare again.
        player.prepare()
    }

    override fun play() {
        player.play()
    }

    override fun pause() {
        player.pause()
    }

    override fun destroy() {
        player.destroy()
    }

    override fun seekTo(position: Long) {
        player.seekTo(position)
    }

    /**
     * speed is passed to setPlayRate unchanged, with no range check here.
     */
    override fun setSpeed(speed: Float) {
        player.setPlayRate(speed)
    }

}
