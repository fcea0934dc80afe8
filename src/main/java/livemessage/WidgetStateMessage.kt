/*
 * Wraps a WidgetStateProto as a LiveMessage whose code matches decode's 11001 branch.
 */
package livemessage

import com.bramenia.horizon.rtc.proto.WidgetStateProto

/**
 * 端游戏状态消息（type=11001）。
 */
class WidgetStateMessage(override val proto: WidgetStateProto) : LiveMessage {
    override val typeCode: Int = 11001
}
