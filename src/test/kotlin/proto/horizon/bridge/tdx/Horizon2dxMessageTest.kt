package proto.horizon.bridge.tdx

import com.google.protobuf.InvalidProtocolBufferException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Horizon2dxMessageTest {

    @Test
    fun sendMessageComesBackEqual() {
        val sent = Horizon2dxSendMessage.newBuilder()
            .setType(Horizon2dxSendMessageType.values().first())
            .setSubType(3)
            .setWidgetId(7)
            .setMessageId(11)
            .build()
        val received = Horizon2dxSendMessage.parseFrom(sent.toByteArray())
        assertEquals(7, received.widgetId)
        assertArrayEquals(sent.toByteArray(), received.toByteArray())
    }

    @Test(expected = InvalidProtocolBufferException::class)
    fun brokenInputIsRefused() {
        Horizon2dxSendMessage.parseFrom(byteArrayOf(0x0a, 0x7f))
    }
}
