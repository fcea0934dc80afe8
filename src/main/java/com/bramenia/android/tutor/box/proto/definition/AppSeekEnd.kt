/*
 * Represents the field-less WebRoomProto.ASeekEnd signal as IProtoData with type code 10509, so
 * only its arrival matters.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppSeekEnd : IProtoData {

  override val typeCode: Int
    get() = 10509

  override fun parseFrom(input: InputStream): IProtoData = fromProto(
    WebRoomProto.ASeekEnd.parseFrom(input)
  )

  override fun serializeTo(output: OutputStream): Int = toProto().also {
    it.writeTo(output)
  }.serializedSize

  fun fromProto(proto: WebRoomProto.ASeekEnd): AppSeekEnd {
    // Parsing reads no values and returns this instance unchanged.
    return this
  }

  /**
   * With no fields set, serializeTo writes and reports zero bytes.
   */
  fun toProto(): WebRoomProto.ASeekEnd = WebRoomProto.ASeekEnd.newBuilder().build()
}
