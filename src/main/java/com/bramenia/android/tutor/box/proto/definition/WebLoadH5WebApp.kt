/*
 * Carries the WLoadH5WebApp protobuf message as a mutable object with an optional URL, query
 * key-value pairs, clear flag and animation parameter. Decoding fills this instance field by field
 * through fromProto. Encoding builds a fresh message through toProto, so only non-null fields
 * reach the wire.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebLoadH5WebApp(
  var url: String? = null,
  var query: List<KeyValueProto>? = null,
  var clearWebView: Boolean? = null,
  var rewardAnimationParameter: String? = null
) : IProtoData {
  override val typeCode: Int = 401

  override fun parseFrom(input: InputStream): IProtoData {
    return fromProto(WebNavigateProto.WLoadH5WebApp.parseFrom(input))
  }

  override fun serializeTo(output: OutputStream): Int {
    val proto = toProto()
    proto.writeTo(output)
    return proto.serializedSize
  }

  fun fromProto(proto: WebNavigateProto.WLoadH5WebApp): WebLoadH5WebApp {
    if (proto.hasUrl()) {
      url = proto.url
    }
    // An empty query list on the wire leaves query as it was, so emptyList() serialized and then
    // parsed into a new object comes back as null.
    if (proto.queryCount > 0) {
      query = proto.queryList.map { KeyValueProto().fromProto(it) }
    }
    if (proto.hasClearWebView()) {
      clearWebView = proto.clearWebView
    }
    if (proto.hasRewardAnimationParameter()) {
      rewardAnimationParameter = proto.rewardAnimationParameter
    }
    return this
  }

  fun toProto(): WebNavigateProto.WLoadH5WebApp {
    val builder = WebNavigateProto.WLoadH5WebApp.newBuilder()
    url?.let { builder.url = it }
    query?.let { builder.addAllQuery(it.map { it.toProto() }) }
    clearWebView?.let { builder.clearWebView = it }
    rewardAnimationParameter?.let { builder.rewardAnimationParameter = it }
    return builder.build()
  }

}
