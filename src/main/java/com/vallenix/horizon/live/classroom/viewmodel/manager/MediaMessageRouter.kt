/*
 * Routes media commands coming from web pages to a native audio handler or a native video handler.
 * The init block subscribes to ClassroomStateEvent, and dispatchEvent unpacks seven media event
 * types into a message, a JS bridge bean and a JsEvaluator. Each handler sends the message to
 * audioListener when its type is AUDIO, and to videoListener for any other type. Load, listen-end,
 * listen-error and time-update also wrap the bean and evaluator in a reply object that the
 * listener can use to answer the page. Both listeners are nullable and are set from outside, so an
 * event arriving while its listener is null is dropped.
 */
package com.vallenix.horizon.live.classroom.viewmodel.manager

import app.webconsole.JsEvaluator
import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean
import com.vallenix.horizon.live.classroom.module.ClassroomRoomCallbacks
import com.vallenix.horizon.live.classroom.module.ClassroomStateEvent
import com.vallenix.horizon.live.classroom.module.MediaDestroyEvent
import com.vallenix.horizon.live.classroom.module.MediaListenEndEvent
import com.vallenix.horizon.live.classroom.module.MediaListenErrorEvent
import com.vallenix.horizon.live.classroom.module.MediaListenTimeUpdateEvent
import com.vallenix.horizon.live.classroom.module.MediaLoadEvent
import com.vallenix.horizon.live.classroom.module.MediaPlayEvent
import com.vallenix.horizon.live.classroom.module.MediaStopEvent

import proto.horizon.bridge.common.HorizonMediaDestroyMessage
import proto.horizon.bridge.common.HorizonMediaListenEndMessage
import proto.horizon.bridge.common.HorizonMediaListenErrorMessage
import proto.horizon.bridge.common.HorizonMediaListenTimeUpdateMessage
import proto.horizon.bridge.common.HorizonMediaLoadMessage
import proto.horizon.bridge.common.HorizonMediaPlayMessage
import proto.horizon.bridge.common.HorizonMediaStopMessage
import proto.horizon.bridge.common.HorizonMediaType

class MediaMessageRouter(
    private val classroomService: ClassroomRoomCallbacks,
) {

    init {
        // Registration happens in the constructor, so events can arrive before either listener has
        // been set; those events are lost.
        classroomService.registerStateListener(ClassroomStateEvent::class) {
            dispatchEvent(it)
        }
    }

    private fun dispatchEvent(event: ClassroomStateEvent) {
        // This when is a statement, so any other ClassroomStateEvent subtype matches no branch and
        // is ignored.
        when (event) {
            is MediaLoadEvent -> {
                onLoad(event.mediaMessage, event.message, event.webApp)
            }

            is MediaPlayEvent -> {
                onPlay(event.mediaMessage, event.message, event.webApp)
            }

            is MediaStopEvent -> {
                onStop(event.mediaMessage, event.message, event.webApp)
            }

            is MediaDestroyEvent -> {
                onDestroy(event.mediaMessage, event.message, event.webApp)
            }

            is MediaListenEndEvent -> {
                onListenEnd(event.mediaMessage, event.message, event.webApp)
            }

            is MediaListenErrorEvent -> {
                onListenError(event.mediaMessage, event.message, event.webApp)
            }

            is MediaListenTimeUpdateEvent -> {
                onListenTimeUpdate(event.mediaMessage, event.message, event.webApp)
            }
        }
    }

    /**
     * Every call builds a fresh PageEventJsEvents, so the listener always replies through the bean
     * and evaluator of this event.
     */
    private fun onListenEnd(
        message: HorizonMediaListenEndMessage,
        bean: HorizonJsBridgeBean,
        jsEvaluator: JsEvaluator
    ) {
        // Every type other than AUDIO goes to the video listener; no type is rejected.
        if (message.type == HorizonMediaType.AUDIO) {
            audioListener?.onMediaListenEnd(
                message, PageEventJsEvents(
                    bean,
                    jsEvaluator
                )
            )
        } else {
            videoListener?.onMediaListenEnd(
                message, PageEventJsEvents(
                    bean,
                    jsEvaluator
                )
            )
        }
    }

    /**
     * Follows the same audio/video split as listen-end. The reply object is again built per event
     * from this event's bean and evaluator.
     */
    private fun onListenError(
        message: HorizonMediaListenErrorMessage,
        bean: HorizonJsBridgeBean,
        jsEvaluator: JsEvaluator
    ) {
        if (message.type == HorizonMediaType.AUDIO) {
            audioListener?.onMediaListenError(
                message, PageEventJsEvents(
                    bean,
                    jsEvaluator
                )
            )
        } else {
            videoListener?.onMediaListenError(
                message, PageEventJsEvents(
                    bean,
                    jsEvaluator
                )
            )
        }
    }

    /**
     * Only the message is forwarded here, so the listener gets no reply object for a destroy.
     */
    private fun onDestroy(
        message: HorizonMediaDestroyMessage,
        bean: HorizonJsBridgeBean,
        jsEvaluator: JsEvaluator
    ) {
        if (message.type == HorizonMediaType.AUDIO) {
            audioListener?.onMediaDestroy(message)
        } else {
            videoListener?.onMediaDestroy(message)
        }
    }

    /**
     * Load is the only path that uses MediaUploadJsEvents, which the listener gets as its load
     * success or error callback.
     */
    private fun onLoad(
        message: HorizonMediaLoadMessage,
        bean: HorizonJsBridgeBean,
        jsEvaluator: JsEvaluator
    ) {
        if (message.type == HorizonMediaType.AUDIO) {
            audioListener?.onMediaLoad(message, MediaUploadJsEvents(bean, jsEvaluator))
        } else {
            videoListener?.onMediaLoad(message, MediaUploadJsEvents(bean, jsEvaluator))
        }
    }

    /**
     * Play forwards only the message; it carries no reply object.
     */
    private fun onPlay(
        message: HorizonMediaPlayMessage,
        bean: HorizonJsBridgeBean,
        jsEvaluator: JsEvaluator
    ) {
        if (message.type == HorizonMediaType.AUDIO) {
            audioListener?.onMediaPlay(message)
        } else {
            videoListener?.onMediaPlay(message)
        }
    }

    /**
     * Stop forwards only the message; it carries no reply object.
     */
    private fun onStop(
        message: HorizonMediaStopMessage,
        bean: HorizonJsBridgeBean,
        jsEvaluator: JsEvaluator
    ) {
        if (message.type == HorizonMediaType.AUDIO) {
            audioListener?.onMediaStop(message)
        } else {
            videoListener?.onMediaStop(message)
        }
    }

    /**
     * Time updates get a PlaybackTimeJsEvents reply object, built fresh from this event's bean and
     * evaluator.
     */
    private fun onListenTimeUpdate(
        message: HorizonMediaListenTimeUpdateMessage,
        bean: HorizonJsBridgeBean,
        jsEvaluator: JsEvaluator
    ) {
        if (message.type == HorizonMediaType.AUDIO) {
            audioListener?.onMediaListenTimeUpdate(message, PlaybackTimeJsEvents(
                bean,
                jsEvaluator
            ))
        } else {
            videoListener?.onMediaListenTimeUpdate(message, PlaybackTimeJsEvents(
                bean,
                jsEvaluator
            ))
        }
    }

    /**
     * Stays null until setAudioListener is called; passing null stops audio routing.
     */
    private var audioListener: HorizonMediaCallback? = null

    fun setAudioListener(listener: HorizonMediaCallback?) {
        this.audioListener = listener
    }

    /**
     * Stays null until setVideoListener is called; passing null stops routing for every non-AUDIO
     * type.
     */
    private var videoListener: HorizonMediaCallback? = null

    fun setVideoListener(listener: HorizonMediaCallback?) {
        this.videoListener = listener
    }

}
