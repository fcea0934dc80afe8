/*
 * Holds a WLoadBiz request with three optional fields, type, key and episodeId, under typeCode
 * 510. fromProto copies each field only when the message marks it present, and toProto sets only
 * the non-null ones, so an unset field stays unset in both directions.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.WLoadBiz
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

public class WebLoadBiz(
  /**
 * 业务类别
 */
  public var type: Int? = null,
  /**
 * string 业务 key
 */
  public var key: String? = null,
  /**
 * EpisodeId
 */
  public var episodeId: Int? = null) : IProtoData {
  override val typeCode: Int = 510

  public fun fromProto(proto: WLoadBiz): WebLoadBiz {
    // The numeric fields are converted with toInt on the way in and passed as Int on the way out.
    if (proto.hasType()) this.type = proto.getType().toInt()

    if (proto.hasKey()) this.key = proto.getKey()

    if (proto.hasEpisodeId()) this.episodeId = proto.getEpisodeId().toInt()


          return this
  }

  override fun parseFrom(input: InputStream): IProtoData {
    val proto = WLoadBiz.parseFrom(input)
    return fromProto(proto)
  }
  override fun serializeTo(output: OutputStream): Int {
    val proto = toProto()
    proto.writeTo(output)
    return proto.serializedSize
  }

  public fun toProto(): WLoadBiz {
    val builder = WLoadBiz.newBuilder()
    this.type?.let { builder.setType(it) }

    this.key?.let { builder.setKey(it) }

    this.episodeId?.let { builder.setEpisodeId(it) }


    return builder.build()
  }
}
