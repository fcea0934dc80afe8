/*
 * Represents one ToolbarItemEnabled entry nested in WToggleToolbarItemsEnabled, pairing an item id
 * with an enabled flag. Both fields are nullable, so the object tells an unset value apart from
 * zero or false. Values move in through fromProto or parseFrom and out through toProto or
 * serializeTo.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class ToolbarItemEnabled(
    var id: Int? = null,
    var enabled: Boolean? = null
) : IProtoData {

    override val typeCode = 0

    fun fromProto(proto: WebRoomProto.WToggleToolbarItemsEnabled.ToolbarItemEnabled): ToolbarItemEnabled {
        proto.takeIf { it.hasId() }?.let { id = it.id }
        // Because the check is hasEnabled, an explicit false is copied, which keeps it distinct
        // from an absent flag left as null.
        proto.takeIf { it.hasEnabled() }?.let { enabled = it.enabled }
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData
            = fromProto(WebRoomProto.WToggleToolbarItemsEnabled.ToolbarItemEnabled.parseFrom(input))

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebRoomProto.WToggleToolbarItemsEnabled.ToolbarItemEnabled {
        val builder = WebRoomProto.WToggleToolbarItemsEnabled.ToolbarItemEnabled.newBuilder()
        id?.let { builder.id = it }
        // enabled = false is still written as present; only null omits the field.
        enabled?.let { builder.enabled = it }
        return builder.build()
    }
}
