/*
 * Maps WebUtilProto.APlayTTSAudio to IProtoData under type code 19001, holding one optional
 * play-control flag. Decoding mutates and returns this instance; encoding writes the rebuilt
 * message and reports its byte size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppPlayTTSAudio (
  var playControl: Boolean? = null
  ) : IProtoData {

  override val typeCode: Int
    get() = 19001

  override fun parseFrom(input: InputStream): IProtoData = fromProto(
    WebUtilProto.APlayTTSAudio.parseFrom(input)
  )

  override fun serializeTo(output: OutputStream): Int = toProto().also {
    it.writeTo(output)
  }.serializedSize

  fun fromProto(proto: WebUtilProto.APlayTTSAudio): AppPlayTTSAudio {
    // The has-check keeps a missing field as null instead of defaulting to false.
    if (proto.hasPlayControl()) {
      playControl = proto.playControl
    }
    return this
  }

  fun toProto(): WebUtilProto.APlayTTSAudio = WebUtilProto.APlayTTSAudio.newBuilder().also { b ->
    playControl?.let {
      b.playControl = it
    }
  }.build()
}
