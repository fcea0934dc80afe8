/*
 * Checks HorizonMessageCodec's JSON for horizon classroom messages. Message types and enum fields
 * are written and read as int codes. A message read from JSON and written back reads the same
 * again. An unknown type code maps to UNKNOWN, and cut-off JSON yields null instead of throwing.
 */
package com.vallenix.aries.business.horizon.message

import com.vallenix.horizon.live.classroom.live.data.HorizonMessageCodec
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HorizonMessageCodecTest {

    /** The upward message NonOwnerVoiceToastModule sends goes out with its int code. */
    @Test
    fun manualCloseGoesOutWithItsCode() {
        val json = HorizonMessageCodec.toJson2(HorizonNonOwnerVoiceToastManualCloseMessage())
        // Only the type code is written, since the message puts no other fields into its JSON.
        assertEquals("{\"type\":-35}", json)
    }

    /** A downward message from the server is read back with its enums by code. */
    @Test
    fun downwardMessageIsReadByCodes() = runBlocking {
        val message = HorizonMessageCodec.fromJson(
            "{\"type\":8,\"id\":3,\"exitSeason\":2}", HorizonExitMessage::class.java
        )!!
        // Type 8 reads as EXIT, and exitSeason 2 reads as TIME_OUT.
        assertEquals(HorizonExitMessage(HorizonDownwardMessageType.EXIT, 3, HorizonServerExitSeason.TIME_OUT), message)
        // Round trip: writing the message and reading it back gives an equal message.
        assertEquals(message, HorizonMessageCodec.fromJson(HorizonMessageCodec.toJson2(message), HorizonExitMessage::class.java))
    }

    /** The other version's messages travel under the codes this version's enums give them. */
    @Test
    fun pingIsReadAndPongGoesOutByTheirCodes() = runBlocking {
        val ping = HorizonMessageCodec.fromJson("{\"type\":44,\"pingTimestamp\":5,\"seq\":2}", HorizonPingMessage::class.java)!!
        assertEquals(HorizonDownwardMessageType.PING, ping.type)
        val pong = HorizonPongMessage(pingTimestamp = ping.pingTimestamp, seq = ping.seq)
        // The fields follow type in the order pingTimestamp, then seq.
        assertEquals("{\"type\":-36,\"pingTimestamp\":5,\"seq\":2}", HorizonMessageCodec.toJson2(pong))
    }

    @Test
    fun unknownCodeAndBrokenJson() = runBlocking {
        // An unknown type doesn't stop the read; a message still comes back, with type UNKNOWN.
        val unknown = HorizonMessageCodec.fromJson("{\"type\":777,\"id\":1,\"exitSeason\":0}", HorizonExitMessage::class.java)!!
        assertEquals(HorizonDownwardMessageType.UNKNOWN, unknown.type)
        // The lookup gives the same UNKNOWN for 777 when asked directly.
        assertEquals(HorizonDownwardMessageType.UNKNOWN, app.horizon.HorizonMessageLookup.fromValue(777))
        // Truncated JSON makes fromJson return null rather than throw.
        assertNull(HorizonMessageCodec.fromJson("{\"type\":", HorizonExitMessage::class.java))
    }
}
