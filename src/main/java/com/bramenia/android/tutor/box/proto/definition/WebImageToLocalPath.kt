/*
 * Wraps WImageToLocalPath, a request carrying image data as a string, under typeCode 112.
 * parseFrom fills this instance from a whole stream through fromProto, and serializeTo writes the
 * message from toProto and returns its size in bytes.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto.WImageToLocalPath
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 图片转成本地保存路径
 */
public class WebImageToLocalPath(
  /**
 * string 图片数据
 */
  public var image: String? = null) : IProtoData {
  override val typeCode: Int = 112

  public fun fromProto(proto: WImageToLocalPath): WebImageToLocalPath {
    if (proto.hasImage()) this.image = proto.getImage()

          return this
  }

  override fun parseFrom(input: InputStream): IProtoData {
    val proto = WImageToLocalPath.parseFrom(input)
    return fromProto(proto)
  }
  override fun serializeTo(output: OutputStream): Int {
    val proto = toProto()
    proto.writeTo(output)
    return proto.serializedSize
  }

  public fun toProto(): WImageToLocalPath {
    val builder = WImageToLocalPath.newBuilder()
    // A null image is left unset instead of being passed to the builder, whose setters reject
    // null.
    this.image?.let { builder.setImage(it) }

    return builder.build()
  }
}
