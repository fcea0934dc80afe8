/*
 * Carries an optional WFatalError error level and converts it to and from the protobuf message for
 * stream transfer.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebFatalError(
    var errorLevel: WebLifeCycleProto.WFatalError.ErrorLevel? = null
): IProtoData {
    
    override val typeCode: Int = 606

    fun toProto(): WebLifeCycleProto.WFatalError {
        return WebLifeCycleProto.WFatalError.newBuilder().also { builder ->
            errorLevel?.let { builder.errorLevel = it }
        }.build()
    }
    
    /**
     * An unset error level leaves the property as it was, so a fresh instance keeps null.
     */
    fun fromProto(proto: WebLifeCycleProto.WFatalError): WebFatalError {
        if (proto.hasErrorLevel()) errorLevel = proto.errorLevel
        return this
    }
    
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebLifeCycleProto.WFatalError.parseFrom(input))
    }
    
    /**
     * A new message is built on each call, so the size returned matches the bytes just written.
     */
    override fun serializeTo(output: OutputStream): Int {
        return toProto().also { it.writeTo(output) }.serializedSize
    }
}
