/*
 * Checks the wire format between Creator and native. Payload bytes are written by hand with
 * CodedOutputStream, wrapped as field 2 of an envelope whose field 1 is the type enum, then read
 * back through the generated classes and ProtoParserUtil. The tests also check that a broken
 * payload parses to null and that a native-to-Creator envelope round-trips.
 */
package proto.horizon.bridge.creator

import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import protoparser.ProtoParserUtil
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class CreatorBridgeMessageTest {

    /**
     * CodedOutputStream buffers its writes, so without flush() the returned array could come back
     * short or empty.
     */
    private fun encode(block: CodedOutputStream.() -> Unit): ByteArray {
        val out = ByteArrayOutputStream()
        CodedOutputStream.newInstance(out).apply { block(); flush() }
        return out.toByteArray()
    }

    /** Creator -> native, read as CreatorBridge reads it: the envelope, then its payload. */
    @Test
    fun creatorErrorMessageIsReadFromTheEnvelope() {
        val error = encode {
            // Field 1 carries the error type's number and field 2 the message as UTF-8 bytes, the
            // field numbers the payload asserts below expect.
            writeEnum(1, CreatorToNativeErrorType.RESOURCE_LOAD_FAILED.number)
            writeBytes(2, ByteString.copyFromUtf8("missing bundle"))
        }
        val envelope = encode {
            writeEnum(1, HorizonCreatorToNativeMessageType.CREATOR_ERROR_MESSAGE.number)
            // The whole encoded error becomes the envelope's length-delimited field 2.
            writeBytes(2, ByteString.copyFrom(error))
        }

        val message = HorizonCreatorToNativeMessage.parseFrom(envelope)
        assertEquals(HorizonCreatorToNativeMessageType.CREATOR_ERROR_MESSAGE, message.type)
        // !! makes a null parse fail the test here rather than at the field reads.
        val payload = ProtoParserUtil.parse(CreatorToNativeErrorMessage.PARSER, message.payload)!!
        assertEquals(CreatorToNativeErrorType.RESOURCE_LOAD_FAILED, payload.type)
        assertEquals("missing bundle", payload.message)
    }

    /** A payload that does not parse gives null, so the bridge drops the message. */
    @Test
    fun brokenPayloadParsesToNull() {
        val message = HorizonCreatorToNativeMessage.newBuilder()
            .setType(HorizonCreatorToNativeMessageType.CREATOR_ERROR_MESSAGE)
            .setPayload(ByteString.copyFrom(byteArrayOf(0x12, 0x7f)))
            .build()
        // Going through toByteArray makes the payload come off the wire rather than from the
        // builder.
        val received = HorizonCreatorToNativeMessage.parseFrom(message.toByteArray())
        assertNull(ProtoParserUtil.parse(CreatorToNativeErrorMessage.PARSER, received.payload))
        // parseOrNull also gives null for the same bytes.
        assertNull(ProtoParserUtil.parseOrNull(CreatorToNativeErrorMessage.PARSER, received.payload))
    }

    /** Native -> Creator, as BridgeMessageFactory.createCreatorEvent builds it. */
    @Test
    fun nativeToCreatorMessageComesBack() {
        val sent = HorizonNativeToCreatorMessage.newBuilder()
            .setType(HorizonNativeToCreatorMessageType.LOAD_CREATOR_MESSAGE)
            .setPayload(ByteString.copyFromUtf8("p"))
            .build()
        // Serialising and parsing again should keep both the type and the payload.
        val received = HorizonNativeToCreatorMessage.parseFrom(sent.toByteArray())
        assertEquals(HorizonNativeToCreatorMessageType.LOAD_CREATOR_MESSAGE, received.type)
        assertEquals("p", received.payload.toStringUtf8())
    }
}
