/*
 * Bridges the generated WebRoomProto.APageTurned message to the IProtoData contract under type
 * code 10507. parseFrom decodes the stream, then fromProto copies each present page field onto
 * this same instance and returns it; serializeTo builds a message from the non-null fields, writes
 * it and returns its encoded byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppPageTurned (
  var pageId: Int? = null,
  var pageIndex: Int? = null,
  var pageGroupId: Int? = null
  ) : IProtoData {

  override val typeCode: Int
    get() = 10507

  override fun parseFrom(input: InputStream): IProtoData = fromProto(
    WebRoomProto.APageTurned.parseFrom(input)
  )

  override fun serializeTo(output: OutputStream): Int = toProto().also {
    it.writeTo(output)
  }.serializedSize

  fun fromProto(proto: WebRoomProto.APageTurned): AppPageTurned {
    // Absent fields leave the current value untouched, so reusing an instance can carry earlier
    // values forward.
    if (proto.hasPageId()) {
      pageId = proto.pageId
    }
    if (proto.hasPageIndex()) {
      pageIndex = proto.pageIndex
    }
    if (proto.hasPageGroupId()) {
      pageGroupId = proto.pageGroupId
    }
    return this
  }

  fun toProto(): WebRoomProto.APageTurned = WebRoomProto.APageTurned.newBuilder().also { b ->
    pageId?.let {
      b.pageId = it
    }
    pageIndex?.let {
      b.pageIndex = it
    }
    pageGroupId?.let {
      b.pageGroupId = it
    }
  }.build()
}
