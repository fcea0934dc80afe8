/*
 * Connects web media commands to a native player in two ways: through an UploadState flow and
 * through stored callbacks. createMediaListener returns a HorizonMediaCallback. Its load, play,
 * stop and destroy handlers emit UploadState values on actions. Its load, listen-end, listen-error
 * and time-update handlers store lambdas in four callback fields, and those lambdas forward to the
 * page's reply objects. The getters expose those fields so the player side can invoke them.
 * Destroy emits Idle and clears all four fields.
 */
package com.vallenix.horizon.live.classroom.viewmodel.manager

import app.log2.AppLog
import com.vallenix.horizon.live.classroom.module.ClassroomRoomCallbacks
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import proto.horizon.bridge.common.HorizonMediaDestroyMessage
import proto.horizon.bridge.common.HorizonMediaListenEndMessage
import proto.horizon.bridge.common.HorizonMediaListenErrorMessage
import proto.horizon.bridge.common.HorizonMediaListenTimeUpdateMessage
import proto.horizon.bridge.common.HorizonMediaLoadMessage
import proto.horizon.bridge.common.HorizonMediaPlayMessage
import proto.horizon.bridge.common.HorizonMediaStopMessage

import java.util.UUID

class VideoPlayerManager(private val classroomService: ClassroomRoomCallbacks) {

    companion object

    /**
     * Created once per manager, so every load success and load error reports the same id.
     */
    private val mediaId : String = UUID.randomUUID().toString()

    /**
     * With no replay and no buffer, an emit made while no collector is active is dropped, and an
     * emit waits for active collectors to take it.
     */
    private val mutableActions = MutableSharedFlow<UploadState>()

    val actions: SharedFlow<UploadState> = mutableActions
    fun createMediaListener() : HorizonMediaCallback {
        return object : HorizonMediaCallback {

            override fun onMediaDestroy(message: HorizonMediaDestroyMessage) {
                // Idle is sent before the callbacks are cleared; after clearing, a pending
                // prepared, end, error or time callback can no longer fire.
                sendAction(UploadState.Idle())
                setPreparedCallback(null)
                setEndCallback(null)
                setErrorCallback(null)
                setTimeUpdateCallback(null)
            }

            override fun onMediaListenEnd(
                message: HorizonMediaListenEndMessage,
                callback: CompletionCallback
            ) {
                // This writes the same field as setEndCallback, so each new listen-end message
                // replaces the previous end callback.
                setListenEndCallback {
                    callback.onComplete()
                }
            }

            override fun onMediaPlay(message: HorizonMediaPlayMessage) {
                // Succeeded carries the message's startTime.
                sendAction(UploadState.Succeeded(message.startTime))
            }

            override fun onMediaLoad(message: HorizonMediaLoadMessage, callback: MediaLoadCallback) {
                AppLog.info("VideoPlayer", "onVideoLoad")
                sendAction(UploadState.Uploading(message.messageId, message.src))
                // The prepared callback nulls itself after reporting success, so it fires at most
                // once per load.
                setPreparedCallback {
                    AppLog.info("VideoPlayer", "onVideoPrepared")
                    callback.onLoadSuccess(mediaId)
                    setPreparedCallback(null)
                }
                // The error callback also nulls itself after reporting, so a load error is
                // reported once.
                setErrorCallback {
                    callback.onLoadError(mediaId)
                    setErrorCallback(null)
                }
            }

            override fun onMediaListenTimeUpdate(
                message: HorizonMediaListenTimeUpdateMessage,
                callback: TimeUpdateCallback
            ) {
                // The Int argument is ignored; only the Long time is passed on to the page.
                setTimeUpdateCallback { _, time ->
                    callback.onTimeUpdate(time)
                }
            }

            override fun onMediaListenError(
                message: HorizonMediaListenErrorMessage,
                callback: CompletionCallback
            ) {
                // Shares errorCallback with the load-error handler, so whichever of the two was
                // set last is the one that runs.
                setListenErrorCallback {
                    callback.onComplete()
                }
            }

            override fun onMediaStop(message: HorizonMediaStopMessage) {
                // A stop is reported as Failed with no arguments.
                sendAction(UploadState.Failed())
            }

        }
    }

    /**
     * Each action is emitted in its own coroutine in classroomService.scope, so callers never
     * suspend.
     */
    private fun sendAction(action: UploadState) {
        classroomService.scope.launch {
            mutableActions.emit(action)
        }
    }

    private var endCallback: (() -> Unit)? = null

    fun setEndCallback(callback: (() -> Unit)?) {
        endCallback = callback
    }

    /**
     * Writes the same field as setEndCallback, but accepts only a non-null lambda.
     */
    fun setListenEndCallback(listener: () -> Unit) {
        endCallback = listener
    }

    private var errorCallback: (() -> Unit)? = null

    fun setErrorCallback(callback: (() -> Unit)?) {
        errorCallback = callback
    }

    fun setListenErrorCallback(listener: () -> Unit) {
        errorCallback = listener
    }

    private var preparedCallback: (() -> Unit)? = null

    fun setPreparedCallback(callback: (() -> Unit)?) {
        preparedCallback = callback
    }

    /**
     * The player calls this with an Int and a Long; only the Long reaches the page, as traced in
     * onMediaListenTimeUpdate.
     */
    private var timeUpdateCallback: ((Int, Long) -> Unit)? = null

    fun setTimeUpdateCallback(callback: ((Int, Long) -> Unit)?) {
        timeUpdateCallback = callback
    }

    /**
     * These getters return whatever lambda is stored at the moment, or null once destroy or a
     * self-clearing callback has run.
     */
    fun getPreparedCallback(): (() -> Unit)? = preparedCallback

    fun getEndCallback(): (() -> Unit)? = endCallback

    fun getErrorCallback(): (() -> Unit)? = errorCallback

    fun getTimeUpdateCallback(): ((Int, Long) -> Unit)? = timeUpdateCallback

}
