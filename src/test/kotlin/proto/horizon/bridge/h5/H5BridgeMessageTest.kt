/*
 * Checks the H5 bridge's protobuf messages. A hand-start message is hand-encoded with a duration
 * and two repeated answer areas, wrapped in an envelope of type and payload, and read back field
 * by field. A native-to-H5 role update is built, round-tripped and compared to its original bytes.
 */
package proto.horizon.bridge.h5

import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class H5BridgeMessageTest {

    /**
     * flush() pushes CodedOutputStream's buffered bytes into out before they are read.
     */
    private fun encode(block: CodedOutputStream.() -> Unit): ByteArray {
        val out = ByteArrayOutputStream()
        CodedOutputStream.newInstance(out).apply { block(); flush() }
        return out.toByteArray()
    }

    /** The H5 page starts hand writing: envelope, then the start message with its answer areas. */
    @Test
    fun handWritingStartFromH5IsReadWithItsAreas() {
        // Fields 1, 2 and 3 become areaId, name and imageUrl, as the asserts below read them.
        val item = encode {
            writeBytes(1, ByteString.copyFromUtf8("area-1"))
            writeBytes(2, ByteString.copyFromUtf8("Q1"))
            writeBytes(3, ByteString.copyFromUtf8("https://img/1.png"))
        }
        val start = encode {
            // Field 3 is read back as limitSeconds, 60 here.
            writeInt32(3, 60)
            // Field 5 is written twice, so it parses as a list of two items in write order.
            writeBytes(5, ByteString.copyFrom(item))
            // The second item carries only field 1, so its name and image stay unset.
            writeBytes(5, ByteString.copyFrom(encode { writeBytes(1, ByteString.copyFromUtf8("area-2")) }))
        }
        val envelope = encode {
            writeEnum(1, HorizonH5ToNativeMessageType.HAND_WRITING_START_MESSAGE.number)
            writeBytes(2, ByteString.copyFrom(start))
        }

        val message = HorizonH5ToNativeMessage.parseFrom(envelope)
        assertEquals(HorizonH5ToNativeMessageType.HAND_WRITING_START_MESSAGE, message.type)
        // The payload is parsed with PARSER directly, so a broken payload would throw here instead
        // of giving null.
        val payload = H5ToNativeHandWritingStartMessage.PARSER.parseFrom(message.payload)
        assertEquals(60, payload.limitSeconds)
        assertEquals(listOf("area-1", "area-2"), payload.listList.map { it.areaId })
        assertEquals("Q1", payload.listList[0].name)
        assertEquals("https://img/1.png", payload.listList[0].imageUrl)
        // An unset string field reads as "", not null.
        assertEquals("", payload.listList[1].imageUrl)
        // The item writes back the same bytes it was read from.
        assertArrayEquals(item, payload.listList[0].toByteArray())
    }

    /** Native -> H5, built the way NativeMessageWrapper builds it. */
    @Test
    fun nativeToH5MessageComesBackEqual() {
        // Role 2 has to survive both layers, the payload bytes and the envelope.
        val payload = NativeToH5SpeakRoleUpdateMessage.newBuilder().setRole(2).build()
        val sent = HorizonNativeToH5Message.newBuilder()
            .setType(HorizonNativeToH5MessageType.SPEAK_ROLE_UPDATE_MESSAGE)
            .setPayload(payload.toByteString())
            .build()
        val received = HorizonNativeToH5Message.parseFrom(sent.toByteArray())
        assertEquals(HorizonNativeToH5MessageType.SPEAK_ROLE_UPDATE_MESSAGE, received.type)
        assertEquals(2, NativeToH5SpeakRoleUpdateMessage.parseFrom(received.payload).role)
        // Equal bytes after a round trip show that no field was lost or reordered.
        assertArrayEquals(sent.toByteArray(), received.toByteArray())
    }
}
