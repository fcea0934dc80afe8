/*
 * Converts stream information, a StreamKey plus the ssrc, fecSsrc and nackSsrc values, between
 * nullable Kotlin fields and the WebRoomProto.StreamInfo message. parseFrom and serializeTo read
 * or write the encoded bytes around fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class StreamInfo(
  var streamKey: StreamKey? = null,
  var ssrc: Long? = null,
  var fecSsrc: Long? = null,
  var nackSsrc: Long? = null
) : IProtoData {
  override val typeCode = 0

  /**
   * Throws InvalidProtocolBufferException when the stream does not hold a valid message; otherwise
   * it returns this same instance, filled.
   */
  @Throws(InvalidProtocolBufferException::class)
  override fun parseFrom(input: InputStream): IProtoData {
    val proto = WebRoomProto.StreamInfo.parseFrom(input)
    return fromProto(proto)
  }

  override fun serializeTo(output: OutputStream): Int {
    val proto = toProto()
    proto.writeTo(output)
    return proto.serializedSize
  }

  /**
   * Fields missing from the message are left as they were, while a present value of 0 is still
   * copied, so 0 and null stay distinct.
   */
  fun fromProto(proto: WebRoomProto.StreamInfo): StreamInfo {
    if (proto.hasStreamKey()) {
      val o = StreamKey().fromProto(proto.streamKey)
      streamKey = o
    }
    if (proto.hasSsrc()) {
      ssrc = proto.ssrc
    }
    if (proto.hasFecSsrc()) {
      fecSsrc = proto.fecSsrc
    }
    if (proto.hasNackSsrc()) {
      nackSsrc = proto.nackSsrc
    }
    return this
  }

  fun toProto(): WebRoomProto.StreamInfo {
    val builder = WebRoomProto.StreamInfo.newBuilder()
    if (streamKey != null) {
      val mStreamKey = streamKey!!.toProto()
      builder.streamKey = mStreamKey
    }
    if (ssrc != null) {
      val mSsrc = ssrc!!.toLong()
      builder.ssrc = mSsrc
    }
    if (fecSsrc != null) {
      val mFecSsrc = fecSsrc!!.toLong()
      builder.fecSsrc = mFecSsrc
    }
    if (nackSsrc != null) {
      val mNackSsrc = nackSsrc!!.toLong()
      builder.nackSsrc = mNackSsrc
    }
    return builder.build()
  }
}
