/*
 * Exposes WebRoomProto.AReplayControl as IProtoData under type code 10511, holding optional paused
 * and speed values. Parsing copies present fields onto this instance and returns it; serializing
 * writes a message built from the non-null fields and returns its byte size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppReplayControl (
  var paused: Boolean? = null,
  var speed: Float? = null
  ) : IProtoData {

  override val typeCode: Int
    get() = 10511

  override fun parseFrom(input: InputStream): IProtoData = fromProto(
    WebRoomProto.AReplayControl.parseFrom(input)
  )

  override fun serializeTo(output: OutputStream): Int = toProto().also {
    it.writeTo(output)
  }.serializedSize

  fun fromProto(proto: WebRoomProto.AReplayControl): AppReplayControl {
    if (proto.hasPaused()) {
      paused = proto.paused
    }
    if (proto.hasSpeed()) {
      speed = proto.speed
    }
    return this
  }

  fun toProto(): WebRoomProto.AReplayControl = WebRoomProto.AReplayControl.newBuilder().also { b ->
    paused?.let {
      b.paused = it
    }
    speed?.let {
      // The speed is passed through as-is, with no range check here.
      b.speed = it
    }
  }.build()
}
