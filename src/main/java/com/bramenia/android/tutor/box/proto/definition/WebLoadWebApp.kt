/*
 * Maps the WLoadWebApp protobuf message to a mutable object holding two optional box strings and
 * an optional nested WebViewRect. fromProto fills this instance in place and returns it, so
 * parseFrom yields the same object it was called on. toProto writes only non-null fields.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebLoadWebApp(
  var webAppBox: String? = null,
  var rect: WebViewRect? = null,
  var preLoadWebAppBox: String? = null
) : IProtoData {
  override val typeCode: Int = 408

  override fun parseFrom(input: InputStream): IProtoData {
    return fromProto(WebNavigateProto.WLoadWebApp.parseFrom(input))
  }

  override fun serializeTo(output: OutputStream): Int {
    val proto = toProto()
    proto.writeTo(output)
    return proto.serializedSize
  }

  fun fromProto(proto: WebNavigateProto.WLoadWebApp): WebLoadWebApp {
    if (proto.hasWebAppBox()) {
      webAppBox = proto.webAppBox
    }
    if (proto.hasRect()) {
      // Each parse builds a new WebViewRect rather than merging into an existing rect.
      rect = WebViewRect().fromProto(proto.rect)
    }
    if (proto.hasPreLoadWebAppBox()) {
      preLoadWebAppBox = proto.preLoadWebAppBox
    }
    return this
  }

  fun toProto(): WebNavigateProto.WLoadWebApp {
    val builder = WebNavigateProto.WLoadWebApp.newBuilder()
    webAppBox?.let { builder.webAppBox = it }
    rect?.let { builder.rect = it.toProto() }
    preLoadWebAppBox?.let { builder.preLoadWebAppBox = it }
    return builder.build()
  }

}
