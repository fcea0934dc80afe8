/*
 * Converts a stream key, made of a userId, a streamType and a hashCode value, between nullable
 * Kotlin fields and the WebRoomProto.StreamKey message. StreamInfo reads and builds it through
 * fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class StreamKey(
  var userId: Int? = null,
  var streamType: WebRoomProto.StreamKey.StreamType? = null,
  var hashCode: Int? = null
) : IProtoData {
  override val typeCode = 0

  @Throws(InvalidProtocolBufferException::class)
  override fun parseFrom(input: InputStream): IProtoData {
    val proto = WebRoomProto.StreamKey.parseFrom(input)
    return fromProto(proto)
  }

  override fun serializeTo(output: OutputStream): Int {
    val proto = toProto()
    proto.writeTo(output)
    return proto.serializedSize
  }

  /**
   * Copies only the fields the message marks present; for example, a message with only userId 5
   * sets userId to 5 and leaves streamType and hashCode untouched.
   */
  fun fromProto(proto: WebRoomProto.StreamKey): StreamKey {
    if (proto.hasUserId()) {
      userId = proto.userId
    }
    if (proto.hasStreamType()) {
      streamType = proto.streamType
    }
    if (proto.hasHashCode()) {
      hashCode = proto.hashCode
    }
    return this
  }

  fun toProto(): WebRoomProto.StreamKey {
    val builder = WebRoomProto.StreamKey.newBuilder()
    if (userId != null) {
      val mUserId = userId!!
      builder.userId = mUserId
    }
    if (streamType != null) {
      val mStreamType = streamType!!
      builder.streamType = mStreamType
    }
    if (hashCode != null) {
      val mHashCode = hashCode!!
      builder.hashCode = mHashCode
    }
    return builder.build()
  }
}
