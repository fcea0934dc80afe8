/*
 * Declares the contract for an agent session: holders for configuration, messages and audio, a
 * connection-state enum, a callback for connection, message and voice-activity events, and
 * int-returning control calls for starting, listening, muting and stopping.
 */
package com.velvovan.engine.api;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface YLAIAgent {
    enum YLAIAgentConnectionState {
        INIT,
        CONNECTING,
        CONNECTED,
        DISCONNECTED
    }

    class AIAgentMessage {
        public byte[] message;
    }

    class YLAIAgentConfig {
        public String signature;
        public String authExtension;
        /**
         * Both ids default to 0 when the caller leaves them unset.
         */
        public long userId = 0;
        public long agentId = 0;
    }

    class YLAudioData {
        public byte[] data;
        public int offsetInBytes;
        public int sizeInBytes;
        public int sampleRate;
        public int channels;
    }

    /**
     * Supplies audio on request through getAudioData; the startListening overload that takes a
     * provider is the only call here that accepts one.
     */
    interface YLAIAgentPreAudioDataProvider {
        YLAudioData getAudioData();
    }

    interface YLAIAgentCallback {
        void onAIAgentConnectionError(YLRoomErrorInfo errorInfo);

        void onAIAgentConnectionStateChanged(YLAIAgentConnectionState state);

        /**
         * This is the only callback declared to throw IOException, so an implementation may let an
         * I/O failure escape while it handles a message.
         */
        void onAIAgentMessage(AIAgentMessage message) throws IOException;

        void onAIAgentVadStateChanged(boolean active);

        void onUserVadStateChanged(boolean active);
    }

    long getServerClockDiff();

    int sendMessage(AIAgentMessage msg);

    int start();

    int startListening();

    int startListening(YLAIAgentPreAudioDataProvider provider);

    int stopListening();

    int registerActionCallback(@NonNull YLAIActionCallback callback);

    int unregisterActionCallback();

    int setMicrophoneSendMute(boolean mute);

    int stop();

    YLAIAgentConnectionState getConnectionState();
}
