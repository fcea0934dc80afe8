/*
 * Holds one room user's data as nullable Kotlin properties and converts it to and from the
 * WebRoomProto.UserEntry protobuf message. Reading goes from parseFrom into fromProto, which fills
 * this instance, and writing goes from serializeTo into toProto, which builds a fresh message. A
 * null property stands for a field absent from the message, so both directions copy only present
 * or non-null fields.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class UserEntry(
        var userId: Int? = null,
        var nickname: String? = null,
        var role: WebRoomProto.UserRole? = null,
        var teamId: Int? = null,
        var teamName: String? = null,
        var avatarId: String? = null,
        var deviceType: WebRoomProto.DeviceType? = null,
        var cameraAvailable: Boolean? = null,
        var streamInfo: StreamInfo? = null,
        var groupId: Int? = null,
        var studentVideoOpen: Boolean? = null,
        var online: Boolean? = null
) : IProtoData {
    override val typeCode: Int = 0

    /**
     * Mutates and returns this instance, and fields the message lacks keep whatever value they
     * already had. Reusing an object after an earlier parse can therefore leave stale values: a
     * prior nickname survives a message that carries none.
     */
    fun fromProto(proto: WebRoomProto.UserEntry): UserEntry {
        if (proto.hasUserId()) this.userId = proto.userId
        if (proto.hasNickname()) this.nickname = proto.nickname
        if (proto.hasRole()) this.role = proto.role
        if (proto.hasTeamId()) this.teamId = proto.teamId
        if (proto.hasTeamName()) this.teamName = proto.teamName
        if (proto.hasAvatarId()) this.avatarId = proto.avatarId
        if (proto.hasDeviceType()) this.deviceType = proto.deviceType
        if (proto.hasCameraAvailable()) this.cameraAvailable = proto.cameraAvailable
        // The nested message is converted into a new StreamInfo rather than stored as the raw
        // protobuf object.
        if (proto.hasStreamInfo()) this.streamInfo = StreamInfo().fromProto(proto.streamInfo)
        if (proto.hasGroupId()) this.groupId = proto.groupId
        if (proto.hasStudentVideoOpen()) this.studentVideoOpen = proto.studentVideoOpen
        if (proto.hasOnline()) this.online = proto.online
        return this;
    }
    /**
     * Malformed input throws InvalidProtocolBufferException before any property is touched; on
     * success the returned object is this same instance.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData = fromProto(WebRoomProto.UserEntry.parseFrom(input))
    /**
     * Returns the number of bytes written, taken from the serialized size of the message that was
     * just written.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
    /**
     * The !! after each null check is needed because mutable properties cannot be smart-cast; null
     * properties are simply left unset on the builder.
     */
    fun toProto(): WebRoomProto.UserEntry {
        val builder = WebRoomProto.UserEntry.newBuilder()
        if (this.userId != null) builder.setUserId(this.userId!!)
        if (this.nickname != null) builder.setNickname(this.nickname!!)
        if (this.role != null) builder.setRole(this.role!!)
        if (this.teamId != null) builder.setTeamId(this.teamId!!)
        if (this.teamName != null) builder.setTeamName(this.teamName!!)
        if (this.avatarId != null) builder.setAvatarId(this.avatarId!!)
        if (this.deviceType != null) builder.setDeviceType(this.deviceType!!)
        if (this.cameraAvailable != null) builder.setCameraAvailable(this.cameraAvailable!!)
        if (this.streamInfo != null) builder.setStreamInfo(this.streamInfo!!.toProto())
        if (this.groupId != null) builder.setGroupId(this.groupId!!)
        if (this.studentVideoOpen != null) builder.setStudentVideoOpen(this.studentVideoOpen!!)
        if (this.online != null) builder.setOnline(this.online!!)
        return builder.build()
    }
}
