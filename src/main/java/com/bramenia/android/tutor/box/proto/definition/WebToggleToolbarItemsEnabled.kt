/*
 * Carries which toolbar items are enabled, both as a plain id list and as a list of
 * ToolbarItemEnabled entries, plus a force flag, as message type 508.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * 设置工具栏项是否可以使用
 */
class WebToggleToolbarItemsEnabled(
    var enabledIds: List<Int>? = null,
    var force: Boolean? = null,
    var enabledArray: List<ToolbarItemEnabled>? = null

) : IProtoData {

    override val typeCode: Int = 508

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WToggleToolbarItemsEnabled.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val toProto = toProto()
        toProto.writeTo(output)
        return toProto.serializedSize
    }

    fun fromProto(proto: WebRoomProto.WToggleToolbarItemsEnabled) = apply {
        // Repeated fields have no presence check, so an empty list on the wire leaves enabledIds
        // null rather than empty.
        if (proto.enabledIdsCount > 0) {
            enabledIds = proto.enabledIdsList.toList()
        }
        if (proto.hasForce()) {
            force = proto.force
        }
        if (proto.enabledArrayCount > 0) {
            // Each entry is converted by a new ToolbarItemEnabled, keeping the proto's order.
            enabledArray = proto.enabledArrayList.map { ToolbarItemEnabled().fromProto(it) }
        }
    }

    fun toProto(): WebRoomProto.WToggleToolbarItemsEnabled {
        val builder = WebRoomProto.WToggleToolbarItemsEnabled.newBuilder()
        // An empty but non-null list adds nothing, so it serializes the same as null.
        enabledIds?.let { builder.addAllEnabledIds(it) }
        force?.let {
            builder.force = it
        }
        enabledArray?.let {
            builder.addAllEnabledArray(it.map { item -> item.toProto() })
        }
        return builder.build()
    }
}
