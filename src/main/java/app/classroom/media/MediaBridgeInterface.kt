/*
 * Two registration points on the classroom media bridge: one callback for audio messages and one
 * listener for video messages, both typed HorizonMediaCallback.
 */
package app.classroom.media

import com.vallenix.horizon.live.classroom.viewmodel.manager.HorizonMediaCallback

/**
 * The classroom's media bridge: the audio player takes the bridge's audio messages through
 * setMediaCallback, the video layer its video messages through registerMediaListener.
 */
interface MediaBridgeInterface {

    fun setMediaCallback(callback: HorizonMediaCallback)

    fun registerMediaListener(callback: HorizonMediaCallback)
}
