/*
 * Describes a network request from the web side: URL, method, header strings, a body given as text
 * or as raw bytes, and the wanted response type. Fields map one to one onto WRequest. fromProto
 * copies the fields present into this instance, and toProto sets the non-null ones. parseFrom and
 * serializeTo wrap those two around a stream.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 网络请求体
 *
 * typeCode = 9003
 */
class WebRequest(
        /**
         * url
         */
        var url: String? = null,
        /**
         * 方法
         */
        var method: String? = null,
        /**
         * 请求头
         */
        var headers: List<String>? = null,
        /**
         * 普通object类型
         */
        var text: String? = null,
        /**
         * arraybuffer类型的data
         */
        var data: ByteArray? = null,
        /**
         * 响应类型text, arraybuffer
         */
        var responseType: String? = null
) : IProtoData {

    override val typeCode: Int = 9003

    /**
     * Absent fields are skipped rather than cleared, so reusing an instance can mix values from
     * two messages.
     */
    fun fromProto(proto: WebUtilProto.WRequest): WebRequest {

        if (proto.hasUrl()) {
            this.url = proto.url
        }

        if (proto.hasMethod()) {
            this.method = proto.method
        }

        if (proto.headersCount > 0) {
            this.headers = proto.headersList.toList()
        }

        if (proto.hasText()) {
            this.text = proto.text
        }

        if (proto.hasData()) {
            // toByteArray makes a copy, so later changes to data do not touch the parsed message.
            this.data = proto.data.toByteArray()
        }

        if (proto.hasResponseType()) {
            this.responseType = proto.responseType
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebUtilProto.WRequest.parseFrom(input)
        return fromProto(proto)
    }

    fun toProto(): WebUtilProto.WRequest {
        val builder = WebUtilProto.WRequest.newBuilder()

        url?.also {
            builder.url = it
        }

        method?.also {
            builder.method = it
        }

        headers?.also {
            builder.addAllHeaders(it)
        }

        text?.also {
            builder.text = it
        }

        data?.also {
            // copyFrom copies the array, so editing data after toProto does not change the built
            // message.
            builder.data = ByteString.copyFrom(it)
        }

        responseType?.also {
            builder.responseType = it
        }

        return builder.build()

    }

    /**
     * Returns serializedSize, the number of bytes writeTo has just written for this message.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
