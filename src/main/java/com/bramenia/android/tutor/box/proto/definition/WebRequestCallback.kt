/*
 * Holds the reply to a web network request (status, header strings, and a body as text or bytes)
 * and converts it to and from WRequestCallback. fromProto fills this instance from the fields
 * present, and toProto sets only non-null fields. parseFrom and serializeTo connect these two to
 * streams.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * callback回复
 * 注意此语义不能用定向消息性质，因为定向消息是可以互指的（双向），回复会属于发送对象的拂逆对象
 *
 */
class WebRequestCallback(
	/**
	 * 状态码
	 */
	var status: Int? = null,
	/**
	 * 请求头
	 */
	var headers: List<String>? = null,
	/**
	 * 客户端的响应数据类型为text
	 */
	var text: String? = null,
	/**
	 * 老师端的响应数据类型为arraybuffer
	 */
	var data: ByteArray? = null
) : IProtoData {

	/**
	 * Fixed at 0, not a distinct value like the 9003 of WebRequest.
	 */
	override val typeCode: Int = 0

	fun fromProto(proto: WebUtilProto.WRequestCallback): WebRequestCallback {

		if (proto.hasStatus()) {
			this.status = proto.status
		}

		// Zero headers leave headers null, so an empty list sent through toProto comes back as
		// null.
		if (proto.headersCount > 0) {
			this.headers = proto.headersList.toList()
		}

		if (proto.hasText()) {
			this.text = proto.text
		}

		if (proto.hasData()) {
			this.data = proto.data.toByteArray()
		}

		return this
	}

	override fun parseFrom(input: InputStream): IProtoData {
		val proto = WebUtilProto.WRequestCallback.parseFrom(input)
		return fromProto(proto)
	}

	fun toProto(): WebUtilProto.WRequestCallback {
		val builder = WebUtilProto.WRequestCallback.newBuilder()

		status?.also {
			builder.status = it
		}

		headers?.also {
			builder.addAllHeaders(it)
		}

		text?.also {
			builder.text = it
		}

		data?.also {
			builder.data = ByteString.copyFrom(it)
		}

		return builder.build()

	}

	override fun serializeTo(output: OutputStream): Int {
		val proto = toProto()
		proto.writeTo(output)
		return proto.serializedSize
	}
}
