/*
 * Wraps the WLoadMetaDataCallback protobuf message around one optional audio duration. Presence is
 * kept in both directions: fromProto copies only a set field, and toProto sets it only when
 * non-null.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebLoadMetaDataCallback(
  var audioDuration: Long? = null
) : IProtoData {
  override val typeCode: Int = 0

  override fun parseFrom(input: InputStream): IProtoData {
    return fromProto(WebMediaProto.WLoadMetaDataCallback.parseFrom(input))
  }

  override fun serializeTo(output: OutputStream): Int {
    val proto = toProto()
    proto.writeTo(output)
    // serializedSize is read from the same message just written, so the returned count matches the
    // bytes sent.
    return proto.serializedSize
  }

  fun fromProto(proto: WebMediaProto.WLoadMetaDataCallback): WebLoadMetaDataCallback {
    if (proto.hasAudioDuration()) {
      audioDuration = proto.audioDuration
    }
    return this
  }

  fun toProto(): WebMediaProto.WLoadMetaDataCallback {
    val builder = WebMediaProto.WLoadMetaDataCallback.newBuilder()
    audioDuration?.let { builder.audioDuration = it }
    return builder.build()
  }

}
