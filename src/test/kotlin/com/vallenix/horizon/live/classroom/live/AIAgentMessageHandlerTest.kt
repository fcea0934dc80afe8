/*
 * Checks AIAgentMessageHandler's handling of a SERVER_READY widget event from the agent. The
 * handler builds the event itself, it is encoded with the agent message codec, and it is fed back
 * through dispatchMessage. Two things must appear on the room: an H5ReceiveEvent of the
 * FROM_WIDGET_EVENT type carrying the payload with the downward type as its messageId, and a
 * ServerReadyEvent after it. The room runs on an unconfined scope, so the events are recorded
 * before dispatchMessage returns.
 */
package com.vallenix.horizon.live.classroom.live

import aiagent.ServerReadyEvent
import com.vallenix.aries.business.horizon.message.HorizonDownwardMessageType
import com.vallenix.horizon.live.classroom.module.H5ReceiveEvent
import com.vallenix.horizon.live.classroom.module.TestRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import livemessage.encodeToAgentMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import proto.horizon.bridge.HorizonH5ReceiveMessageType

/**
 * The AI agent's voice channel as AIAgentManager hands it on: a widget event from the agent,
 * built and encoded by the code's own codec, reaches the H5 layer, and SERVER_READY tells the
 * room the server is ready.
 */
@RunWith(RobolectricTestRunner::class)
class AIAgentMessageHandlerTest {

    /**
     * Unconfined dispatch runs the room's coroutines inline, so no looper or test dispatcher is
     * needed before the asserts.
     */
    private val room = TestRoom(CoroutineScope(Dispatchers.Unconfined))
    private val handler = AIAgentMessageHandler(room)

    @Test
    fun serverReadyWidgetEventGoesToH5AndReadiesTheRoom() {
        // Widget id 3, the SERVER_READY downward type and a small JSON payload.
        val event = handler.buildWidgetEvent(3, HorizonDownwardMessageType.SERVER_READY.value, """{"ready":true}""")

        // The !! makes a failed encoding fail the test here instead of later.
        handler.dispatchMessage(event.encodeToAgentMessage()!!)

        val h5 = room.events.filterIsInstance<H5ReceiveEvent>().single().message
        assertEquals(HorizonH5ReceiveMessageType.FROM_WIDGET_EVENT.number, h5.type)
        assertEquals("""{"ready":true}""", h5.payload)
        assertEquals(HorizonDownwardMessageType.SERVER_READY.value, h5.messageId)
        // last() fixes the order: the ready event comes after the H5 event.
        assertTrue(room.events.last() is ServerReadyEvent)
    }
}
