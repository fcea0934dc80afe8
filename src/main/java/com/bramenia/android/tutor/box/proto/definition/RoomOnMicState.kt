/*
 * Holds the state of users on the mic as nullable Kotlin fields and converts it to and from the
 * WebRoomProto.RoomOnMicState message. parseFrom reads a message from a stream and copies it in
 * through fromProto, and serializeTo builds a message with toProto and writes its bytes. A null
 * field means "not set" in both directions, so only set fields travel.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 *  上麦用户状态
 */
class RoomOnMicState(
  var onMicUser: UserEntry? = null, // 默认是空的
  var mode: WebRoomProto.RoomOnMicState.OnMicMode? = null,
  var onMicUsers: MutableList<UserEntry>? = null,
  var micType: WebRoomProto.ApplyMicType? = null
) : IProtoData {
  override val typeCode = 0

  @Throws(InvalidProtocolBufferException::class)
  override fun parseFrom(input: InputStream): IProtoData {
    val proto = WebRoomProto.RoomOnMicState.parseFrom(input)
    return fromProto(proto)
  }

  override fun serializeTo(output: OutputStream): Int {
    val proto = toProto()
    proto.writeTo(output)
    return proto.serializedSize
  }

  /**
   * Fills this instance in place and returns it, so fields absent from the message keep their
   * previous values rather than being cleared.
   */
  fun fromProto(proto: WebRoomProto.RoomOnMicState): RoomOnMicState {
    if (proto.hasOnMicUser()) {
      val o = UserEntry().fromProto(proto.onMicUser)
      onMicUser = o
    }
    if (proto.hasMode()) {
      mode = proto.mode
    }
    // An empty repeated list is treated as absent, so onMicUsers stays null or keeps its earlier
    // value.
    if (proto.onMicUsersCount > 0) {
      val l = ArrayList<UserEntry>(proto.onMicUsersCount)
      for (item in proto.onMicUsersList) {
        val mItem = UserEntry().fromProto(item)
        l.add(mItem)
      }
      onMicUsers = l
    }
    if (proto.hasMicType()) {
      micType = proto.micType
    }
    return this
  }

  fun toProto(): WebRoomProto.RoomOnMicState {
    val builder = WebRoomProto.RoomOnMicState.newBuilder()
    if (onMicUser != null) {
      val mOnMicUser = onMicUser!!.toProto()
      builder.onMicUser = mOnMicUser
    }
    if (mode != null) {
      val mMode = mode!!
      builder.mode = mMode
    }
    // An empty but non-null list adds nothing to the builder, so after a round trip it comes back
    // as null.
    if (onMicUsers != null) {
      val l = ArrayList<WebRoomProto.UserEntry>(onMicUsers!!.size)
      for (item in onMicUsers!!) {
        val protoItem = item.toProto()
        l.add(protoItem)
      }
      builder.addAllOnMicUsers(l)
    }
    if (micType != null) {
      val mMicType = micType!!
      builder.micType = mMicType
    }
    return builder.build()
  }
}
