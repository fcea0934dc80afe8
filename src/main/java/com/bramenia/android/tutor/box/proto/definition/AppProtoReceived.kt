/*
 * Wraps WebRoomProto.AProtoReceived as IProtoData with type code 10508, carrying an opaque byte
 * payload and a buffered flag. fromProto copies the present fields onto this instance; toProto
 * rebuilds the message from the non-null ones for serializeTo, which writes it and returns the
 * size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppProtoReceived (
  var liveProto: ByteArray? = null,
  var buffered: Boolean? = null
  ) : IProtoData {

  override val typeCode: Int
    get() = 10508

  override fun parseFrom(input: InputStream): IProtoData = fromProto(
    WebRoomProto.AProtoReceived.parseFrom(input)
  )

  override fun serializeTo(output: OutputStream): Int = toProto().also {
    it.writeTo(output)
  }.serializedSize

  fun fromProto(proto: WebRoomProto.AProtoReceived): AppProtoReceived {
    if (proto.hasLiveProto()) {
      // toByteArray gives a fresh array, so edits to liveProto never reach the parsed message.
      liveProto = proto.liveProto.toByteArray()
    }
    if (proto.hasBuffered()) {
      buffered = proto.buffered
    }
    return this
  }

  fun toProto(): WebRoomProto.AProtoReceived = WebRoomProto.AProtoReceived.newBuilder().also { b ->
    liveProto?.let {
      // copyFrom copies the array, so later changes to liveProto do not alter the built message.
      b.liveProto = ByteString.copyFrom(it)
    }
    buffered?.let {
      b.buffered = it
    }
  }.build()
}
