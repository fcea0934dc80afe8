/*
 * Converts between the WLoadFailed protobuf message and a mutable holder for one optional reason.
 * parseFrom decodes a stream into this instance via fromProto, and serializeTo encodes via toProto
 * and returns the byte count written.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebLoadFailed(
  var reason: String? = null
) : IProtoData {
  override val typeCode: Int = 604

  override fun parseFrom(input: InputStream): IProtoData {
    return fromProto(WebLifeCycleProto.WLoadFailed.parseFrom(input))
  }

  override fun serializeTo(output: OutputStream): Int {
    val proto = toProto()
    proto.writeTo(output)
    return proto.serializedSize
  }

  fun fromProto(proto: WebLifeCycleProto.WLoadFailed): WebLoadFailed {
    // An absent reason leaves the current value untouched instead of resetting it to null.
    if (proto.hasReason()) {
      reason = proto.reason
    }
    return this
  }

  fun toProto(): WebLifeCycleProto.WLoadFailed {
    val builder = WebLifeCycleProto.WLoadFailed.newBuilder()
    reason?.let { builder.reason = it }
    return builder.build()
  }

}
