/*
 * Mirrors the WebRoomProto.RoomState message as nullable fields: two connection states, widget
 * config strings, page id and index lists, a user stat string and a nested RoomOnMicState.
 * fromProto copies in each present field, and toProto builds a message from each non-null one.
 * parseFrom and serializeTo wrap these two around a stream. The nested on-mic state is converted
 * through RoomOnMicState's own fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class RoomState(
  var radioConnectionState: WebRoomProto.ConnectionState? = null,
  var rsConnectionState: WebRoomProto.ConnectionState? = null,
  var globalWidgetConfigs: String? = null,
  var currentSectionPageIds: MutableList<Int>? = null,
  var currentPageGroupWidgetConfigs: String? = null,
  var userRoomStat: String? = null,
  var onMicState: RoomOnMicState? = null,
  var currentSectionPageIndexs: MutableList<Int>? = null
) : IProtoData {
  /**
   * Fixed at 0, the same value RoomOnMicState, StreamInfo and StreamKey report.
   */
  override val typeCode = 0

  @Throws(InvalidProtocolBufferException::class)
  override fun parseFrom(input: InputStream): IProtoData {
    val proto = WebRoomProto.RoomState.parseFrom(input)
    return fromProto(proto)
  }

  /**
   * Returns the message's serialized size, which equals the number of bytes just written to
   * output.
   */
  override fun serializeTo(output: OutputStream): Int {
    val proto = toProto()
    proto.writeTo(output)
    return proto.serializedSize
  }

  /**
   * Updates in place: only fields present in the message are overwritten, so reusing one instance
   * can mix values from an earlier message with the new one.
   */
  fun fromProto(proto: WebRoomProto.RoomState): RoomState {
    if (proto.hasRadioConnectionState()) {
      radioConnectionState = proto.radioConnectionState
    }
    if (proto.hasRsConnectionState()) {
      rsConnectionState = proto.rsConnectionState
    }
    if (proto.hasGlobalWidgetConfigs()) {
      globalWidgetConfigs = proto.globalWidgetConfigs
    }
    if (proto.currentSectionPageIdsCount > 0) {
      // Copies into a new mutable list, so later edits to currentSectionPageIds do not touch the
      // message.
      val l = proto.currentSectionPageIdsList.toMutableList()
      currentSectionPageIds = l
    }
    if (proto.hasCurrentPageGroupWidgetConfigs()) {
      currentPageGroupWidgetConfigs = proto.currentPageGroupWidgetConfigs
    }
    if (proto.hasUserRoomStat()) {
      userRoomStat = proto.userRoomStat
    }
    if (proto.hasOnMicState()) {
      // A fresh RoomOnMicState is built each time, so nested values are replaced as a whole rather
      // than merged into the old object.
      val o = RoomOnMicState().fromProto(proto.onMicState)
      onMicState = o
    }
    if (proto.currentSectionPageIndexsCount > 0) {
      val l = proto.currentSectionPageIndexsList.toMutableList()
      currentSectionPageIndexs = l
    }
    return this
  }

  fun toProto(): WebRoomProto.RoomState {
    val builder = WebRoomProto.RoomState.newBuilder()
    if (radioConnectionState != null) {
      val mRadioConnectionState = radioConnectionState!!
      builder.radioConnectionState = mRadioConnectionState
    }
    if (rsConnectionState != null) {
      val mRsConnectionState = rsConnectionState!!
      builder.rsConnectionState = mRsConnectionState
    }
    if (globalWidgetConfigs != null) {
      val mGlobalWidgetConfigs = globalWidgetConfigs!!
      builder.globalWidgetConfigs = mGlobalWidgetConfigs
    }
    // The list is added as given; an empty list leaves the field empty, and fromProto then reads
    // it back as null.
    if (currentSectionPageIds != null) {
      builder.addAllCurrentSectionPageIds(currentSectionPageIds!!)
    }
    if (currentPageGroupWidgetConfigs != null) {
      val mCurrentPageGroupWidgetConfigs = currentPageGroupWidgetConfigs!!
      builder.currentPageGroupWidgetConfigs = mCurrentPageGroupWidgetConfigs
    }
    if (userRoomStat != null) {
      val mUserRoomStat = userRoomStat!!
      builder.userRoomStat = mUserRoomStat
    }
    if (onMicState != null) {
      val mOnMicState = onMicState!!.toProto()
      builder.onMicState = mOnMicState
    }
    if (currentSectionPageIndexs != null) {
      builder.addAllCurrentSectionPageIndexs(currentSectionPageIndexs!!)
    }
    return builder.build()
  }
}
