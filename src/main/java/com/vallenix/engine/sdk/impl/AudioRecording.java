/*
 * Wraps one native audio recording object, identified by a long handle, and forwards each call to
 * a native method with that handle as the last argument. create must run first, because it obtains
 * the handle and builds the mode helper that every microphone-device call uses. The class is also
 * the helper's restart callback, so mode changes made in Java come back here and reach the same
 * native object. Config objects are unpacked into primitive arguments before they cross into
 * native code.
 */
package com.vallenix.engine.sdk.impl;

import androidx.annotation.NonNull;

import com.vallenix.engine.sdk.api.RecordingMicrophoneInfo;
import com.vallenix.engine.sdk.impl.audiotool.AudioRecordingConfig;

public class AudioRecording implements AudioRecordingNeedRestartCallback {
    /**
     * Stays zero until create stores the handle returned by nativeCreate. Each native call
     * receives whatever value this field holds at call time.
     */
    private long nativeHandler = 0;
    private AudioRecordingModeHelper audioRecordingModeHelper;

    public void create(@NonNull String appName) {
        // The handle held so far is passed to nativeCreate, and the returned value replaces it.
        nativeHandler = nativeCreate(appName, nativeHandler);

        // The helper is built after the handle is stored, so restart callbacks from later helper
        // calls reach the new native object through this instance.
        audioRecordingModeHelper = new AudioRecordingModeHelper(this);
    }

    public void destroy() {
        nativeDestroy(nativeHandler);
    }

    public int startAudioRecording(long callbackHandle,
                                   long extraCallbackHandle,
                                   AudioRecordingConfig audioRecordingConfig) {
        // The pipeline type enum is reduced to its int value. The other config getters pass
        // through unchanged, in the order the native signature lists them.
        return nativeStartAudioRecording(
                callbackHandle,
                extraCallbackHandle,
                audioRecordingConfig.getPipelineType().getValue(),
                audioRecordingConfig.getEffectOptions(),
                audioRecordingConfig.getSampleRate(),
                audioRecordingConfig.getVadTimeOutMs(),
                audioRecordingConfig.getBitRate(),
                nativeHandler
        );
    }

    public int startMicrophoneRecording(long audioRenderHandle,
                                        long callbackHandle,
                                        long extraCallbackHandle,
                                        AudioRecordingConfig audioMicrophoneRecordingConfig) {
        return nativeStartMicrophoneRecording(audioRenderHandle,
                callbackHandle,
                extraCallbackHandle,
                audioMicrophoneRecordingConfig.getPipelineType().getValue(),
                audioMicrophoneRecordingConfig.getEffectOptions(),
                audioMicrophoneRecordingConfig.getSampleRate(),
                audioMicrophoneRecordingConfig.getVadTimeOutMs(),
                audioMicrophoneRecordingConfig.getBitRate(),
                nativeHandler);
    }

    public int startMicrophoneRecording(long audioRenderHandle,
                                        long callbackHandle,
                                        AudioRecordingConfig audioMicrophoneRecordingConfig) {
        // This convenience overload passes 0 as extraCallbackHandle.
        return startMicrophoneRecording(
                audioRenderHandle,
                callbackHandle,
                0,
                audioMicrophoneRecordingConfig);
    }

    public int startMicrophoneDevice(boolean builtInAudioEffect, boolean forceRestart) {
        // Runs before the native device start. The helper first switches audio mode and stream,
        // then calls back onRestartPlayoutIfneeded and onRestartRecordIfneeded on this object.
        audioRecordingModeHelper.setBuiltInAEC(builtInAudioEffect);

        return nativeStartMicrophoneDevice(builtInAudioEffect, forceRestart, nativeHandler);
    }

    public void updateMicrophoneSceneInfo(String scene_id_hash, String lesson_id_hash) {
        nativeUpdateMicrophoneSceneInfo(scene_id_hash, lesson_id_hash, nativeHandler);
    }

    public RecordingMicrophoneInfo stopMicrophoneRecording() {
        // The new object is handed to the native call and then returned to the caller. Its
        // contents are whatever the native side set.
        RecordingMicrophoneInfo recordingMicrophoneInfo = new RecordingMicrophoneInfo();
        nativeStopMicrophoneRecording(recordingMicrophoneInfo, nativeHandler);
        return recordingMicrophoneInfo;
    }

    public RecordingMicrophoneInfo resetMicrophoneRecording() {
        // Follows the same pattern as stopMicrophoneRecording, but uses the native reset call.
        RecordingMicrophoneInfo recordingMicrophoneInfo = new RecordingMicrophoneInfo();
        nativeResetMicrophoneRecording(recordingMicrophoneInfo, nativeHandler);
        return recordingMicrophoneInfo;
    }

    public int stopAudioRecording() {
        return nativeStopAudioRecording(nativeHandler);
    }

    public int stopMicrophoneDevice() {
        // The native device is stopped before the helper restores play mode and restarts playout.
        // The helper's work does not change the returned code.
        final int ret = nativeStopMicrophoneDevice(nativeHandler);
        audioRecordingModeHelper.resetAudioManager();
        return ret;
    }

    public int getAudioRecordingLevel() {
        return nativeGetAudioRecordingLevel(nativeHandler);
    }

    public int getAecProcessLatencyMs() {
        return nativeGetAecProcessLatencyMs(nativeHandler);
    }

    public void setBypassAudioProcessing(int streamType,
                                         boolean bypassAudioProcessing) {
        nativeSetBypassAudioProcessing(streamType, bypassAudioProcessing, nativeHandler);
    }

    /**
     * AudioRecordingModeHelper calls this with reset true after each mode switch, and the call is
     * forwarded to the native object.
     */
    @Override
    public int onRestartPlayoutIfneeded(int streamType, boolean reset) {
        return nativeRestartPlayoutIfneeded(streamType, reset, nativeHandler);
    }

    @Override
    public int onRestartRecordIfneeded(int recordSource, boolean reset) {
        return nativeRestartRecordIfneeded(recordSource, reset, nativeHandler);
    }

    private static native long nativeCreate(@NonNull String appName, long currentHandle);

    private static native void nativeDestroy(long handler);

    private native int nativeStartAudioRecording(
            long callbackHandle,
            long extraCallbackHandle,
            int pipelineType,
            int effectOptions,
            int sampleRate,
            int vadTimeOutMS,
            int bitRate,
            long hander);

    private native int nativeStartMicrophoneRecording(long audioRenderHandle,
                                                     long callbackHandle,
                                                     long extraCallbackHandle,
                                                     int pipelineType,
                                                     int effectOptions,
                                                     int sampleRate,
                                                     int vadTimeOutMS,
                                                     int bitRate,
                                                     long nativeHandler);

    /**
     * The first parameter receives the builtInAudioEffect flag from startMicrophoneDevice.
     */
    private native int nativeStartMicrophoneDevice(boolean opensl, boolean forceRestart, long nativeHandler);

    private native void nativeUpdateMicrophoneSceneInfo(String scene_id_hash, String lesson_id_hash, long nativeHandler);

    private native int nativeStopMicrophoneRecording(RecordingMicrophoneInfo recordingMicrophoneInfo, long nativeHandler);

    private native int nativeResetMicrophoneRecording(RecordingMicrophoneInfo recordingMicrophoneInfo, long nativeHandler);

    private native int nativeStopAudioRecording(long nativeHandler);

    private native int nativeStopMicrophoneDevice(long nativeHandler);

    private native int nativeGetAudioRecordingLevel(long nativeHandler);

    private native int nativeGetAecProcessLatencyMs(long nativeHandler);

    /**
     * The first two parameters receive streamType and the bypass flag from
     * setBypassAudioProcessing.
     */
    private native void nativeSetBypassAudioProcessing(int bypassVoiceRecognitionAudioProcessing,
                                                       boolean bypassBllTencentRtcAudioProcessing,
                                                       long nativeHandler);

    private native int nativeRestartPlayoutIfneeded(int type, boolean reset, long nativeHandler);

    private native int nativeRestartRecordIfneeded(int recordSource, boolean reset, long nativeHandler);
}
