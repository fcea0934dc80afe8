/*
 * Carries a list of KeyValueProto entries for a WGetValuesCallback message. parseFrom hands the
 * decoded message to fromProto, which rebuilds each entry and changes this instance. toProto does
 * the reverse for each entry, and serializeTo writes the result and returns its encoded size in
 * bytes.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetValuesCallback(values: List<KeyValueProto>? = null) : IProtoData {
    override val typeCode: Int
    private var values: List<KeyValueProto>? = values

    init {
        // Always 0 for this class.
        this.typeCode = 0
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(inputStream: InputStream): IProtoData {
        val proto = WebStoreProto.WGetValuesCallback.parseFrom(inputStream)
        return fromProto(proto)
    }

    override fun serializeTo(outputStream: OutputStream): Int {
        val  proto = toProto()
        proto.writeTo(outputStream)
        return proto.serializedSize
    }

    fun fromProto(proto: WebStoreProto.WGetValuesCallback): WebGetValuesCallback {
        // A valuesCount of 0 skips the mapping, so a reply with no entries leaves values as it
        // was. On an instance built with the default argument, that value is null.
        if (proto.valuesCount > 0) {
            this.values = proto.valuesList.map { KeyValueProto().fromProto(it) }
        }
        return this
    }

    fun toProto(): WebStoreProto.WGetValuesCallback{
        val builder = WebStoreProto.WGetValuesCallback.newBuilder()
        values?.let {
            // Entries keep their order, and each is encoded by its own toProto before being added.
            builder.addAllValues(it.map { it.toProto() })
        }
        return builder.build()
    }

    fun setValues(values: List<KeyValueProto>?) {
        this.values = values
    }

    fun getValues(): List<KeyValueProto>? {
        return values
    }
}
