/*
 * Declares the live-play engine callbacks as one interface, each carrying the CommandMethod
 * annotation. They cover the command link, the media link and the radio channel (connecting,
 * connected, reconnecting or disconnected), plus room entry, received video frames, shared
 * audio/video connection states, a server timestamp offset, and raw byte payloads.
 */
package com.bramenia.android.module.hollywood_actor.processor.command

/**
 * 直播播放引擎回调的 snapshot 接口，每个方法都显式标注 [CommandMethod]。
 */
interface LivePlayEngineCallbackSnapshot {

    @CommandMethod
    fun onCommandConnecting()

    @CommandMethod
    fun onCommandConnected()

    @CommandMethod
    fun onCommandDisconnected(code: Int, subcode: Int, reason: String)

    @CommandMethod
    fun onCommandReconnecting(reason: String)

    @CommandMethod
    fun onMediaConnecting()

    @CommandMethod
    fun onMediaConnected()

    @CommandMethod
    fun onMediaReconnecting()

    @CommandMethod
    fun onMediaDisconnected(activeDisconnected: Boolean, code: Int, subcode: Int)

    @CommandMethod
    fun onEnterRoom(success: Boolean)

    @CommandMethod
    fun onVideoFrameReceived(senderUserId: Int, type: Int)

    @CommandMethod
    fun onVideoSharedConnectionStateChanged(state: Int)

    @CommandMethod
    fun onAudioSharedConnectionStateChanged(state: Int)

    @CommandMethod
    fun onServerTimestampOffset(ts: Long)

    /**
     * The payload is a raw ByteArray, and the interface puts no length or format rule on it;
     * onRadioMessage below is the same.
     */
    @CommandMethod
    fun onUserData(data: ByteArray)

    @CommandMethod
    fun onRadioMessage(message: ByteArray)

    @CommandMethod
    fun onRadioChannelConnected()

    @CommandMethod
    fun onRadioChannelConnecting()
}
