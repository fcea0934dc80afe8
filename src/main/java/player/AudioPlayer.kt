/*
 * Wraps one engine player at a time, created anew by each setDataSource, and keeps its own state
 * Int, which engine callbacks, play, stop, fail and release move between PlayerStates values.
 * Callbacks read the listener fields only when they fire, which is why listeners may be set late.
 * A main-thread Handler carries the repeating progress task and the posted prepare failure;
 * progress reports stop on completion, error, stop and release.
 */
package player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.vallenix.engine.playerv2.YLPlayer
import com.vallenix.engine.playerv2.YLPlayerDataSource
import com.vallenix.engine.playerv2.YLPlayerInterface
import com.vallenix.engine.playerv2.YLPlayerOptions

/**
 * Plays one audio URL on the engine's player (YLPlayer, audio engine output). setDataSource starts
 * preparing at once; the listeners may be set before or after it. While playing, the progress
 * listener gets the position every progress interval.
 */
class AudioPlayer {

    interface BufferingListener {
        fun onBufferingUpdate(percent: Int)
        fun onBufferingStart()
        fun onBufferingEnd()
    }

    /**
     * Held as the application context, so the player never keeps an activity alive.
     */
    private var context: Context? = null
    private var player: YLPlayer? = null
    private var url: String? = null
    private var extras: Map<String, String> = emptyMap()
    private var state = PlayerStates.IDLE
    /**
     * Default of one second between progress reports.
     */
    private var progressInterval = 1000L
    private val handler = Handler(Looper.getMainLooper())

    private var onPreparedListener: (() -> Unit)? = null
    private var onErrorListener: (() -> Unit)? = null
    private var onCompletedListener: (() -> Unit)? = null
    private var onProgressListener: ((Long) -> Unit)? = null
    private var bufferingListener: BufferingListener? = null

    /**
     * Reposts itself while playing, and stops at the first run after the state leaves PLAYING,
     * even if nothing removed it.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            if (state != PlayerStates.PLAYING) return
            onProgressListener?.invoke(getCurrentPosition())
            handler.postDelayed(this, progressInterval)
        }
    }

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Values that identify this player in its error log.
     */
    fun setExtras(extras: Map<String, String>) {
        this.extras = extras
    }

    fun getUrl(): String? = url

    fun getState(): Int = state

    /**
     * 0 while there is no player, e.g. before setDataSource or after release.
     */
    fun getCurrentPosition(): Long = player?.currentPosition ?: 0L

    fun setDataSource(url: String) {
        val context = checkNotNull(context) { "init must be called before setDataSource" }
        this.url = url
        // Any previous player is destroyed, so only one exists at a time.
        player?.destroy()
        val created = YLPlayer(context)
        player = created
        // These lambdas read the listener fields when they fire, so a listener set after
        // setDataSource is still called.
        created.setOnPreparedListener {
            state = PlayerStates.PREPARED
            onPreparedListener?.invoke()
        }
        created.setOnCompletedListener {
            state = PlayerStates.COMPLETED
            handler.removeCallbacks(progressTask)
            onCompletedListener?.invoke()
        }
        // what and extra are engine codes that are only logged.
        created.setOnErrorListener { _, what, extra -> fail("what: $what, extra: $extra") }
        created.setOnBufferingListener(object : YLPlayerInterface.OnBufferingListener {
            override fun OnBufferingStart(player: YLPlayerInterface) {
                bufferingListener?.onBufferingStart()
            }

            override fun OnBufferingEnd(player: YLPlayerInterface) {
                bufferingListener?.onBufferingEnd()
            }

            override fun OnBufferingUpdated(player: YLPlayerInterface, percent: Int) {
                bufferingListener?.onBufferingUpdate(percent)
            }
        })
        created.setDataSource(YLPlayerDataSource().apply { path = url }, false)
        created.setOptions(YLPlayerOptions().apply { useAudioEngine = true })
        // Set before prepare, so a prepared callback arriving during prepare is not overwritten
        // back to PREPARING.
        state = PlayerStates.PREPARING
        if (!created.prepare()) {
            // Reported after the caller has had the chance to set its error listener.
            handler.post { fail("prepare failed") }
        }
    }

    private fun fail(reason: String) {
        // Ignored after release, e.g. a prepare failure posted just before release.
        if (state == PlayerStates.RELEASED) return
        state = PlayerStates.ERROR
        handler.removeCallbacks(progressTask)
        Log.e("AudioPlayer", "$reason, url: $url, extras: $extras")
        onErrorListener?.invoke()
    }

    fun setOnPreparedListener(listener: () -> Unit) {
        onPreparedListener = listener
    }

    fun setOnErrorListener(listener: () -> Unit) {
        onErrorListener = listener
    }

    fun setOnCompletedListener(listener: () -> Unit) {
        onCompletedListener = listener
    }

    fun getOnCompletedListener(): (() -> Unit)? = onCompletedListener

    fun setOnProgressListener(listener: (Long) -> Unit) {
        onProgressListener = listener
    }

    fun getOnProgressListener(): ((Long) -> Unit)? = onProgressListener

    fun setBufferingListener(listener: BufferingListener) {
        bufferingListener = listener
    }

    /**
     * Milliseconds between two progress reports.
     */
    fun setProgressInterval(interval: Long) {
        progressInterval = interval
    }

    /**
     * Starts or resumes playback; a completed or stopped player starts again from the beginning.
     */
    fun play() {
        val current = player ?: return
        // From COMPLETED or STOPPED, playback restarts at 0; from PREPARED, it starts wherever the
        // engine stands.
        if (state == PlayerStates.COMPLETED || state == PlayerStates.STOPPED) {
            current.seekTo(0)
        }
        // A failed engine play leaves the state and progress unchanged.
        if (current.play()) {
            state = PlayerStates.PLAYING
            // Removing first keeps a single progress chain, so repeated play calls do not double
            // the reports.
            handler.removeCallbacks(progressTask)
            handler.postDelayed(progressTask, progressInterval)
        }
    }

    fun stop() {
        val current = player ?: return
        current.pause()
        current.seekTo(0)
        handler.removeCallbacks(progressTask)
        // Other states stay as they were, e.g. COMPLETED or ERROR, even though the engine was
        // paused and rewound.
        if (state == PlayerStates.PLAYING || state == PlayerStates.PREPARED) {
            state = PlayerStates.STOPPED
        }
    }

    fun release() {
        handler.removeCallbacks(progressTask)
        player?.destroy()
        player = null
        // After release, setDataSource can still make a new player, since it only needs the
        // context.
        state = PlayerStates.RELEASED
    }
}
