/*
 * Checks the RTC protobuf messages. An auth extension must survive a round trip with its client
 * protocol intact. When a singular message field appears twice in raw bytes, its occurrences must
 * be merged rather than replaced. encode writes raw protobuf fields with CodedOutputStream, so the
 * test can build bytes by field number.
 */
package com.bramenia.horizon.rtc.proto

import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class RtcProtoTest {

    private fun encode(block: CodedOutputStream.() -> Unit): ByteArray {
        val out = ByteArrayOutputStream()
        // CodedOutputStream buffers its writes, so without flush the returned array could be
        // incomplete.
        CodedOutputStream.newInstance(out).apply { block(); flush() }
        return out.toByteArray()
    }

    /** The auth extension AIAgentManager builds for the agent config. */
    @Test
    fun authExtensionCarriesTheClientProtocol() {
        val clientProtocol = ClientProtocolProto.newBuilder().setClientType(27).setProtocolVersion(1).build()
        val sent = AuthExtensionProto.newBuilder().setClientProtocol(clientProtocol).build()

        val received = AuthExtensionProto.parseFrom(sent.toByteArray())
        assertEquals(27, received.clientProtocol.clientType)
        assertEquals(1, received.clientProtocol.protocolVersion)
    }

    /** A room info that comes twice is merged: both widget states stay. */
    @Test
    fun repeatedRoomInfoIsMerged() {
        fun state(widgetId: Int) = encode {
            writeBytes(1, ByteString.copyFrom(encode { writeInt32(2, widgetId) }))
        }
        fun roomInfo(widgetId: Int) = encode { writeBytes(1, ByteString.copyFrom(state(widgetId))) }
        // Field 1 is written twice. Protobuf merges repeated occurrences of a singular message
        // field, so both widget states end up in one list, in the order written.
        val bytes = encode {
            writeBytes(1, ByteString.copyFrom(roomInfo(1)))
            writeBytes(1, ByteString.copyFrom(roomInfo(2)))
        }

        val result = AIAssistantStudentEnterResultProto.parseFrom(bytes)
        assertEquals(listOf(1, 2), result.roomInfo.globalWidgetStateList.map { it.key.widgetId })
    }
}
