/*
 * Wraps two optional nested payloads, a WebTakePhotoUploadRecovery and a
 * WebPlayTranscodedVideoCallback, and converts them to and from the WTryRecoverDataCallback
 * protobuf message. Conversion is recursive: fromProto hands each present sub-message to a new
 * child object's fromProto, and toProto asks each non-null child for its own toProto. parseFrom
 * fills this instance in place.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebTryRecoverDataCallback(
    var takePhotoUploadRecovery: WebTakePhotoUploadRecovery? = null,
    var playTranscodedVideoCallback: WebPlayTranscodedVideoCallback? = null
) : IProtoData {

    // This message has no type code assigned
    override val typeCode: Int
        get() = 0

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val tryRecoverDataCallback = WebUtilProto.WTryRecoverDataCallback.parseFrom(input)
        return fromProto(tryRecoverDataCallback)
    }

    override fun serializeTo(output: OutputStream): Int {
        val tryRecoverDataCallback = toProto()
        tryRecoverDataCallback.writeTo(output)
        return tryRecoverDataCallback.serializedSize
    }

    fun fromProto(tryRecoverDataCallback: WebUtilProto.WTryRecoverDataCallback): WebTryRecoverDataCallback {
        // Each present sub-message becomes a new child object that replaces any earlier one rather
        // than merging into it, while an absent sub-message keeps the current child.
        if(tryRecoverDataCallback.hasTakePhotoUploadRecovery()) takePhotoUploadRecovery = WebTakePhotoUploadRecovery().fromProto(tryRecoverDataCallback.takePhotoUploadRecovery)
        if(tryRecoverDataCallback.hasPlayTranscodedVideoCallback()) playTranscodedVideoCallback = WebPlayTranscodedVideoCallback().fromProto(tryRecoverDataCallback.playTranscodedVideoCallback)
        return this
    }

    fun toProto(): WebUtilProto.WTryRecoverDataCallback {
        val tryRecoverDataCallbackBuilder = WebUtilProto.WTryRecoverDataCallback.newBuilder()
        // Null children are left unset rather than sent as empty sub-messages.
        takePhotoUploadRecovery?.let {
            tryRecoverDataCallbackBuilder.setTakePhotoUploadRecovery(it.toProto())
        }
        playTranscodedVideoCallback?.let {
            tryRecoverDataCallbackBuilder.setPlayTranscodedVideoCallback(it.toProto())
        }
        return tryRecoverDataCallbackBuilder.build()
    }
}
