/*
 * Moves a speaking state, with volume readings and error details, between ASpeakingState and this
 * holder of five independent optional fields. fromProto copies each field only when the message
 * marks it present. So a message carrying just volumeLevel updates that field and leaves type,
 * volumeVad, errType and clientErrorCode at whatever this instance held before. toProto mirrors
 * this by setting only non-null fields.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppSpeakingState(
        var type: WebSpeakingProto.ASpeakingState.StateType? = null,
        var volumeLevel: Int? = null,
        var volumeVad: Int? = null,
        var errType: WebSpeakingProto.ASpeakingState.ErrorType? = null,
        var clientErrorCode: Int? = null
) : IProtoData {

    override val typeCode: Int = 10001

    /**
     * Mutates and returns this, so reusing one instance across several messages can mix values
     * from earlier ones.
     */
    fun fromProto(proto: WebSpeakingProto.ASpeakingState): AppSpeakingState {
        if (proto.hasType()) {
            type = proto.getType()
        }
        if (proto.hasVolumeLevel()) {
            volumeLevel = proto.getVolumeLevel()
        }
        if (proto.hasVolumeVad()) {
            volumeVad = proto.getVolumeVad()
        }
        if (proto.hasErrType()) {
            errType = proto.getErrType()
        }
        if (proto.hasClientErrorCode()) {
            clientErrorCode = proto.getClientErrorCode()
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebSpeakingProto.ASpeakingState.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto  = toProto()
        proto.writeTo(output)
        return proto.getSerializedSize()
    }

    /**
     * For example, a set type and volumeLevel = 5 with the rest null yield a message where only
     * hasType and hasVolumeLevel are true.
     */
    fun toProto(): WebSpeakingProto.ASpeakingState {
        val builder = WebSpeakingProto.ASpeakingState.newBuilder()
        val type = this.type
        if (type != null){
            builder.setType(type)
        }
        val volumeLevel = this.volumeLevel
        if (volumeLevel != null){
            builder.setVolumeLevel(volumeLevel)
        }
        val volumeVad = this.volumeVad
        if (volumeVad != null){
            builder.setVolumeVad(volumeVad)
        }
        val errType = this.errType
        if (errType != null){
            builder.setErrType(errType)
        }
        val clientErrorCode = this.clientErrorCode
        if (clientErrorCode != null){
            builder.setClientErrorCode(clientErrorCode)
        }
        return builder.build()
    }
}
