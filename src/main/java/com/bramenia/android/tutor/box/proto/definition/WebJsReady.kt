/*
 * Carries the field-less WJsReady message, tagged with typeCode 600, so receiving it is the whole
 * signal.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto.WJsReady
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

public class WebJsReady() : IProtoData {
  override val typeCode: Int = 600

  public fun fromProto(proto: WJsReady): WebJsReady {
          return this
  }

  /**
   * The parser must still accept the stream as a valid message; otherwise it throws and nothing is
   * returned.
   */
  override fun parseFrom(input: InputStream): IProtoData {
    val proto = WJsReady.parseFrom(input)
    return fromProto(proto)
  }
  override fun serializeTo(output: OutputStream): Int {
    val proto = toProto()
    proto.writeTo(output)
    return proto.serializedSize
  }

  public fun toProto(): WJsReady {
    val builder = WJsReady.newBuilder()

    return builder.build()
  }
}
