/*
 * Holds one log record, made of a url, an action, a trace id and two key-value lists, and converts
 * it to and from the WQoELog protobuf message under type code 9010. fromProto copies only the
 * fields that are present into this object, and toProto sets only the non-null ones, so null and
 * unset mean the same on both sides. parseFrom and serializeTo wrap these two with stream reading
 * and writing, and serializeTo returns the byte size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WQoELog
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebQoELog(
    // 在哪个页面/上下文产生的这条log
    var url: String? = null,
    // 具体的埋点事件
    var action: String? = null,
    // 用于标识此次会话
    var traceId: String? = null,
    // 和 action 无关的静态属性
    var props: List<KeyValueProto>? = null,
    // 和 action 强相关的动态属性
    var actionProps: List<KeyValueProto>? = null
) : IProtoData {

    override val typeCode: Int = 9010

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val data = WQoELog.parseFrom(input)
        return fromProto(data)
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun fromProto(proto: WQoELog): WebQoELog {
        if (proto.hasUrl()) {
            this.url = proto.url
        }
        if (proto.hasAction()) {
            this.action = proto.action
        }
        if (proto.hasTraceId()) {
            this.traceId = proto.traceId
        }
        // props and actionProps are filled separately, so a message with two props and no
        // actionProps sets props to two entries and leaves actionProps unchanged.
        if (proto.propsCount > 0) {
            this.props = proto.propsList.map {
                KeyValueProto().fromProto(it)
            }
        }
        if (proto.actionPropsCount > 0) {
            this.actionProps = proto.actionPropsList.map {
                KeyValueProto().fromProto(it)
            }
        }
        return this
    }

    fun toProto(): WQoELog {
        val builder = WQoELog.newBuilder()
        url?.let { builder.url = it }
        action?.let { builder.action = it }
        traceId?.let { builder.traceId = it }
        props?.let { builder.addAllProps(it.map { item -> item.toProto() }) }
        actionProps?.let { builder.addAllActionProps(it.map { item -> item.toProto() }) }
        return builder.build()
    }

}
