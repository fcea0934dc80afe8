/*
 * Wraps a YLPlayer behind IAudioPlayer so that one audio URL at a time can be loaded, prepared and
 * played. setUrl destroys any previous player and builds a new one. The new player's prepared,
 * completed and error callbacks update the shared isPrepared flag and forward to the registered
 * PlayerStateListener. start and restart play only once that flag is set, and report onError
 * otherwise. init must run before the one-argument setUrl, because that overload reads the
 * lateinit context.
 */
package com.vallenix.horizon.service_impl.audio_player

import android.content.Context
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.android.aries.dp.common.service.audioplayer.IAudioPlayer
import com.vallenix.engine.playerv2.YLPlayer
import com.vallenix.engine.playerv2.YLPlayerDataSource
import com.vallenix.engine.playerv2.YLPlayerOptions
import logging.appLogE

class AudioPlayerImpl : IAudioPlayer {
    private lateinit var context: Context
    private var ylPlayer: YLPlayer? = null
    private var isPrepared = false
    /**
     * Read when each callback fires, so a listener registered after setUrl still receives a later
     * onPrepared.
     */
    private var onPlayerStateListener: IAudioPlayer.PlayerStateListener? = null

    override fun init(context: Context) {
        this.context = context
    }

    override fun getCurrentPosition(): Int {
        // Falls back to 0 when no player exists, such as after release or a load error.
        return ylPlayer?.currentPosition?.toInt() ?: 0
    }

    override fun setUrl(url: String) {
        setUrl(context, url)
    }

    fun setUrl(context: Context? = null, url: String, options: YLPlayerOptions? = null) {
        if (context == null) {
            ToastUtils.showToast("页面异常，请退出重试")
            return
        }
        // Cleared first so nothing reads as playable until the new player reports prepared.
        isPrepared = false
        release()
        runCatching {
            ylPlayer = YLPlayer(context).apply {
                setOnPreparedListener {
                    isPrepared = true
                    onPlayerStateListener ?.onPrepared()
                }
                setOnCompletedListener {
                    onPlayerStateListener ?.onComplete()
                }
                setOnErrorListener { _, what, extra ->
                    isPrepared = false
                    appLogE("AudioPlayer", "what:$what, extra:$extra url:$url")
                    ToastUtils.showToast("音频加载失败")
                    // The failed player is destroyed, so play, pause and seek calls do nothing
                    // until setUrl runs again.
                    release()
                    onPlayerStateListener ?.onError()
                }
            }

            ylPlayer ?. setDataSource(YLPlayerDataSource().apply {
                path = url
            }, false)
            // A caller-supplied options object is changed in place to force useAudioEngine;
            // without one, new defaults with the same flag are applied.
            ylPlayer ?.let { ylPlayer ->
                options?.let {
                    options.useAudioEngine = true
                    ylPlayer.setOptions(options)
                } ?: ylPlayer.setOptions(YLPlayerOptions().apply { useAudioEngine = true })
            }

            ylPlayer ?. prepare()
        }.onFailure {
            appLogE("AudioPlayer", "e: $it url:$url")
            ToastUtils.showToast("音频加载失败")
            release()
            onPlayerStateListener ?.onError()
        }
    }

    override fun start() {
        if (isPrepared) {
            ylPlayer ?. play()
            onPlayerStateListener ?.onStart()
        } else {
            onPlayerStateListener ?.onError()
        }
    }

    override fun resume() {
        // Unlike start, resume and stop neither check isPrepared nor notify the listener.
        ylPlayer ?. play()
    }

    override fun stop() {
        ylPlayer ?.pause()
    }

    override fun release() {
        ylPlayer ?.destroy()
        ylPlayer = null
    }

    override fun setOnPlayerStateListener(listener: IAudioPlayer.PlayerStateListener) {
        this.onPlayerStateListener = listener
    }

    override fun restart() {
        if (isPrepared) {
            // Rewinds to 0 before playing, behind the same prepared check as start.
            ylPlayer ?. seekTo(0)
            ylPlayer ?. play()
            onPlayerStateListener ?.onStart()
        } else {
            onPlayerStateListener ?.onError()
        }
    }

    fun isPrepared(): Boolean {
        return isPrepared
    }
}
