/*
 * Maps the web's registration of wanted type codes, widget keys and keynote page onto
 * WRegisterLiveProto and back. Decoding goes parseFrom then fromProto, which changes and returns
 * this instance. Encoding goes toProto then serializeTo. Each key converts through WidgetKey's own
 * fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * For room web
 * 表明当前web需要接收的类型或消息的key, 不在其中的定向消息, 将不下发到当前web中
 * 客户端发送
 * typeCode = 507
 */
class WebRegisterLiveProto(
    /**
     * RawRoomMessage的typecode
     */
    var typecodes: List<Int>? = null,
    /**
     * 具体的消息or定向消息
     */
    var keys: List<WidgetKey>? = null,
    /**
     * 关键帧对应的PageId
     */
    var keynotePageId: Int? = null
) : IProtoData {

    override val typeCode: Int = 507

    fun fromProto(proto: WebRoomProto.WRegisterLiveProto): WebRegisterLiveProto {

        // A repeated field has no presence flag, so an empty list in the message leaves typecodes
        // null rather than empty. toList copies the elements out of the message's list.
        if (proto.typecodesCount > 0) {
            typecodes = proto.typecodesList.toList()
        }
        if (proto.keysCount > 0) {
            keys = proto.keysList.map {
                WidgetKey().fromProto(it)
            }
        }
        if (proto.hasKeynotePageId()) {
            keynotePageId = proto.keynotePageId
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.WRegisterLiveProto.parseFrom(input)
        return fromProto(proto)
    }

    fun toProto(): WebRoomProto.WRegisterLiveProto {
	    val builder = WebRoomProto.WRegisterLiveProto.newBuilder()

        // A null list and an empty list both add nothing, so an empty list comes back as null
        // after a round trip.
        typecodes?.apply {
            builder.addAllTypecodes(this)
        }

        keys?.apply {
            builder.addAllKeys(this.map { it.toProto() })
        }

        keynotePageId?.also { builder.keynotePageId = it }

        return builder.build()
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
