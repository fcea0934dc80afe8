/*
 * Wraps the protobuf message WGetWebAppURICallback in a mutable holder with one optional index
 * string. parseFrom reads a whole stream and copies fields onto this same instance, and
 * serializeTo writes the result of toProto and returns its byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WGetWebAppURICallback
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

public class WebGetWebAppURICallback(
  public var index: String? = null) : IProtoData {
  override val typeCode: Int = 0

  public fun fromProto(proto: WGetWebAppURICallback): WebGetWebAppURICallback {
    // An absent index leaves the current value untouched rather than clearing it.
    if (proto.hasIndex()) this.index = proto.getIndex()

          return this
  }

  override fun parseFrom(input: InputStream): IProtoData {
    val proto = WGetWebAppURICallback.parseFrom(input)
    return fromProto(proto)
  }
  override fun serializeTo(output: OutputStream): Int {
    val proto = toProto()
    proto.writeTo(output)
    return proto.serializedSize
  }

  public fun toProto(): WGetWebAppURICallback {
    val builder = WGetWebAppURICallback.newBuilder()
    this.index?.let { builder.setIndex(it) }

    return builder.build()
  }
}
