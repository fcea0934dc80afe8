/*
 * Holds one optional table name and converts it to and from the protobuf message WCreateTable, so
 * it can be streamed as IProtoData under typeCode 101.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto.WCreateTable
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebCreateTable(
    var tableName: String? = null
) : IProtoData {
    override val typeCode = 101
    fun fromProto(proto: WCreateTable): WebCreateTable {
        if (proto.hasTableName()) {
            tableName = proto.tableName
        }
        return this
    }

    override fun parseFrom(inputStream: InputStream): IProtoData {
        return fromProto(WCreateTable.parseFrom(inputStream))
    }

    override fun serializeTo(outputStream: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(outputStream)
        // The returned count is the message's encoded size, which matches the bytes writeTo put on
        // the stream because no length prefix is written.
        return proto.serializedSize
    }

    fun toProto(): WCreateTable {
        val builder = WCreateTable.newBuilder()
        if (tableName != null) {
            builder.tableName = tableName
        }
        return builder.build()
    }
}
