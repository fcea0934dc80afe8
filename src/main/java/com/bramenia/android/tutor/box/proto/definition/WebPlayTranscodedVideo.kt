/*
 * Mirrors the WPlayTranscodedVideo protobuf message as a mutable Kotlin object of nullable fields
 * and converts it in both directions. Data comes in through parseFrom, which decodes the stream
 * and passes the message to fromProto. It goes out through serializeTo, which builds a message
 * with toProto and writes it. In both directions a null field stands for an unset protobuf field.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebPlayTranscodedVideo(
    var videoId: Long? = null,
    var episodeId: Int? = null,
    var alertOnQuit: Boolean? = null,
    var prestudyStatus: WebMediaProto.WPlayTranscodedVideo.PrestudyStatus? = null,
    var title: String? = null,
    var scene: String? = null,
    var videoExplainInfo: VideoExplainInfo? = null,
    var frogParams: List<KeyValueProto>? = null
) : IProtoData {
    /**
     * Returns the fixed code 316 through IProtoData for this message type.
     */
    override val typeCode: Int
        get() = 316

    /**
     * Copies only the fields the message marks as present, so fields absent from it keep whatever
     * this instance already held. It returns this same instance, not a new one.
     */
    fun fromProto(proto: WebMediaProto.WPlayTranscodedVideo): WebPlayTranscodedVideo {
        if (proto.hasVideoId()) {
            videoId = proto.videoId
        }
        if (proto.hasEpisodeId()) {
            episodeId = proto.episodeId
        }
        if (proto.hasAlertOnQuit()) {
            alertOnQuit = proto.alertOnQuit
        }
        if (proto.hasPrestudyStatus()) {
            prestudyStatus = proto.prestudyStatus
        }
        if (proto.hasTitle()) {
            title = proto.title
        }
        if (proto.hasScene()) {
            scene = proto.scene
        }
        if (proto.hasVideoExplainInfo()) {
            videoExplainInfo = VideoExplainInfo().fromProto(proto.videoExplainInfo)
        }
        // A repeated field has no presence flag, so an empty list leaves frogParams null. An empty
        // list therefore comes back as null after a round trip.
        if (proto.frogParamsCount > 0) {
            frogParams = proto.frogParamsList.map { KeyValueProto().fromProto(it) }
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebMediaProto.WPlayTranscodedVideo.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val builder = toProto()
        builder.writeTo(output)
        return builder.serializedSize
    }

    fun toProto(): WebMediaProto.WPlayTranscodedVideo {
        val builder = WebMediaProto.WPlayTranscodedVideo.newBuilder()
        this.videoId?.let { builder.setVideoId(it) }
        this.episodeId?.let { builder.setEpisodeId(it) }
        this.alertOnQuit?.let { builder.setAlertOnQuit(it) }
        this.prestudyStatus?.let { builder.setPrestudyStatus(it) }
        this.title?.let { builder.setTitle(it) }
        this.scene?.let { builder.setScene(it) }
        this.videoExplainInfo?.let { builder.setVideoExplainInfo(it.toProto()) }
        this.frogParams?.let { builder.addAllFrogParams(it.map { it.toProto() }) }
        return builder.build()
    }

}
