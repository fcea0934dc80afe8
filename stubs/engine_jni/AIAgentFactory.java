/*
 * Stand-in for the AI agent of the media engine's native library (engine_jni) and for the agent's
 * server, which are not rebuilt: robolectric.properties names it as the shadow of
 * YLAIAgentFactory's native methods, and AIAgentNativeWrapper as the shadow of the agent's. Each
 * created agent has its own handle, its config and the app's callback, kept until it is destroyed;
 * a destroyed agent calls back no more. The other native methods stay Robolectric's empty calls.
 */
package engine_jni;

import com.velvovan.engine.ai.YLAIAgentFactory;
import com.velvovan.engine.api.YLAIAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Implements(YLAIAgentFactory.class)
public class AIAgentFactory {
    static final Map<Long, Agent> agents = new ConcurrentHashMap<>();
    private static final AtomicLong handles = new AtomicLong();

    static final class Agent {
        final YLAIAgent.YLAIAgentConfig config;
        final YLAIAgent.YLAIAgentCallback callback;
        volatile YLAIAgent.YLAIAgentConnectionState state = YLAIAgent.YLAIAgentConnectionState.INIT;

        Agent(YLAIAgent.YLAIAgentConfig config, YLAIAgent.YLAIAgentCallback callback) {
            this.config = config;
            this.callback = callback;
        }
    }

    @Implementation
    protected static long nativeCreateInstance(YLAIAgent.YLAIAgentConfig config, YLAIAgent.YLAIAgentCallback callback) {
        long handle = handles.incrementAndGet();
        agents.put(handle, new Agent(config, callback));
        return handle;
    }

    @Implementation
    protected static void nativeDestroyInstance(long handle) {
        agents.remove(handle);
    }

    /** A new process (each test) starts with no agents. */
    @Resetter
    public static void reset() {
        agents.clear();
    }
}
