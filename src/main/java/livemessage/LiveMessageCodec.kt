package livemessage

import app.log2.AppLog
import protoparser.ProtoParserUtil
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.horizon.rtc.proto.AIAssistantStudentEnterResultProto
import com.bramenia.horizon.rtc.proto.WidgetEventProto
import com.bramenia.horizon.rtc.proto.WidgetStateProto
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * [ByteArray] 与 [LiveMessage] 的编解码实现。
 *
 * ### decode
 *
 * 入参为自定义 **framing** 后的 payload：`[typeCode][protobuf]`。
 * 统一通过 [LiveMessageFraming.readTypeCode] 读 typeCode，再对剩余输入做对应的 proto 解析。
 *
 * ### encode
 *
 * 与 decode 对称写入 framing：`typeCode` 再写 [proto][LiveMessage.proto] 的序列化字节。
 *
 * ### 未知 type
 *
 * 无对应 proto 解析时返回 null。
 */
object LiveMessageCodec {

    /**
     * 把平台下发的 payload 字节解析成类型化 [LiveMessage]。
     *
     * **入参格式**：`[typeCode][protobuf payload]`（见 [LiveMessageFraming]）。
     * 不是直接对整个 blob 仅用 protobuf `parseFrom` 猜类型。
     *
     * 流程：
     * 1. [LiveMessageFraming.readTypeCode]：从输入头部读出 `typeCode`；
     * 2. 剩余字节交给对应的 proto 解析。
     *
     * @return 已识别类型返回实例，未知 type 或解析失败返回 null
     */
    fun decode(bytes: ByteArray): LiveMessage? {
        val inputStream = ByteArrayInputStream(bytes)
        // readTypeCode consumes the header from the stream, so parseFrom below reads only the
        // protobuf bytes.
        val type = inputStream.readTypeCode()
        AppLog.debug(TAG, "decode type=$type")

        return when (type) {
            // These codes must equal the typeCode of the message classes: 11000, 11001 and 180000.
            11000 -> try {
                WidgetEventMessage(WidgetEventProto.parseFrom(inputStream))
            } catch (e: InvalidProtocolBufferException) {
                // A malformed body is logged and yields null instead of throwing to the caller.
                AppLog.logError(TAG, "proto error", e)
                null
            }

            11001 -> try {
                WidgetStateMessage(WidgetStateProto.parseFrom(inputStream))
            } catch (e: InvalidProtocolBufferException) {
                AppLog.logError(TAG, "proto error", e)
                null
            }

            // A null result from ProtoParserUtil.parseFrom gives null, like the other branches on
            // failure.
            180000 -> {
                ProtoParserUtil.parseFrom(AIAssistantStudentEnterResultProto.PARSER, inputStream)?.let {
                    AIAssistantEnterMessage(it)
                }
            }

            else -> null
        }
    }

    /**
     * 把类型化消息编码为 framing 字节数组，供发往平台。
     *
     * 头部为 typeCode，后跟 `proto.writeTo` 的序列化结果；
     * **无**前置 proto 单独字段或二次长度前缀（与 [decode] 对称）。
     */
    fun encode(message: LiveMessage): ByteArray? {
        val outputStream = ByteArrayOutputStream()
        try {
            // Writes the same header that readTypeCode reads, so decode(encode(m)) maps back to
            // the same type.
            outputStream.writeTypeCode(message.typeCode)
            message.proto.writeTo(outputStream)
            return outputStream.toByteArray()
        } catch (e: IOException) {
            // A write failure returns null rather than partial bytes.
            AppLog.errorThrowable(TAG, e)
            return null
        }
    }

    private const val TAG = "LiveMessageCodec"
}
