/*
 * Converts a point of three optional floats to and from its protobuf message. Decoding runs
 * parseFrom and then fromProto, which writes into this same object and returns it. Encoding runs
 * toProto, writes the built message and reports its size in bytes.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * @see WebRoomProto.Point
 */
class Point(
    var x: Float? = null,
    var y: Float? = null,
    var width: Float? = null,
): IProtoData {
    override val typeCode: Int = 0
    
    fun fromProto(proto: WebRoomProto.Point): Point {
        // Each value is copied only when present, so decoding into a reused Point keeps any
        // coordinate the stream leaves out.
        if (proto.hasX()) {
            x = proto.getX()
        }
        
        if (proto.hasY()) {
            y = proto.getY()
        }
        
        if (proto.hasWidth()) {
            width = proto.getWidth()
        }
        
        return this
    }
    
    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.Point.parseFrom(input)
        return fromProto(proto)
    }
    
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
    
    fun toProto(): WebRoomProto.Point {
        val builder = WebRoomProto.Point.newBuilder()
        
        // A null value stays unset rather than being sent as 0, so with x = 1.5 and y null the
        // receiver sees hasX true and hasY false.
        x?.let { builder.setX(it) }
        y?.let { builder.setY(it) }
        width?.let { builder.setWidth(it) }
        
        return builder.build()
    }
}
