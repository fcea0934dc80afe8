/*
 * Carries a table name and a list of key-value entries and converts them to and from the
 * WPutValuesToTable protobuf message under type code 103. parseFrom fills this object from a
 * stream through fromProto. serializeTo writes the message built by toProto and returns its size
 * in bytes.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto.WPutValuesToTable
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebPutValuesToTable(
    // 所存储到的表名
    var tableName: String? = null,
    // 具体存储的键值对
    var values: List<KeyValueProto>? = null
) : IProtoData {

    override val typeCode: Int = 103

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val data = WPutValuesToTable.parseFrom(input)
        return fromProto(data)
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun fromProto(proto: WPutValuesToTable): WebPutValuesToTable {
        if (proto.hasTableName()) {
            this.tableName = proto.tableName
        }
        // Each entry becomes a new KeyValueProto filled by its own fromProto. Zero entries leave
        // values as it was, so an empty list written by toProto comes back as null on a fresh
        // object.
        if (proto.valuesCount > 0) {
            this.values = proto.valuesList.map {
                KeyValueProto().fromProto(it)
            }
        }
        return this
    }

    fun toProto(): WPutValuesToTable {
        val builder = WPutValuesToTable.newBuilder()
        tableName?.let { builder.setTableName(it) }
        values?.let { data ->
            builder.addAllValues(data.map { it.toProto() })
        }
        return builder.build()
    }

}
