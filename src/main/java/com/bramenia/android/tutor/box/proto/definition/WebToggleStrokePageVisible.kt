/*
 * Shows or hides a stroke page by id, with optional top, left and scale values and a pen
 * permission flag, as message type 500. parseFrom goes through fromProto and serializeTo through
 * toProto, and each of the six fields crosses only when set; a null property leaves that field out
 * of the wire message.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * 展示或隐藏画板页和改变画框大小
 */
class WebToggleStrokePageVisible(
    var strokePageId: Int? = null,
    var visible: Boolean? = null,
    var top: Double? = null,
    var left: Double? = null,
    var scale: Double? = null,
    var canUsePen: Boolean? = null

) : IProtoData {

    override val typeCode: Int = 500

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WToggleStrokePageVisible.parseFrom(input))
    }

    /**
     * The returned count is the serialized size of the built message, which matches the bytes
     * writeTo has just written.
     */
    override fun serializeTo(output: OutputStream): Int {
        val toProto = toProto()
        toProto.writeTo(output)
        return toProto.serializedSize
    }

    fun fromProto(proto: WebRoomProto.WToggleStrokePageVisible) = apply {
        if (proto.hasStrokePageId()) {
            strokePageId = proto.strokePageId
        }
        if (proto.hasVisible()) {
            visible = proto.visible
        }
        if (proto.hasTop()) {
            top = proto.top
        }
        if (proto.hasLeft()) {
            left = proto.left
        }
        if (proto.hasScale()) {
            scale = proto.scale
        }
        if (proto.hasCanUsePen()) {
            canUsePen = proto.canUsePen
        }
    }

    fun toProto(): WebRoomProto.WToggleStrokePageVisible {
        val builder = WebRoomProto.WToggleStrokePageVisible.newBuilder()
        strokePageId?.let {
            builder.strokePageId = it
        }
        visible?.let {
            builder.visible = it
        }
        // Zero is still written, since only null skips a field: top = 0.0 sets top, while top =
        // null leaves it out.
        top?.let {
            builder.top = it
        }
        left?.let {
            builder.left = it
        }
        scale?.let {
            builder.scale = it
        }
        canUsePen?.let {
            builder.canUsePen = it
        }
        return builder.build()
    }
}
