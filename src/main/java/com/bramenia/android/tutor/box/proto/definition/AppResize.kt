/*
 * Represents the field-less WebLifeCycleProto.AResize signal as IProtoData with type code 10602;
 * only the type code carries meaning.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppResize : IProtoData {

  override val typeCode: Int
    get() = 10602

  override fun parseFrom(input: InputStream): IProtoData = fromProto(
    WebLifeCycleProto.AResize.parseFrom(input)
  )

  override fun serializeTo(output: OutputStream): Int = toProto().also {
    it.writeTo(output)
  }.serializedSize

  fun fromProto(proto: WebLifeCycleProto.AResize): AppResize {
    // The message has no fields read here, so parsing only checks the stream decodes.
    return this
  }

  /**
   * With nothing set, the built message encodes to zero bytes.
   */
  fun toProto(): WebLifeCycleProto.AResize = WebLifeCycleProto.AResize.newBuilder().build()
}
