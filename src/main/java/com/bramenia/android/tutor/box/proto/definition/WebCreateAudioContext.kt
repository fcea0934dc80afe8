/*
 * Converts the audio-context creation message to and from nullable Kotlin properties: a URL, the
 * flags loop and isSendOut, and string fields named after load, play, pause, stop, seek and other
 * playback events. parseFrom parses the stream and copies the result into this instance through
 * fromProto. serializeTo writes the message from toProto and returns its byte count. Every
 * property follows the same presence rule: null means absent on the wire, and an absent field
 * leaves the property untouched.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * 初始化音频实例	300
 */
class WebCreateAudioContext(
        var url: String? = null,
        var loop: Boolean? = null,
        var onLoad: String? = null,
        var onLoadError: String? = null,
        var onPlay: String? = null,
        var onPlayError: String? = null,
        var onPause: String? = null,
        var onStop: String? = null,
        var onEnd: String? = null,
        var onDestroy: String? = null,
        var onVolumeChange: String? = null,
        var onVolumeChangeError: String? = null,
        var onSpeedChange: String? = null,
        var onSpeedChangeError: String? = null,
        var isSendOut: Boolean? = null,
        var onSeek: String? = null,
        var onSeekError: String? = null,
        var onLoadMetaData: String? = null,
        var onLoadMetaDataError: String? = null) : IProtoData {
    override val typeCode: Int = 300

    /**
     * An invalid message throws from the protobuf parser before fromProto runs, so no property
     * changes in that case.
     */
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebMediaProto.WCreateAudioContext.parseFrom(input))
    }

    /**
     * The returned count is serializedSize of the same built message that was just written, so it
     * matches the bytes sent to output.
     */
    override fun serializeTo(output: OutputStream): Int {
        with(toProto()) {
            writeTo(output)
            return serializedSize
        }
    }

    /**
     * Copies only the fields the message reports as present and returns this, so it merges into
     * the existing state instead of resetting it. For example, an instance with loop = true that
     * parses a message holding only url still has loop = true.
     */
    fun fromProto(modelProto: WebMediaProto.WCreateAudioContext): WebCreateAudioContext {
        with(modelProto) {
            if (hasUrl()) {
                url = getUrl()
            }

            if (hasLoop()) {
                loop = getLoop()
            }

            if (hasOnLoad()) {
                onLoad = getOnLoad()
            }

            if (hasOnLoadError()) {
                onLoadError = getOnLoadError()
            }

            if (hasOnPlay()) {
                onPlay = getOnPlay()
            }

            if (hasOnPlayError()) {
                onPlayError = getOnPlayError()
            }

            if (hasOnPause()) {
                onPause = getOnPause()
            }

            if (hasOnStop()) {
                onStop = getOnStop()
            }

            if (hasOnEnd()) {
                onEnd = getOnEnd()
            }

            if (hasOnDestroy()) {
                onDestroy = getOnDestroy()
            }

            if (hasOnVolumeChange()) {
                onVolumeChange = getOnVolumeChange()
            }

            if (hasOnVolumeChangeError()) {
                onVolumeChangeError = getOnVolumeChangeError()
            }

            if (hasOnSpeedChange()) {
                onSpeedChange = getOnSpeedChange()
            }

            if (hasOnSpeedChangeError()) {
                onSpeedChangeError = getOnSpeedChangeError()
            }

            // isSendOut works like loop: a false value present on the wire replaces an earlier
            // true.
            if (hasIsSendOut()) {
                isSendOut = getIsSendOut()
            }

            if (hasOnSeek()) {
                onSeek = getOnSeek()
            }

            if (hasOnSeekError()) {
                onSeekError = getOnSeekError()
            }

            if (hasOnLoadMetaData()) {
                onLoadMetaData = getOnLoadMetaData()
            }

            if (hasOnLoadMetaDataError()) {
                onLoadMetaDataError = getOnLoadMetaDataError()
            }

        }
        return this
    }

    /**
     * Builds a new immutable message on each call from the properties as they are now, so later
     * changes to this object do not affect a message already built.
     */
    fun toProto(): WebMediaProto.WCreateAudioContext {
        return with(WebMediaProto.WCreateAudioContext.newBuilder()) {

            // Each ?.let skips null properties, so only non-null values reach the builder, and for
            // loop and isSendOut null stays distinct from false.
            this@WebCreateAudioContext.url?.let {
                setUrl(it)
            }

            this@WebCreateAudioContext.loop?.let {
                setLoop(it)
            }

            this@WebCreateAudioContext.onLoad?.let {
                setOnLoad(it)
            }

            this@WebCreateAudioContext.onLoadError?.let {
                setOnLoadError(it)
            }

            this@WebCreateAudioContext.onPlay?.let {
                setOnPlay(it)
            }

            this@WebCreateAudioContext.onPlayError?.let {
                setOnPlayError(it)
            }

            this@WebCreateAudioContext.onPause?.let {
                setOnPause(it)
            }

            this@WebCreateAudioContext.onStop?.let {
                setOnStop(it)
            }

            this@WebCreateAudioContext.onEnd?.let {
                setOnEnd(it)
            }

            this@WebCreateAudioContext.onDestroy?.let {
                setOnDestroy(it)
            }

            this@WebCreateAudioContext.onVolumeChange?.let {
                setOnVolumeChange(it)
            }

            this@WebCreateAudioContext.onVolumeChangeError?.let {
                setOnVolumeChangeError(it)
            }

            this@WebCreateAudioContext.onSpeedChange?.let {
                setOnSpeedChange(it)
            }

            this@WebCreateAudioContext.onSpeedChangeError?.let {
                setOnSpeedChangeError(it)
            }

            this@WebCreateAudioContext.isSendOut?.let {
                setIsSendOut(it)
            }

            this@WebCreateAudioContext.onSeek?.let {
                setOnSeek(it)
            }

            this@WebCreateAudioContext.onSeekError?.let {
                setOnSeekError(it)
            }

            this@WebCreateAudioContext.onLoadMetaData?.let {
                setOnLoadMetaData(it)
            }

            this@WebCreateAudioContext.onLoadMetaDataError?.let {
                setOnLoadMetaDataError(it)
            }

            // The built message holds exactly the non-null properties. For example, with url and
            // onPlay set and the rest null, only hasUrl and hasOnPlay are true.
            build()
        }
    }
}
