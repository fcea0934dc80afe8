/*
 * Implements YLAIAgent by forwarding each call to a matching native method, together with a native
 * handle fixed at construction. Integer results come straight from native code and are returned
 * unchanged. Only getConnectionState interprets its result, mapping the integer to an enum
 * constant. unregisterActionCallback takes no callback argument.
 */
package com.velvovan.engine.ai;

import androidx.annotation.NonNull;

import com.velvovan.engine.api.YLAIActionCallback;
import com.velvovan.engine.api.YLAIAgent;

public class YLAIAgentNativeWrapper implements YLAIAgent {
    /**
     * Identifies the native agent for every call. It is exposed through getNativeHandle and is
     * never replaced or released by this class.
     */
    private final long mNativeHandle;

    public YLAIAgentNativeWrapper(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public long getNativeHandle() {
        return mNativeHandle;
    }

    @Override
    public int start() {
        return nativeStart(mNativeHandle);
    }

    @Override
    public int stop() {
        return nativeStop(mNativeHandle);
    }

    @Override
    public int sendMessage(AIAgentMessage message) {
        return nativeSendMessage(mNativeHandle, message);
    }

    @Override
    public int startListening(YLAIAgentPreAudioDataProvider provider) {
        // The provider object is handed to native code along with the handle, while the
        // no-argument overload starts listening without a provider.
        return nativeStartListeningWithProvider(mNativeHandle, provider);
    }

    @Override
    public int startListening() {
        return nativeStartListening(mNativeHandle);
    }

    @Override
    public int stopListening() {
        return nativeStopListening(mNativeHandle);
    }

    @Override
    public YLAIAgentConnectionState getConnectionState() {
        int stateValue = nativeGetConnectionState(mNativeHandle);
        // The native value is treated as an ordinal, so it must match the enum's declaration
        // order. A negative value, or one at or past the number of constants, falls back to INIT;
        // for example, -1 gives INIT.
        if (stateValue >= 0 && stateValue < YLAIAgentConnectionState.values().length) {
            return YLAIAgentConnectionState.values()[stateValue];
        }
        return YLAIAgentConnectionState.INIT;
    }

    @Override
    public long getServerClockDiff() {
        // Returned as the native layer computes it, with no check here on its sign or unit.
        return nativeGetServerClockDiff(mNativeHandle);
    }

    @Override
    public int registerActionCallback(@NonNull YLAIActionCallback callback) {
        return nativeRegisterActionCallback(mNativeHandle, callback);
    }

    @Override
    public int setMicrophoneSendMute(boolean mute) {
        return nativeSetMicrophoneSendMute(mNativeHandle, mute);
    }

    @Override
    public int unregisterActionCallback() {
        return nativeUnRegisterActionCallback(mNativeHandle);
    }

    private native int nativeStart(long handle);

    private native int nativeStop(long handle);

    private native int nativeSendMessage(long handle, YLAIAgent.AIAgentMessage agentMessage);

    private native int nativeStartListeningWithProvider(long handle, YLAIAgentPreAudioDataProvider provider);

    private native int nativeStartListening(long handle);

    private native int nativeStopListening(long handle);

    private native int nativeGetConnectionState(long handle);

    private native long nativeGetServerClockDiff(long handle);

    private native int nativeRegisterActionCallback(long handle, YLAIActionCallback callback);

    private native int nativeUnRegisterActionCallback(long handle);

    private native int nativeSetMicrophoneSendMute(long handle, boolean mute);
}
