/*
 * Wraps WLoadBizCallback, whose single field is an opaque byte payload, in a holder with typeCode
 * 0. Bytes move between ByteString and ByteArray by copying, so the array held here and the one
 * inside a built message do not share storage.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.WLoadBizCallback
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 加载成功之后的回调
 */
public class WebLoadBizCallback(
  /**
 * bytes
 */
  public var biz: ByteArray? = null) : IProtoData {
  override val typeCode: Int = 0

  public fun fromProto(proto: WLoadBizCallback): WebLoadBizCallback {
    if (proto.hasBiz()) this.biz = proto.getBiz().toByteArray()

          return this
  }

  override fun parseFrom(input: InputStream): IProtoData {
    val proto = WLoadBizCallback.parseFrom(input)
    return fromProto(proto)
  }
  override fun serializeTo(output: OutputStream): Int {
    val proto = toProto()
    proto.writeTo(output)
    return proto.serializedSize
  }

  public fun toProto(): WLoadBizCallback {
    val builder = WLoadBizCallback.newBuilder()
    // copyFrom takes a snapshot of the array, so changing biz afterwards does not alter a message
    // that is already built.
    this.biz?.let { builder.setBiz(ByteString.copyFrom(it)) }

    return builder.build()
  }
}
