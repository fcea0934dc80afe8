/*
 * Pairs a table name with a list of keys and converts both to and from the protobuf message
 * WDeleteValuesFromTable for IProtoData streaming under typeCode 105.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto.WDeleteValuesFromTable
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebDeleteValuesFromTable(
    var tableName: String? = null,
    var keys: List<String>? = null
) : IProtoData {
    override val typeCode = 105
    fun fromProto(proto: WDeleteValuesFromTable): WebDeleteValuesFromTable {
        if (proto.hasTableName()) {
            tableName = proto.tableName
        }
        // An empty repeated field is skipped, so keys stays null on a fresh object. toList copies
        // the message's read-only list into a plain Kotlin list.
        if (proto.keysCount > 0) {
            keys = proto.keysList.toList()
        }
        return this
    }

    override fun parseFrom(inputStream: InputStream): IProtoData {
        return fromProto(WDeleteValuesFromTable.parseFrom(inputStream))
    }

    override fun serializeTo(outputStream: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(outputStream)
        return proto.serializedSize
    }

    fun toProto(): WDeleteValuesFromTable {
        val builder = WDeleteValuesFromTable.newBuilder()
        if (tableName != null) {
            builder.tableName = tableName
        }
        // An empty list adds no entries, so keys = emptyList() comes back as null after a round
        // trip.
        if (keys != null) {
            builder.addAllKeys(keys)
        }
        return builder.build()
    }
}
