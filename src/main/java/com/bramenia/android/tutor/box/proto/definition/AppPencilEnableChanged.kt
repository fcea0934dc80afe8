/*
 * Carries an optional pencil-enabled flag as IProtoData with type code 10514. Parsing fills this
 * instance from WebRoomProto.APencilEnableChanged, and serializing writes the rebuilt message and
 * returns its size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppPencilEnableChanged (
  var enabled: Boolean? = null
  ) : IProtoData {

  override val typeCode: Int
    get() = 10514

  override fun parseFrom(input: InputStream): IProtoData = fromProto(
    WebRoomProto.APencilEnableChanged.parseFrom(input)
  )

  override fun serializeTo(output: OutputStream): Int = toProto().also {
    it.writeTo(output)
  }.serializedSize

  fun fromProto(proto: WebRoomProto.APencilEnableChanged): AppPencilEnableChanged {
    if (proto.hasEnabled()) {
      enabled = proto.enabled
    }
    return this
  }

  fun toProto(): WebRoomProto.APencilEnableChanged = WebRoomProto.APencilEnableChanged.newBuilder().also { b ->
    enabled?.let {
      b.enabled = it
    }
  }.build()
}
