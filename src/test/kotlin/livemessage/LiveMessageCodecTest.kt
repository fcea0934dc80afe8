/*
 * Round-trips live messages through their binary form: a type-code header written by
 * writeTypeCode, followed by a protobuf body. LiveMessageCodec.decode chooses the message class
 * from the type code, and gives null for an unknown code or a body that does not parse.
 * encodeToAgentMessage wraps a message in a YLAIAgent.AIAgentMessage, and decodeAgentMessage
 * reverses it with the same rules. The header test checks that readTypeCode gives back each code
 * written, from 1 up to 180000.
 */
package livemessage

import com.bramenia.horizon.rtc.proto.AIAssistantStudentEnterResultProto
import com.bramenia.horizon.rtc.proto.WidgetEventProto
import com.bramenia.horizon.rtc.proto.WidgetKeyProto
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.velvovan.engine.api.YLAIAgent
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class LiveMessageCodecTest {

    /** A widget event goes to the AI agent and comes back as the same typed message. */
    @Test
    fun widgetEventComesBackThroughTheAgentMessage() {
        val proto = WidgetEventProto.newBuilder()
            .setKey(WidgetKeyProto.newBuilder().setOrgId(3).setWidgetId(42).build())
            .setType(5)
            .setPayload(ByteString.copyFromUtf8("{}"))
            .build()
        // encodeToAgentMessage can return null, so the !! makes that case fail here.
        val agentMessage = WidgetEventMessage(proto).encodeToAgentMessage()!!

        val decoded = agentMessage.decodeAgentMessage()
        assertTrue(decoded is WidgetEventMessage)
        decoded as WidgetEventMessage
        // Widget events are decoded with type code 11000.
        assertEquals(11000, decoded.typeCode)
        assertEquals(42, decoded.proto.key.widgetId)
        // Comparing serialized bytes checks every field, not only the widget id.
        assertArrayEquals(proto.toByteArray(), decoded.proto.toByteArray())
    }

    /** The platform's AI assistant enter result (type 180000, a four-byte header). */
    @Test
    fun assistantEnterResultIsDecoded() {
        val out = ByteArrayOutputStream()
        out.writeTypeCode(180000)
        val body = ByteArrayOutputStream()
        // Writes field 1 as an empty byte string; hasRoomInfo below is true because the field is
        // present, even though it is empty.
        CodedOutputStream.newInstance(body).apply { writeBytes(1, ByteString.EMPTY); flush() }
        out.write(body.toByteArray())

        val decoded = LiveMessageCodec.decode(out.toByteArray())
        assertTrue(decoded is AIAssistantEnterMessage)
        assertTrue((decoded as AIAssistantEnterMessage).proto.hasRoomInfo())
        assertEquals(4, out.toByteArray().size - body.size())
    }

    @Test
    fun unknownTypeAndBrokenBodyGiveNull() {
        val unknown = ByteArrayOutputStream().apply { writeTypeCode(12345) }.toByteArray()
        // A known header is not enough: an unknown code gives null even with no body.
        assertNull(LiveMessageCodec.decode(unknown))

        val broken = ByteArrayOutputStream().apply {
            writeTypeCode(11001)
            write(byteArrayOf(0x0f))
        }.toByteArray()
        // A known type code with a body that fails to parse also gives null.
        assertNull(LiveMessageCodec.decode(broken))

        val brokenEnter = ByteArrayOutputStream().apply {
            writeTypeCode(180000)
            write(byteArrayOf(0x0f))
        }.toByteArray()
        // The agent-message path returns null for an unparsable enter result too.
        assertNull(YLAIAgent.AIAgentMessage().apply { message = brokenEnter }.decodeAgentMessage())
    }

    @Test
    fun typeCodeHeaderMatchesTheBoxProtocol() {
        for (code in listOf(1, 127, 128, 11000, 180000)) {
            val bytes = ByteArrayOutputStream().apply { writeTypeCode(code) }.toByteArray()
            // Each code written must be read back unchanged.
            assertEquals(code, bytes.inputStream().readTypeCode())
        }
    }

    @Test
    fun enterResultWithRoomInfoComesBackEqual() {
        val proto = AIAssistantStudentEnterResultProto.parseFrom(byteArrayOf(0x0a, 0x00))
        // encode can return null; here it must produce bytes that decode to an identical proto.
        val bytes = LiveMessageCodec.encode(AIAssistantEnterMessage(proto))!!
        val decoded = LiveMessageCodec.decode(bytes) as AIAssistantEnterMessage
        assertArrayEquals(proto.toByteArray(), decoded.proto.toByteArray())
    }
}
