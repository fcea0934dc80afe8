/*
 * Turns native agent instances into YLAIAgent objects. createInstance asks the native layer for a
 * handle built from the config and callback and wraps that handle. destroyInstance passes a
 * wrapper's handle back to the native layer for release.
 */
package com.velvovan.engine.ai;

import androidx.annotation.NonNull;

import com.velvovan.engine.api.YLAIAgent;

/**
 * Creates and destroys AI agents. Each agent is a native instance behind a
 * YLAIAgentNativeWrapper.
 */
public class YLAIAgentFactory {

    /**
     * The private constructor leaves only the static methods.
     */
    private YLAIAgentFactory() {
    }

    public static YLAIAgent createInstance(@NonNull YLAIAgent.YLAIAgentConfig config,
                                           @NonNull YLAIAgent.YLAIAgentCallback callback) {
        return new YLAIAgentNativeWrapper(nativeCreateInstance(config, callback));
    }

    /**
     * Stops nothing by itself: the native instance is released, so the agent must not be used
     * afterwards.
     */
    public static void destroyInstance(@NonNull YLAIAgent agent) {
        // Agents of any other YLAIAgent implementation are ignored, because only the wrapper
        // carries a native handle.
        if (agent instanceof YLAIAgentNativeWrapper) {
            nativeDestroyInstance(((YLAIAgentNativeWrapper) agent).getNativeHandle());
        }
    }

    private static native long nativeCreateInstance(YLAIAgent.YLAIAgentConfig config,
                                                    YLAIAgent.YLAIAgentCallback callback);

    private static native void nativeDestroyInstance(long handle);
}
