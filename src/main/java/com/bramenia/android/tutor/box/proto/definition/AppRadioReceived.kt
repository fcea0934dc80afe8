/*
 * Wraps WebRoomProto.ARadioReceived as IProtoData with type code 10515, holding one nested
 * DownMessage. Conversion in both directions is handed to DownMessage's own fromProto and toProto,
 * so that class decides how the nested fields map.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppRadioReceived (
  var radioProto: DownMessage? = null
  ) : IProtoData {

  override val typeCode: Int
    get() = 10515

  override fun parseFrom(input: InputStream): IProtoData = fromProto(
    WebRoomProto.ARadioReceived.parseFrom(input)
  )

  override fun serializeTo(output: OutputStream): Int = toProto().also {
    it.writeTo(output)
  }.serializedSize

  fun fromProto(proto: WebRoomProto.ARadioReceived): AppRadioReceived {
    if (proto.hasRadioProto()) {
      // A new DownMessage is created on every parse, replacing any earlier nested value.
      radioProto = DownMessage().fromProto(
        proto.radioProto
      )
    }
    return this
  }

  fun toProto(): WebRoomProto.ARadioReceived = WebRoomProto.ARadioReceived.newBuilder().also { b ->
    radioProto?.let {
      b.radioProto = it.toProto()
    }
  }.build()
}
