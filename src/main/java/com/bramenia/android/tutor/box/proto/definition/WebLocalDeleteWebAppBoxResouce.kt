/*
 * Converts between the WLocalDeleteWebAppBoxResouce protobuf message and a mutable holder for a
 * list of resource id strings. serializeTo encodes through toProto and returns the encoded size,
 * and parseFrom fills this instance through fromProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebLocalDeleteWebAppBoxResouce(
  var resouceIds: List<String>? = null
) : IProtoData {
  override val typeCode: Int = 0

  override fun parseFrom(input: InputStream): IProtoData {
    return fromProto(WebStoreProto.WLocalDeleteWebAppBoxResouce.parseFrom(input))
  }

  override fun serializeTo(output: OutputStream): Int {
    val proto = toProto()
    proto.writeTo(output)
    return proto.serializedSize
  }

  fun fromProto(proto: WebStoreProto.WLocalDeleteWebAppBoxResouce): WebLocalDeleteWebAppBoxResouce {
    // Zero ids on the wire leave resouceIds unchanged, so an empty list and null both encode to
    // nothing.
    if (proto.resouceIdsCount > 0) {
      resouceIds = proto.resouceIdsList.toList()
    }
    return this
  }

  fun toProto(): WebStoreProto.WLocalDeleteWebAppBoxResouce {
    val builder = WebStoreProto.WLocalDeleteWebAppBoxResouce.newBuilder()
    resouceIds?.let { builder.addAllResouceIds(it) }
    return builder.build()
  }

}
