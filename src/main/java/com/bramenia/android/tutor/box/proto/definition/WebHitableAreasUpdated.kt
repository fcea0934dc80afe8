/*
 * Converts the WHitableAreasUpdated message, an id plus a list of areas, to and from a mutable
 * holder. HitableAreaProto's own fromProto and toProto convert each area, so this class maps only
 * the id and the list.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.WHitableAreasUpdated
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 可交互区域更新了
 */
public class WebHitableAreasUpdated(
  public var id: Int? = null,
  public var areas: List<HitableAreaProto>? = null) : IProtoData {
  override val typeCode: Int = 503

  public fun fromProto(proto: WHitableAreasUpdated): WebHitableAreasUpdated {
    if (proto.hasId()) this.id = proto.getId().toInt()

    // An empty list on the wire leaves areas as it was, so emptyList() sent through a fresh
    // instance comes back as null.
    if (proto.getAreasCount() > 0) {
      this.areas = proto.getAreasList().map { HitableAreaProto().fromProto(it) }
    }


          return this
  }

  override fun parseFrom(input: InputStream): IProtoData {
    val proto = WHitableAreasUpdated.parseFrom(input)
    return fromProto(proto)
  }
  override fun serializeTo(output: OutputStream): Int {
    val proto = toProto()
    proto.writeTo(output)
    return proto.serializedSize
  }

  public fun toProto(): WHitableAreasUpdated {
    val builder = WHitableAreasUpdated.newBuilder()
    this.id?.let { builder.setId(it) }
    // Null and empty areas both serialize to zero entries.
    builder.addAllAreas(this.areas?.map { it.toProto() } ?: listOf())

    return builder.build()
  }
}
