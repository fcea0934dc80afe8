/*
 * Carries the web page's ready-to-start report between its nullable Kotlin fields and the
 * generated WReady protobuf message. parseFrom decodes a stream and passes the message to
 * fromProto, which fills this same instance. serializeTo builds a new message through toProto and
 * writes it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * For room web
 * webview向native上报可以开播的状态
 * typeCode = 601
 */
class WebReady(
    /** 关键帧的PageId, 会在直播开始的时候, 将关键帧上台  */
    var keynotePageId: Int? = null,
    /** 等待多少秒接收消息  */
    var waitForEndDuration: Float? = null
) : IProtoData {

    override val typeCode: Int = 601

    /**
     * Copies only the fields the message has, so a field already set on this instance keeps its
     * old value when the message lacks it.
     */
    fun fromProto(proto: WebLifeCycleProto.WReady): WebReady {
        if (proto.hasKeynotePageId()) {
            keynotePageId = proto.keynotePageId
        }
        if (proto.hasWaitForEndDuration()) {
            waitForEndDuration = proto.waitForEndDuration
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebLifeCycleProto.WReady.parseFrom(input)
        return fromProto(proto)
    }

    fun toProto(): WebLifeCycleProto.WReady {
        val builder = WebLifeCycleProto.WReady.newBuilder()

        keynotePageId?.also { builder.keynotePageId = it }
        waitForEndDuration?.also { builder.waitForEndDuration = it }

        return builder.build()
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
