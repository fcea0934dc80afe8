/*
 * Creates and destroys native counterparts of Java callback objects. Each private native create
 * method takes one or two Java callbacks (plus a ByteBuffer for audio rendering) and returns a
 * long handle; its destroy partner takes that handle back. The public methods only forward. A
 * caller gets a handle from a createNative method, passes it to whichever engine call needs it,
 * and later gives the same handle to the matching destroyNative method. The handle value is never
 * inspected in this class.
 */
package com.vallenix.engine.sdk.impl;

import com.vallenix.engine.sdk.api.ActionStatusCallback;
import com.vallenix.engine.sdk.api.AudioDeviceErrorCallback;
import com.vallenix.engine.sdk.api.AudioProcessStatusCallback;
import com.vallenix.engine.sdk.api.AudioProcessedDataCallback;
import com.vallenix.engine.sdk.api.AudioSingingTimeCallback;
import com.vallenix.engine.sdk.api.AudioVadStatusCallback;
import com.vallenix.engine.sdk.api.LivePlayEngineCallback;
import com.vallenix.engine.sdk.api.LocalEngineCallback;
import com.vallenix.engine.sdk.api.MediaPlayerCallback;
import com.vallenix.engine.sdk.api.MediaPlayerFirstFrameCallback;
import com.vallenix.engine.sdk.api.MicrophoneRecordingCallback;
import com.vallenix.engine.sdk.api.ReplayEngineCallback;
import com.vallenix.engine.sdk.api.StreamingEngineCallback;
import com.vallenix.engine.sdk.api.TvEngineCallback;

import java.nio.ByteBuffer;

/**
 * Has no fields. An instance exists only to receive the native instance methods declared below.
 */
public class EngineCallback {

    /**
     * Takes the RecordEngineImpl itself rather than one of the api callback interfaces.
     */
    private native long createAudioRecordingCallback(RecordEngineImpl recordEngine);
    private native void destroyAudioRecordingCallback(long nativeHandle);

    private native long createVadStatsCallback(AudioVadStatusCallback audioVadStatusCallback);
    private native void destroyVadStatsCallback(long nativeHandle);

    private native long createAudioProcessStatusCallbackFromAudioRecording(AudioProcessStatusCallback audioProcessStatusCallback);
    private native void destroyAudioProcessStatusCallbackFromAudioRecording(long nativeHandle);

    private native long createAudioProcessedDataCallback(AudioProcessedDataCallback audioProcessedDataCallback);
    private native void destroyAudioProcessedDataCallback(long nativeHandle);

    /**
     * Three native factories below accept the same MicrophoneRecordingCallback type: a mix variant
     * and a mic variant for audio recording, and a plain mic variant. A handle goes back to the
     * destroy method paired with the create that returned it.
     */
    private native long createAudioRecordingMixCallbackFromAudioRecording(MicrophoneRecordingCallback microphoneRecordingCallback);
    private native void destroyAudioRecordingMixCallbackFromAudioRecording(long nativeHandle);

    private native long createMicRecordingCallbackFromAudioRecording(MicrophoneRecordingCallback microphoneRecordingCallback);
    private native void destroyMicRecordingCallbackFromAudioRecording(long nativeHandle);

    private native long createMicRecordingCallback(MicrophoneRecordingCallback microphoneRecordingCallback);
    private native void destroyMicRecordingCallback(long nativeHandle);

    private native long createSingingTimeCallback(AudioSingingTimeCallback audioSingingTimeCallback);
    private native void destroySingingTimeCallback(long nativeHandle);

    private native long createTvCallback(TvEngineCallback callback);

    private native void destroyTvCallback(long nativeHandle);

    /**
     * One handle covers both the engine callback and the device-error callback.
     */
    private native long createLocalCallback(LocalEngineCallback localEngineCallback,
                                            AudioDeviceErrorCallback audioDeviceErrorCallback);

    private native void destroyLocalCallback(long h);

    private native long createReplayCallback(ReplayEngineCallback replayEngineCallback);

    private native void destroyReplayCallback(long h);

    private native long createStreamingCallback(StreamingEngineCallback streamingEngineCallback);

    private native void destroyStreamingCallback(long h);

    /**
     * MixCallback and YLAudioRenderModuleCallbackInternal have no import, so they resolve within
     * this package.
     */
    private native long createMixCallback(MixCallback mixCallback);

    private native void destroyMixCallback(long h);

    private native long createActionStatusCallback(ActionStatusCallback h);

    private native void destroyActionStatusCallback(long h);

    private native long createLivePlayCallback(LivePlayEngineCallback mcallback);

    private native void destroyLivePlayCallback(long h);

    /**
     * The render callback and the raw buffer are supplied together in a single create call.
     */
    private native long createAudioRenderCallback(YLAudioRenderModuleCallbackInternal ylAudioRenderModuleCallback,
                                                  ByteBuffer rawBuffer);

    private native void destroyAudioRenderCallback(long h);

    /**
     * The first-frame callback may be null; the one-argument public overload passes null for it.
     */
    private native long createMediaPlayerCallback(MediaPlayerCallback mediaPlayerCallback,
                                                  MediaPlayerFirstFrameCallback mediaPlayerFirstFrameCallback);

    private native void destroyMediaPlayerCallback(long h);

    /**
     * The forwarding wrappers start here. Each one keeps the argument list and return value of its
     * native counterpart.
     */
    public long createNativeAudioRecordingCallback(RecordEngineImpl recordEngine) {
        return createAudioRecordingCallback(recordEngine);
    }

    public void destroyNativeAudioRecordingCallback(long h) {
        destroyAudioRecordingCallback(h);
    }

    /**
     * The VAD, process-status and processed-data wrappers follow the same create/destroy pairing.
     */
    public long createNativeVadStatsCallback(AudioVadStatusCallback audioVadStatusCallback) {
        return createVadStatsCallback(audioVadStatusCallback);
    }

    public void destroyNativeVadStatsCallback(long h) {
        destroyVadStatsCallback(h);
    }

    public long createNativeAudioProcessStatusCallbackFromAudioRecording(AudioProcessStatusCallback audioProcessStatusCallback) {
        return createAudioProcessStatusCallbackFromAudioRecording(audioProcessStatusCallback);
    }

    public void destroyNativeAudioProcessStatusCallbackFromAudioRecording(long h) {
        destroyAudioProcessStatusCallbackFromAudioRecording(h);
    }

    public long createNativeAudioProcessedDataCallback(AudioProcessedDataCallback audioProcessedDataCallback) {
        return createAudioProcessedDataCallback(audioProcessedDataCallback);
    }

    public void destroyNativeAudioProcessedDataCallback(long h) {
        destroyAudioProcessedDataCallback(h);
    }

    public long createNativeAudioRecordingMixCallbackFromAudioRecording(MicrophoneRecordingCallback microphoneRecordingCallback) {
        return createAudioRecordingMixCallbackFromAudioRecording(microphoneRecordingCallback);
    }

    public void destroyNativeAudioRecordingMixCallbackFromAudioRecording(long h) {
        destroyAudioRecordingMixCallbackFromAudioRecording(h);
    }

    public long createNativeMicRecordingCallbackFromAudioRecording(MicrophoneRecordingCallback microphoneRecordingCallback) {
        return createMicRecordingCallbackFromAudioRecording(microphoneRecordingCallback);
    }

    public void destroyNativeMicRecordingCallbackFromAudioRecording(long h) {
        destroyMicRecordingCallbackFromAudioRecording(h);
    }

    public long createNativeMicRecordingCallback(MicrophoneRecordingCallback microphoneRecordingCallback) {
        return createMicRecordingCallback(microphoneRecordingCallback);
    }

    public void destroyNativeMicRecordingCallback(long h) {
        destroyMicRecordingCallback(h);
    }

    public long createNativeSingingTimeCallback(AudioSingingTimeCallback audioSingingTimeCallback) {
        return createSingingTimeCallback(audioSingingTimeCallback);
    }

    public void destroyNativeSingingTimeCallback(long h) {
        destroySingingTimeCallback(h);
    }

    /**
     * The TV, local, replay, streaming, mix, action-status and live-play pairs below each take a
     * single handle on destroy.
     */
    public long createNativeTvCallback(TvEngineCallback callback) {
        return createTvCallback(callback);
    }

    public void destroyNativeTvCallback(long h) {
        destroyTvCallback(h);
    }

    /**
     * Both callbacks reach the native side in the same order.
     */
    public long createNativeLocalCallback(LocalEngineCallback callback,
                                          AudioDeviceErrorCallback audioDeviceErrorCallback) {
        return createLocalCallback(callback, audioDeviceErrorCallback);
    }

    public void destroyNativeLocalCallback(long h) {
        destroyLocalCallback(h);
    }

    public long createNativeReplayCallback(ReplayEngineCallback callback) {
        return createReplayCallback(callback);
    }

    public void destroyNativeReplayCallback(long h) {
        destroyReplayCallback(h);
    }

    public long createNativeStreamingCallback(StreamingEngineCallback callback) {
        return createStreamingCallback(callback);
    }

    public void destroyNativeStreamingCallback(long h) {
        destroyStreamingCallback(h);
    }

    public long createNativeMixCallback(MixCallback mixCallback) {
        return createMixCallback(mixCallback);
    }

    public void destroyNativeMixCallback(long h) {
        destroyMixCallback(h);
    }

    public long createNativeActionStatusCallback(ActionStatusCallback actionStatusCallback) {
        return createActionStatusCallback(actionStatusCallback);
    }

    public void destroyNativeActionStatusCallback(long h) {
        destroyActionStatusCallback(h);
    }

    public long createNativeLivePlayCallback(LivePlayEngineCallback callback) {
        return createLivePlayCallback(callback);
    }

    public void destroyNativeLivePlayCallback(long h) {
        destroyLivePlayCallback(h);
    }

    /**
     * Both the render callback and the buffer are passed straight through in one call.
     */
    public long createNativeAudioRenderCallback(YLAudioRenderModuleCallbackInternal ylAudioRenderModuleCallback,
                                                ByteBuffer rawBuffer) {
        return createAudioRenderCallback(ylAudioRenderModuleCallback, rawBuffer);
    }

    public void destroyNativeAudioRenderCallback(long h) {
        destroyAudioRenderCallback(h);
    }

    /**
     * Passes null for the first-frame callback; use the two-argument overload to receive it.
     */
    public long createNativeMediaPlayerCallback(MediaPlayerCallback mediaPlayerCallback) {
        return createMediaPlayerCallback(mediaPlayerCallback, null);
    }

    public long createNativeMediaPlayerCallback(MediaPlayerCallback mediaPlayerCallback,
                                                MediaPlayerFirstFrameCallback mediaPlayerFirstFrameCallback) {
        return createMediaPlayerCallback(mediaPlayerCallback, mediaPlayerFirstFrameCallback);
    }

    /**
     * Releases handles from either createNativeMediaPlayerCallback overload.
     */
    public void destroyNativeMediaPLayerCallback(long h) {
        destroyMediaPlayerCallback(h);
    }
}
