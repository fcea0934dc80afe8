/*
 * Round-trips the Cocos2dx bridge's protobuf messages and checks two edge cases. Broken input must
 * throw InvalidProtocolBufferException. An enum number that the type enum lacks must leave the
 * type unset while the payload still reads. The envelope test nests a foreground or background
 * switch payload inside the type-and-payload envelope.
 */
package proto.horizon.bridge.tdx

import com.google.protobuf.CodedOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class Horizon2dxMessageTest {

    @Test
    fun sendMessageComesBackEqual() {
        // Distinct values in each field (3, 7, 11) let a mixed-up field show in the compare.
        val sent = Horizon2dxSendMessage.newBuilder()
            .setType(Horizon2dxSendMessageType.values().first())
            .setSubType(3)
            .setWidgetId(7)
            .setMessageId(11)
            .build()
        val received = Horizon2dxSendMessage.parseFrom(sent.toByteArray())
        assertEquals(7, received.widgetId)
        // Equal bytes show that every field survived, not only widgetId.
        assertArrayEquals(sent.toByteArray(), received.toByteArray())
    }

    /**
     * The test passes only if parseFrom throws this exception.
     */
    @Test(expected = InvalidProtocolBufferException::class)
    fun brokenInputIsRefused() {
        // 0x0a opens a length-delimited field 1 of length 0x7f, 127 bytes, with no bytes after it,
        // so parsing runs off the end.
        Horizon2dxSendMessage.parseFrom(byteArrayOf(0x0a, 0x7f))
    }

    /** The envelope that Cocos2dxBridge sends: a type and the payload message's bytes. */
    @Test
    fun nativeTo2dxEnvelopeCarriesItsPayload() {
        val payload = NativeTo2dxForegroundBackgroundSwitchMessage.newBuilder()
            .setEventType(NativeTo2dxAppVisibilityEventType.BACKGROUND)
            .setTimestampMs(1234L)
            .build()
        val sent = HorizonNativeTo2dxMessage.newBuilder()
            .setType(HorizonNativeTo2dxMessageType.FOREGROUND_BACKGROUND_SWITCH_MESSAGE)
            .setPayload(payload.toByteString())
            .build()

        // The envelope is parsed first, then its payload bytes as the switch message.
        val received = HorizonNativeTo2dxMessage.parseFrom(sent.toByteArray())
        assertEquals(HorizonNativeTo2dxMessageType.FOREGROUND_BACKGROUND_SWITCH_MESSAGE, received.type)
        val inner = NativeTo2dxForegroundBackgroundSwitchMessage.parseFrom(received.payload)
        assertEquals(NativeTo2dxAppVisibilityEventType.BACKGROUND, inner.eventType)
        assertEquals(1234L, inner.timestampMs)
    }

    /** A type number this side does not know is skipped: the type reads as absent, the payload stays. */
    @Test
    fun unknownTypeNumberIsSkipped() {
        val out = ByteArrayOutputStream()
        CodedOutputStream.newInstance(out).apply {
            // 99 is not a value of the type enum, so the parser sets it aside as an unknown field.
            writeEnum(1, 99)
            // ByteString is written in full because this file imports only CodedOutputStream.
            writeBytes(2, com.google.protobuf.ByteString.copyFromUtf8("x"))
            flush()
        }
        val received = HorizonNativeTo2dxMessage.parseFrom(out.toByteArray())
        assertFalse(received.hasType())
        // With the field unset, type gives the enum's UNKNOWN value.
        assertEquals(HorizonNativeTo2dxMessageType.UNKNOWN, received.type)
        // The unknown type number does not stop field 2 from being read.
        assertEquals("x", received.payload.toStringUtf8())
    }
}
