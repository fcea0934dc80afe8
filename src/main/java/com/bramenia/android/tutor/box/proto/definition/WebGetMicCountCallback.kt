/*
 * Carries an optional microphone count to and from the WGetMicCountCallback protobuf message.
 * parseFrom decodes the bytes and passes them to fromProto, which fills this same instance and
 * returns it. serializeTo builds a message through toProto, writes it, and reports its size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetMicCountCallback(count: Int? = null) : IProtoData {
    /**
     * Set to 0 in init, and it cannot change afterwards because it is a val.
     */
    override val typeCode: Int
    private var count: Int? = count

    init {
        this.typeCode = 0
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(inputStream: InputStream): IProtoData {
        val proto = WebDeviceInfoProto.WGetMicCountCallback.parseFrom(inputStream)
        return fromProto(proto)
    }

    override fun serializeTo(outputStream: OutputStream): Int {
        val  proto = toProto()
        proto.writeTo(outputStream)
        // The returned size equals the bytes just written, because writeTo adds no length prefix.
        return proto.serializedSize
    }

    fun fromProto(proto: WebDeviceInfoProto.WGetMicCountCallback): WebGetMicCountCallback {
        // A count replaces the field only when the message carries one, so a message without it
        // keeps whatever value the instance already held.
        if (proto.hasCount()) {
            this.count = proto.count
        }
        return this
    }

    fun toProto(): WebDeviceInfoProto.WGetMicCountCallback {
        val builder = WebDeviceInfoProto.WGetMicCountCallback.newBuilder()
        // Only null is skipped, so a count of 0 is still written to the message.
        count?.let {
            builder.setCount(it)
        }
        return builder.build()
    }

    fun setCount(count: Int?) {
        this.count = count
    }

    fun getCount(): Int? {
        return count
    }
}
