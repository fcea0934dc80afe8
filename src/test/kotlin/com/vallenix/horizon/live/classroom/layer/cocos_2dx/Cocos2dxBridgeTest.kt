/*
 * Feeds "send_message" JSON into Cocos2dxBridge the way the 2dx game sends it, and checks what
 * reaches a TestRoom. A message to the server becomes a PayloadFlagEvent on the room. A message to
 * native carries a Base64-encoded Horizon2dxToNativeMessage, and a ready message moves the
 * bridge's stateFlow from Init to Ready. Each test builds a fresh room and bridge on the main
 * scope after DPServiceProvider is initialised.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_2dx

import app.service.DPServiceProvider
import app.util3.encodeToBase64
import com.vallenix.horizon.live.classroom.module.PayloadFlagEvent
import com.vallenix.horizon.live.classroom.module.TestRoom
import com.vallenix.horizon.live.classroom.viewmodel.ClassroomState
import kotlinx.coroutines.MainScope
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import proto.horizon.bridge.tdx.Horizon2dxSendMessageType
import proto.horizon.bridge.tdx.Horizon2dxToNativeMessage
import proto.horizon.bridge.tdx.Horizon2dxToNativeMessageType

/**
 * Messages from the Cocos 2dx game (its "send_message") through the room's 2dx bridge.
 */
@RunWith(RobolectricTestRunner::class)
class Cocos2dxBridgeTest {

    private lateinit var room: TestRoom
    private lateinit var bridge: Cocos2dxBridge

    @Before
    fun setUp() {
        // The service provider is initialised before the room and bridge are built, as they are
        // created right after it.
        DPServiceProvider.init(RuntimeEnvironment.getApplication(), false)
        room = TestRoom(MainScope())
        bridge = Cocos2dxBridge(room)
    }

    /**
     * Builds the JSON the bridge parses: type number, string payload, subType, widgetId and a
     * fixed messageId of 9.
     */
    private fun send(type: Horizon2dxSendMessageType, payload: String, subType: Int = 0, widgetId: Int = 0) {
        val data = JSONObject()
            .put("type", type.number)
            .put("payload", payload)
            .put("subType", subType)
            .put("widgetId", widgetId)
            .put("messageId", 9)
        bridge.handleCocosMsg("send_message", data.toString())
    }

    @Test
    fun aMessageToTheServerGoesOutAsTheWidgetsEvent() {
        send(Horizon2dxSendMessageType.MESSAGE_TO_SERVER, "answer", subType = 5, widgetId = 42)

        // single() also shows that the message produced exactly one event.
        val event = room.events.single() as PayloadFlagEvent
        // widgetId becomes the event's id, and subType becomes its type.
        assertEquals(42, event.id)
        assertEquals(5, event.type)
        assertEquals("answer", event.payload)
    }

    @Test
    fun theGamesReadyMessageMakesTheLayerReady() {
        // The bridge's monitor section is opened on the room's logger before the ready message, as
        // the room would have it.
        room.monitorLogger.start(bridge.monitorSection)
        val ready = Horizon2dxToNativeMessage.newBuilder()
            .setType(Horizon2dxToNativeMessageType.COCOS2DX_READY_MESSAGE)
            .build()

        // The proto is serialised and Base64-encoded, because the payload field is a string.
        send(Horizon2dxSendMessageType.MESSAGE_TO_NATIVE, ready.toByteArray().encodeToBase64())

        assertEquals(ClassroomState.Ready, bridge.stateFlow.value)
    }

    @Test
    fun aMessageThatIsNotAProtoLeavesTheLayerWaiting() {
        // A Base64 payload whose bytes are not a valid Horizon2dxToNativeMessage; the bridge stays
        // in Init rather than failing.
        send(Horizon2dxSendMessageType.MESSAGE_TO_NATIVE, "bm90LWEtcHJvdG8=")

        assertEquals(ClassroomState.Init, bridge.stateFlow.value)
    }
}
