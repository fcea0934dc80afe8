/*
 * Carries the field-less WHideSpeaking message as a signal tagged with typeCode 14, so parsing
 * only checks that the bytes form a valid message and returns this unchanged.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto.WHideSpeaking
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

public class WebHideSpeaking() : IProtoData {
  override val typeCode: Int = 14

  public fun fromProto(proto: WHideSpeaking): WebHideSpeaking {
          return this
  }

  override fun parseFrom(input: InputStream): IProtoData {
    val proto = WHideSpeaking.parseFrom(input)
    return fromProto(proto)
  }
  /**
   * The built message has no fields, so nothing is written and 0 is returned.
   */
  override fun serializeTo(output: OutputStream): Int {
    val proto = toProto()
    proto.writeTo(output)
    return proto.serializedSize
  }

  public fun toProto(): WHideSpeaking {
    val builder = WHideSpeaking.newBuilder()

    return builder.build()
  }
}
