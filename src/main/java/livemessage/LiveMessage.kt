package livemessage

import com.google.protobuf.MessageLite

/**
 * 与 AI 助理互通的类型化消息：[typeCode] 决定 framing 头，[proto] 为消息体。
 *
 * 编解码见 [LiveMessageCodec]。
 */
interface LiveMessage {
    /** 消息体，编码时写在 typeCode 之后。 */
    val proto: MessageLite

    /** framing 头中的类型码，[LiveMessageCodec.decode] 据此选择解析的 proto。 */
    val typeCode: Int
}
