/*
 * Wraps an AIAssistantStudentEnterResultProto as a LiveMessage with a fixed type code.
 */
package livemessage

import com.bramenia.horizon.rtc.proto.AIAssistantStudentEnterResultProto

/**
 * AI 助理进场结果（type=180000）。
 *
 * 承载 [AIAssistantStudentEnterResultProto]。
 */
class AIAssistantEnterMessage(
    override val proto: AIAssistantStudentEnterResultProto
) : LiveMessage {
    /**
     * Must equal the 180000 branch in LiveMessageCodec.decode.
     */
    override val typeCode: Int = 180000
}
