/*
 * Wraps a WidgetEventProto as a LiveMessage with a short readable form.
 */
package livemessage

import com.bramenia.horizon.rtc.proto.WidgetEventProto

/**
 * 端游戏事件消息（type=11000）。
 */
class WidgetEventMessage(override val proto: WidgetEventProto) : LiveMessage {
    /**
     * Must equal the 11000 branch in LiveMessageCodec.decode.
     */
    override val typeCode: Int = 11000
    /**
     * Prints only widget id and event type, not the whole proto.
     */
    override fun toString(): String {
        return "WidgetEventMessage(widgetId=${proto.key.widgetId},type=${proto.type})"
    }
}
