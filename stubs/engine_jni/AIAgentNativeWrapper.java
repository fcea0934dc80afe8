/*
 * Stand-in for the AI agent of the media engine's native library (engine_jni) and for the agent's
 * server, which are not rebuilt: robolectric.properties names it as the shadow of
 * YLAIAgentNativeWrapper's native methods (the agents are AIAgentFactory's). A started agent
 * connects on a thread of its own, as the engine calls back from its own: it reports CONNECTED
 * (the room takes CONNECTING while it enters as an error), then, as the server answers a student
 * who enters, it sends the enter result (room info without widget states or configs, as the lesson
 * detail holds none) and the SERVER_READY widget event, encoded with the app's LiveMessageCodec.
 * What the app sends is printed (`agent stand-in: ...`); listening starts and stops and hears no
 * sound. The other native methods stay Robolectric's empty calls.
 */
package engine_jni;

import com.bramenia.horizon.rtc.proto.AIAssistantRoomInfoProto;
import com.bramenia.horizon.rtc.proto.AIAssistantStudentEnterResultProto;
import com.bramenia.horizon.rtc.proto.WidgetEventProto;
import com.bramenia.horizon.rtc.proto.WidgetKeyProto;
import com.google.protobuf.ByteString;
import com.vallenix.aries.business.horizon.message.HorizonDownwardMessageType;
import com.vallenix.aries.business.horizon.message.HorizonServerReadyMessage;
import com.vallenix.aries.business.horizon.message.HorizonWidgetIdType;
import com.vallenix.horizon.live.classroom.live.data.HorizonMessageCodec;
import com.velvovan.engine.ai.YLAIAgentNativeWrapper;
import com.velvovan.engine.api.YLAIAgent;
import com.velvovan.engine.api.YLAIAgent.YLAIAgentConnectionState;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import livemessage.AIAssistantEnterMessage;
import livemessage.LiveMessage;
import livemessage.LiveMessageCodec;
import livemessage.LiveMessageKtKt;
import livemessage.WidgetEventMessage;

@Implements(YLAIAgentNativeWrapper.class)
public class AIAgentNativeWrapper {
    private static final ExecutorService thread = Executors.newSingleThreadExecutor();

    @Implementation
    protected int nativeStart(long handle) {
        AIAgentFactory.Agent agent = AIAgentFactory.agents.get(handle);
        if (agent == null) return -1;
        agent.state = YLAIAgentConnectionState.CONNECTING;
        thread.execute(() -> {
            if (AIAgentFactory.agents.get(handle) != agent) return;
            agent.state = YLAIAgentConnectionState.CONNECTED;
            agent.callback.onAIAgentConnectionStateChanged(YLAIAgentConnectionState.CONNECTED);
            log("agent " + handle + " connected (agentId " + agent.config.agentId + "): enter result and SERVER_READY");
            send(handle, agent, new AIAssistantEnterMessage(AIAssistantStudentEnterResultProto.newBuilder()
                    .mergeRoomInfo(AIAssistantRoomInfoProto.getDefaultInstance()).build()));
            // the server's first message to this student, forwarded; its session is the lesson detail's liveToken
            String ready = HorizonMessageCodec.INSTANCE.toJson2(new HorizonServerReadyMessage(
                    HorizonDownwardMessageType.SERVER_READY, 1, agent.config.signature));
            send(handle, agent, new WidgetEventMessage(WidgetEventProto.newBuilder()
                    // the org of the widget events that the app sends (AIAgentMessageHandler.buildWidgetEvent)
                    .setKey(WidgetKeyProto.newBuilder().setOrgId(14).setWidgetId(HorizonWidgetIdType.FORWARD.getValue()).build())
                    .setType(HorizonDownwardMessageType.SERVER_READY.getValue())
                    .setPayload(ByteString.copyFromUtf8(ready)).build()));
        });
        return 0;
    }

    @Implementation
    protected int nativeSendMessage(long handle, YLAIAgent.AIAgentMessage agentMessage) {
        LiveMessage message = LiveMessageCodec.INSTANCE.decode(agentMessage.message);
        if (message instanceof WidgetEventMessage) {
            WidgetEventProto proto = ((WidgetEventMessage) message).getProto();
            log("agent " + handle + " got widget event widgetId=" + proto.getKey().getWidgetId() + ", type="
                    + proto.getType() + ", payload=" + proto.getPayload().toStringUtf8());
        } else {
            log("agent " + handle + " got " + message);
        }
        return 0;
    }

    @Implementation
    protected int nativeStartListening(long handle) {
        log("agent " + handle + " listens (no sound)");
        return 0;
    }

    @Implementation
    protected int nativeStopListening(long handle) {
        log("agent " + handle + " stops listening");
        return 0;
    }

    @Implementation
    protected int nativeGetConnectionState(long handle) {
        AIAgentFactory.Agent agent = AIAgentFactory.agents.get(handle);
        return (agent == null ? YLAIAgentConnectionState.INIT : agent.state).ordinal();
    }

    private static void send(long handle, AIAgentFactory.Agent agent, LiveMessage message) {
        if (AIAgentFactory.agents.get(handle) != agent) return;
        try {
            agent.callback.onAIAgentMessage(LiveMessageKtKt.encodeToAgentMessage(message));
        } catch (IOException e) {
            log("agent " + handle + " message failed: " + e);
        }
    }

    private static void log(String line) {
        System.out.println("agent stand-in: " + line);
    }
}
