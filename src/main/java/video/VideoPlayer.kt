/*
 * Wraps the engine's player so that play() can be called before the source is ready: the request
 * is held until onPrepared. State changes are reported only when the state differs, playing time
 * is pushed on progress, pause, seek and completion, and every engine callback is passed to the
 * listener from setListener.
 */
package video

import android.content.Context
import android.view.View
import app.video.player.PlayerListener
import com.vallenix.engine.playerv2.YLPlayerOptions
import com.vallenix.horizon.live.classroom.layer.video.player.state.AriesVideoState
import factory.ComponentFactory

/**
 * The classroom lesson video's player: the player and render view that [ComponentFactory] builds.
 * It turns the engine callbacks into [AriesVideoState] changes and playing/total times for
 * SLVideoPlayerBizManager, and hands every callback on to the listener set here.
 */
class VideoPlayer(context: Context) {

    /**
     * Player and view are built once per VideoPlayer; the view is set as the render target in
     * init, before any source.
     */
    private val player = ComponentFactory.createAdapter(context)
    private val viewProvider = ComponentFactory.createView(context)
    private var listener: PlayerListener? = null
    private var options: YLPlayerOptions? = null
    private var url = ""
    private var state = AriesVideoState.IDLE
    /**
     * prepared is false from each play(url) until onPrepared; playWhenPrepared holds a play() made
     * in that gap.
     */
    private var prepared = false
    private var playWhenPrepared = false

    var onVideoStateChange: ((AriesVideoState) -> Unit)? = null
    var onPlayingTimeChange: ((Long) -> Unit)? = null
    var onTotalTimeChange: ((Long) -> Unit)? = null

    val view: View
        get() = viewProvider.view

    init {
        player.setRenderView(viewProvider.view)
        player.setListener(object : PlayerListener {
            override fun onPrepared() {
                // prepared is set before the state change so an onVideoStateChange handler that
                // calls play() plays at once instead of waiting.
                prepared = true
                setState(AriesVideoState.PREPARED)
                onTotalTimeChange?.invoke(player.duration)
                listener?.onPrepared()
                if (playWhenPrepared) {
                    // Cleared before play() so a later onPrepared does not start playback again.
                    playWhenPrepared = false
                    play()
                }
            }

            override fun onSeekComplete(position: Int) {
                listener?.onSeekComplete(position)
            }

            override fun onBufferingEnd() {
                listener?.onBufferingEnd()
            }

            override fun onInfo(what: Int, extra: Int, why: String) {
                listener?.onInfo(what, extra, why)
            }

            override fun onError(error: Int, position: Int) {
                setState(AriesVideoState.ERROR)
                listener?.onError(error, position)
            }

            override fun onCompleted() {
                updatePlayingTime()
                setState(AriesVideoState.COMPLETED)
                listener?.onCompleted()
            }

            override fun onStarted() {
                listener?.onStarted()
            }

            override fun onPaused() {
                listener?.onPaused()
            }

            override fun onProgressUpdate(positionS: Int) {
                updatePlayingTime()
                listener?.onProgressUpdate(positionS)
            }

            override fun onStateChanged(loadingState: Int) {
                listener?.onStateChanged(loadingState)
            }
        })
    }

    private fun setState(newState: AriesVideoState) {
        // Repeated states are dropped: pausing twice reports PAUSED once.
        if (state != newState) {
            state = newState
            onVideoStateChange?.invoke(newState)
        }
    }

    private fun updatePlayingTime() {
        onPlayingTimeChange?.invoke(player.currentPosition)
    }

    fun setListener(listener: PlayerListener?) {
        this.listener = listener
    }

    fun applyOptions(options: YLPlayerOptions) {
        this.options = options
    }

    fun prepare() {
        // Only sets INIT; the engine is not touched.
        setState(AriesVideoState.INIT)
    }

    /**
     * Opens the URL with the options applied last; playback starts on play().
     */
    fun play(url: String) {
        this.url = url
        prepared = false
        // Options from applyOptions are set after the source, so changing them takes effect at the
        // next play(url).
        player.setSource(url, 0)
        player.setOptions(options)
    }

    /**
     * Before the source is prepared the request is kept and playback starts once it is.
     */
    fun play() {
        // While not prepared the call only records the request; no STARTED state is reported until
        // onPrepared plays.
        if (!prepared) {
            playWhenPrepared = true
            return
        }
        player.play()
        setState(AriesVideoState.STARTED)
    }

    /**
     * Opens the current URL again from the start and plays it.
     */
    fun replay() {
        // Does nothing before the first play(url).
        if (url.isEmpty()) return
        play(url)
        play()
    }

    fun pause() {
        // Clears a pending play so a source still preparing stays paused.
        playWhenPrepared = false
        player.pause()
        updatePlayingTime()
        setState(AriesVideoState.PAUSED)
    }

    fun setPlayingSpeed(speed: Float) {
        player.setSpeed(speed)
    }

    fun seekTo(time: Long, autoPlay: Boolean) {
        setState(AriesVideoState.SEEKING)
        player.seekTo(time)
        updatePlayingTime()
        // With autoPlay on an unprepared source the state stays SEEKING until onPrepared.
        if (autoPlay) play() else setState(AriesVideoState.PAUSED)
    }

    fun seekToByPercent(percent: Float) {
        // percent is a fraction of duration: 0.25 of 60000 seeks to 15000, and playback resumes.
        seekTo((player.duration * percent).toLong(), true)
    }

    fun release() {
        // Flags are cleared so a play() after release only records a request until the next
        // onPrepared.
        prepared = false
        playWhenPrepared = false
        player.destroy()
        setState(AriesVideoState.DESTROY)
    }
}
