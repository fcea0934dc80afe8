/*
 * Carries the stop-screen-recording callback's optional integer code to and from its protobuf
 * message. Reading runs parseFrom into fromProto, and writing runs toProto into serializeTo; a
 * null field maps to an unset field in both directions.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WScreenRecordStopCallback
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 回调：停止录屏
 */
class WebScreenRecordStopCallback(
    var code: Int? = null
): IProtoData {
    override val typeCode: Int = 0

    /**
     * Fills and returns this same instance, so an unset code keeps whatever value was already
     * there instead of resetting it to null.
     */
    fun fromProto(proto: WScreenRecordStopCallback): WebScreenRecordStopCallback {
        if (proto.hasCode()) {
            this.code = proto.code
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData = fromProto(WebMediaProto.WScreenRecordStopCallback.parseFrom(input))

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WScreenRecordStopCallback {
        val innerBuilder = WebMediaProto.WScreenRecordStopCallback.newBuilder()
        code?.let { innerBuilder.code = it.toInt() }
        return innerBuilder.build()
    }
}
