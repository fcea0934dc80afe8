/*
 * Models a WGetValuesFromTable request: an optional table name plus a list of keys. Both fields
 * follow the same rules: fromProto copies a field only when the message carries it, and toProto
 * writes a field only when it is non-null. The two fields are handled independently. parseFrom
 * feeds fromProto, serializeTo uses toProto, and serializeTo returns the byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetValuesFromTable(tableName: String? = null, keys: List<String>? = null) : IProtoData {
    override val typeCode: Int
    private var tableName: String? = tableName
    private var keys: List<String>? = keys

    init {
        // Fixed request code 104.
        this.typeCode = 104
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(inputStream: InputStream): IProtoData {
        val proto = WebStoreProto.WGetValuesFromTable.parseFrom(inputStream)
        return fromProto(proto)
    }

    override fun serializeTo(outputStream: OutputStream): Int {
        val  proto = toProto()
        proto.writeTo(outputStream)
        return proto.serializedSize
    }

    fun fromProto(proto: WebStoreProto.WGetValuesFromTable): WebGetValuesFromTable{
        // The table name and the keys are read separately, so a message with only keys updates
        // keys and leaves tableName as it was.
        if (proto.hasTableName()) {
            this.tableName = proto.tableName
        }
        if (proto.keysCount > 0) {
            // Copies the repeated field into a new list.
            this.keys = proto.keysList.toMutableList()
        }
        return this
    }

    fun toProto(): WebStoreProto.WGetValuesFromTable {
        val builder = WebStoreProto.WGetValuesFromTable.newBuilder()
        // For example, a null tableName with keys ["a","b"] encodes as a message that holds only
        // the two keys.
        tableName?.let {
            builder.setTableName(it)
        }
        keys?.let {
            builder.addAllKeys(it)
        }
        return builder.build()
    }

    fun setTableName(tableName: String?) {
        this.tableName = tableName
    }

    fun getTableName(): String? {
        return tableName
    }

    fun setKeys(keys: List<String>?) {
        this.keys = keys
    }

    fun getKeys(): List<String>? {
        return keys
    }
}
