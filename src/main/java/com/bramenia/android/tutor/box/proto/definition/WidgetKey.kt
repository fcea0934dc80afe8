/*
 * Wraps the nested WidgetKey message of WRegisterLiveProto, pairing an optional orgId with an
 * optional widgetId. Each conversion handles the two fields independently, so a key can carry
 * either one, both or neither.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WidgetKey : IProtoData {
    override val typeCode = 0

    var orgId : Int? = null
    var widgetId : Int? = null

    constructor()

    override fun parseFrom(input : InputStream) : IProtoData {
        val pb = WebRoomProto.WRegisterLiveProto.WidgetKey.parseFrom(input)
        return fromProto(pb)
    }
    override fun serializeTo(output : OutputStream) : Int {

        val pb = toProto()
        pb.writeTo(output)
        return pb.serializedSize
    }

    constructor(orgId : Int?  , widgetId : Int?  ) {
        this.orgId = orgId
        this.widgetId = widgetId
    }

    fun toProto() : WebRoomProto.WRegisterLiveProto.WidgetKey {
        val builder = WebRoomProto.WRegisterLiveProto.WidgetKey.newBuilder()
        // Only null is skipped, so orgId = 0 is still written and decodes as 0, not null.
        orgId?.let {
            builder.setOrgId(it)
        }
        widgetId?.let {
            builder.setWidgetId(it)
        }
        return builder.build()
    }

    fun fromProto(proto : WebRoomProto.WRegisterLiveProto.WidgetKey)  : WidgetKey {
        // Fields absent from the message keep their earlier values, so on a fresh WidgetKey they
        // stay null.
        if(proto.hasOrgId()) {
            orgId = proto.orgId
        }
        if(proto.hasWidgetId()) {
            widgetId = proto.widgetId
        }
        return this
    }


}
