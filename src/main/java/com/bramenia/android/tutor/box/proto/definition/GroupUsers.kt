/*
 * Holds a list of user ids from the common proto GroupUsers message, copying the repeated field in
 * and out.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class GroupUsers(
    var userIds: List<Int>? = null
) : IProtoData {

    override val typeCode: Int
        get() = 0

    fun fromProto(proto: WebCommonProto.GroupUsers): GroupUsers {
        // Repeated fields have no presence flag, so an empty list is treated like absence and
        // leaves userIds as it was, possibly null.
        if (proto.userIdsCount > 0) {
            userIds = proto.userIdsList.toList()
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto  = WebCommonProto.GroupUsers.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebCommonProto.GroupUsers {
        val builder = WebCommonProto.GroupUsers.newBuilder()
        userIds?.let {
            // Both a null and an empty list produce a message with no ids.
            builder.addAllUserIds(it)
        }
        return builder.build()
    }
}
