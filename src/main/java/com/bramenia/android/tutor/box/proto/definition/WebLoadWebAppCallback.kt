/*
 * Wraps the WLoadWebAppCallback protobuf message around one optional LoadResult value, stored as
 * the generated protobuf enum type itself so no mapping step is needed. fromProto copies it only
 * when the message marks it set, and toProto leaves it unset when null.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebLoadWebAppCallback(
  var loadResult: WebNavigateProto.WLoadWebAppCallback.LoadResult? = null
) : IProtoData {
  override val typeCode: Int = 0

  override fun parseFrom(input: InputStream): IProtoData {
    return fromProto(WebNavigateProto.WLoadWebAppCallback.parseFrom(input))
  }

  override fun serializeTo(output: OutputStream): Int {
    val proto = toProto()
    proto.writeTo(output)
    return proto.serializedSize
  }

  fun fromProto(proto: WebNavigateProto.WLoadWebAppCallback): WebLoadWebAppCallback {
    if (proto.hasLoadResult()) {
      loadResult = proto.loadResult
    }
    return this
  }

  fun toProto(): WebNavigateProto.WLoadWebAppCallback {
    val builder = WebNavigateProto.WLoadWebAppCallback.newBuilder()
    loadResult?.let { builder.loadResult = it }
    return builder.build()
  }

}
