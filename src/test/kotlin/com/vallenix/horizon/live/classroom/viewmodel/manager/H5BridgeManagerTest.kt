/*
 * Exercises H5BridgeManager from both directions. fromPage builds a protobuf
 * HorizonH5ToNativeMessage, Base64-encodes it into an H5SendMessage and passes it to the callback
 * createWebAppCallback returns for a page. sendNativeToH5 goes the other way and shows up as
 * scripts the page records. The core records events and TestRoom records loading changes, so each
 * test reads a message's effects from the manager's stateFlow, the core and the room.
 */
package com.vallenix.horizon.live.classroom.viewmodel.manager

import com.tencent.smtt.sdk.ValueCallback
import app.script.ScriptBridge
import app.util3.encodeToBase64
import app.webconsole.JsEvaluator
import com.vallenix.horizon.base.utils.GsonHolder
import com.vallenix.horizon.live.classroom.jsbridge.bean.H5SendMessage
import com.vallenix.horizon.live.classroom.jsbridge.bean.ReceiveBridgeMessageBean
import com.vallenix.horizon.live.classroom.module.TestRoom
import com.vallenix.horizon.live.classroom.module.core.ClassroomCoreController
import com.vallenix.horizon.live.classroom.module.core.ClassroomEvent
import com.vallenix.horizon.live.classroom.module.core.RoomState
import com.vallenix.horizon.live.classroom.viewmodel.ClassroomState
import com.google.protobuf.MessageLite
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import proto.horizon.bridge.HorizonH5SendMessageType
import proto.horizon.bridge.h5.H5ExitReasonType
import proto.horizon.bridge.h5.H5ToNativeExitMessage
import proto.horizon.bridge.h5.H5ToNativeLoadSuccessMessage
import proto.horizon.bridge.h5.HorizonH5ToNativeMessage
import proto.horizon.bridge.h5.HorizonH5ToNativeMessageType
import proto.horizon.bridge.h5.HorizonNativeToH5MessageType

/**
 * The H5 room layer's bridge: what the lesson page sends, and what native sends it.
 */
@RunWith(RobolectricTestRunner::class)
class H5BridgeManagerTest {

    /**
     * Records every event. getState throws, so any read of the core state fails the test.
     */
    private class Core : ClassroomCoreController {
        val events = mutableListOf<ClassroomEvent>()
        override fun getState(): StateFlow<RoomState> = throw UnsupportedOperationException()
        override fun reopenClassroom() {}
        override fun handleEvent(event: ClassroomEvent) {
            events.add(event)
        }
    }

    /**
     * post runs the action at once on the calling thread, so posted scripts are recorded before
     * the next assertion. evaluateJavascript only records the script and never calls back.
     */
    private class Page : JsEvaluator {
        val scripts = mutableListOf<String>()
        override fun post(action: Runnable): Boolean {
            action.run()
            return true
        }

        override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
            scripts.add(script)
        }
    }

    private val core = Core()
    private val page = Page()
    private lateinit var room: TestRoom
    private lateinit var bridge: H5BridgeManager

    @Before
    fun setUp() {
        room = TestRoom(MainScope())
        // Script resources that inject nothing and evaluate every script to null.
        val resources = object : ScriptBridge {
            override fun inject(key: String, script: String) {}
            override fun evaluate(script: String): String? = null
        }
        bridge = H5BridgeManager(core, resources, room)
    }

    private fun fromPage(type: HorizonH5ToNativeMessageType, payload: MessageLite) {
        // The typed payload is nested as a ByteString inside the outer message. The outer
        // message's bytes are then Base64-encoded for the H5SendMessage.
        val message = HorizonH5ToNativeMessage.newBuilder().setType(type).setPayload(payload.toByteString()).build()
        bridge.createWebAppCallback(page).onSendMessage(
            H5SendMessage(HorizonH5SendMessageType.TO_NATIVE.number, message.toByteArray().encodeToBase64(), 0, 0, 1)
        )
    }

    @Test
    fun thePagesLoadSuccessMakesTheLayerReady() {
        fromPage(HorizonH5ToNativeMessageType.LOAD_SUCCESS_MESSAGE, H5ToNativeLoadSuccessMessage.newBuilder().build())

        assertEquals(ClassroomState.Ready, bridge.stateFlow.value)
    }

    @Test
    fun aClassOverExitEndsTheClassAndResetsTheLayer() {
        // The page loads first, so the exit reaches a layer that is already Ready.
        fromPage(HorizonH5ToNativeMessageType.LOAD_SUCCESS_MESSAGE, H5ToNativeLoadSuccessMessage.newBuilder().build())
        fromPage(
            HorizonH5ToNativeMessageType.EXIT_H5_MESSAGE,
            H5ToNativeExitMessage.newBuilder().setExitReason(H5ExitReasonType.CLASS_OVER).build()
        )

        // CLASS_OVER sends exactly one ClassOverEvent to the core, shows loading once with true,
        // and returns the layer to Init.
        assertEquals(listOf<ClassroomEvent>(ClassroomEvent.ClassOverEvent), core.events)
        assertEquals(listOf(true), room.loading)
        assertEquals(ClassroomState.Init, bridge.stateFlow.value)
    }

    @Test
    fun nativeMessagesWaitForThePagesBridge() {
        val callback = bridge.createWebAppCallback(page)
        // Sent before the page has named its trigger, so nothing is evaluated yet. The message is
        // held rather than dropped, since it appears once the trigger arrives.
        bridge.sendNativeToH5(
            HorizonNativeToH5MessageType.values().first(),
            H5ToNativeLoadSuccessMessage.newBuilder().build()
        )
        assertEquals(emptyList<String>(), page.scripts)

        // The trigger the page reports names the JavaScript function native calls, hence a script
        // starting with window.onNativeMessage(.
        val ready = GsonHolder.gson.fromJson("{\"trigger\":\"onNativeMessage\"}", ReceiveBridgeMessageBean::class.java)
        callback.onReceiveMessage(ready)

        assertTrue(page.scripts.single().startsWith("window.onNativeMessage("))
    }
}
