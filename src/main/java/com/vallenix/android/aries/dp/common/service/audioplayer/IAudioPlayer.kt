/*
 * Declares a URL-based audio player with start, restart, stop, resume and release controls, an Int
 * position query, and a listener notified on prepare, start, error and completion.
 */
package com.vallenix.android.aries.dp.common.service.audioplayer

import com.vallenix.android.aries.dp.service.iinterface.IDPService

interface IAudioPlayer : IDPService {
    interface PlayerStateListener {
        fun onPrepared()
        fun onStart()
        fun onError()
        fun onComplete()
    }

    fun setUrl(url: String)
    fun start()
    fun restart()
    fun stop()
    fun release()
    fun setOnPlayerStateListener(listener: PlayerStateListener)
    fun resume()
    fun getCurrentPosition(): Int
}
