/*
 * Wraps WImageToLocalPathCallback, which carries a local path string, in a mutable holder with
 * typeCode 0. Conversion runs through fromProto and toProto, and parseFrom mutates and returns
 * this same instance rather than creating a new one.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto.WImageToLocalPathCallback
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

public class WebImageToLocalPathCallback(
  /**
 * string
 *
 *
 * 本地路径
 */
  public var localPath: String? = null) : IProtoData {
  override val typeCode: Int = 0

  public fun fromProto(proto: WImageToLocalPathCallback): WebImageToLocalPathCallback {
    // A missing path keeps any earlier value, so a reused instance can carry an old path forward.
    if (proto.hasLocalPath()) this.localPath = proto.getLocalPath()

          return this
  }

  override fun parseFrom(input: InputStream): IProtoData {
    val proto = WImageToLocalPathCallback.parseFrom(input)
    return fromProto(proto)
  }
  override fun serializeTo(output: OutputStream): Int {
    val proto = toProto()
    proto.writeTo(output)
    return proto.serializedSize
  }

  public fun toProto(): WImageToLocalPathCallback {
    val builder = WImageToLocalPathCallback.newBuilder()
    this.localPath?.let { builder.setLocalPath(it) }

    return builder.build()
  }
}
