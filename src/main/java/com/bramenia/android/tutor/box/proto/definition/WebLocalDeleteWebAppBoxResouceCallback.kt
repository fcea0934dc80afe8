/*
 * Keeps a success flag and a reason for the WLocalDeleteWebAppBoxResouceCallback protobuf message
 * as nullable fields, where null means the field is not set. toProto copies the set fields into a
 * new message and fromProto copies the present fields back onto this instance. serializeTo and
 * parseFrom put stream I/O around those two calls.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebLocalDeleteWebAppBoxResouceCallback(
    var success:Boolean? = null,
    var reason:String? = null,
): IProtoData {
    /**
     * Always 0 for this callback.
     */
    override val typeCode: Int= 0

    /**
     * A null success or reason is left out of the message rather than written as a default value.
     */
    fun toProto(): WebStoreProto.WLocalDeleteWebAppBoxResouceCallback {
        val builder= WebStoreProto.WLocalDeleteWebAppBoxResouceCallback.newBuilder()
        success?.also{ builder.setSuccess(it) }
        reason?.also{ builder.setReason(it) }
        return builder.build()
    }

    /**
     * Fields missing from proto keep their current values, so parsing into a reused instance
     * merges instead of resetting; it returns this.
     */
    fun fromProto(proto: WebStoreProto.WLocalDeleteWebAppBoxResouceCallback): WebLocalDeleteWebAppBoxResouceCallback {
        if (proto.hasSuccess()) {
            success= proto.success
        }
        if (proto.hasReason()) {
            reason= proto.reason
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        // The returned count is the built message's serializedSize, which is the number of bytes
        // writeTo just sent to output.
        return toProto().also{it.writeTo(output)}.serializedSize
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebStoreProto.WLocalDeleteWebAppBoxResouceCallback.parseFrom(input))
    }

}
