/*
 * Wraps WebUtilProto.AScreenShot as IProtoData under type code 19000, carrying an optional request
 * id string. Decoding copies the id onto this instance when present; encoding writes the rebuilt
 * message and returns its size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppScreenShot (
  var requestId: String? = null
  ) : IProtoData {

  override val typeCode: Int
    get() = 19000

  override fun parseFrom(input: InputStream): IProtoData = fromProto(
    WebUtilProto.AScreenShot.parseFrom(input)
  )

  override fun serializeTo(output: OutputStream): Int = toProto().also {
    it.writeTo(output)
  }.serializedSize

  fun fromProto(proto: WebUtilProto.AScreenShot): AppScreenShot {
    if (proto.hasRequestId()) {
      requestId = proto.requestId
    }
    return this
  }

  fun toProto(): WebUtilProto.AScreenShot = WebUtilProto.AScreenShot.newBuilder().also { b ->
    requestId?.let {
      b.requestId = it
    }
  }.build()
}
