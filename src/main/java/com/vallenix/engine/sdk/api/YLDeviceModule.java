/*
 * Exposes static wrappers around one process-wide DeviceModule kept in a static field.
 * CreateDeviceModule must succeed first; until then every other public method returns a default
 * (-1, false or null) without delegating, and DestroyDeviceModule releases the module and clears
 * the field. Most start-recording methods pick one of two paths: when both flags read by
 * UsingAudioEngineRecordingWithInterface are on, they build an AudioRecordingConfig and call
 * startMicrophoneDeviceAndRecording; otherwise they call an older DeviceModule method. The query
 * and stop methods ignore the flags and branch on the device's isUsingAudioEngineRecording
 * instead.
 */
package com.vallenix.engine.sdk.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.engine.common.EngineParametersGetter;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.device.DeviceModule;
import com.vallenix.engine.sdk.impl.LiveEngine;
import com.vallenix.engine.sdk.impl.audiotool.AudioRecordingConfig;
import com.vallenix.engine.sdk.impl.audiotool.PipelineType;

public class YLDeviceModule {
    private static final String TAG = "YLDeviceModule";
    /**
     * Null until CreateDeviceModule succeeds and again after DestroyDeviceModule; each method
     * checks it before delegating.
     */
    private static DeviceModule device;

    /**
     * The two rates accepted by startRecordingWithAECProcess; getValue gives the rate in Hz that
     * goes to the config builder or the older call.
     */
    public enum YLDeviceModuleSampleRate {
        SAMPLE_RATE_16K(16000),
        SAMPLE_RATE_48K(48000);

        private final int value;

        YLDeviceModuleSampleRate(final int sampleRate) {
            this.value = sampleRate;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Defaults to SAMPLE_RATE_16K, so it behaves exactly like the three-argument overload given
     * 16000 Hz.
     */
    public static int startRecordingWithAECProcess(
            @NonNull MicrophoneRecordingCallback capture,
            AudioProcessStatusCallback statusCallback) {
        return YLDeviceModule.startRecordingWithAECProcess(
                YLDeviceModuleSampleRate.SAMPLE_RATE_16K, capture, statusCallback);
    }

    public static int startRecordingWithAECProcess(
            YLDeviceModuleSampleRate sampleRate,
            @NonNull MicrophoneRecordingCallback capture,
            AudioProcessStatusCallback statusCallback) {
        if (device == null) {
            return -1;
        }
        // The suffix forms the per-interface key, here
        // "enableUsingAudioEngineRecording_StartRecordingWithAECProcess4.57.0"; the same key also
        // gates startRecordingMicrophoneTimeout and startRecordingMicrophoneWithBGM.
        if (UsingAudioEngineRecordingWithInterface(
                "StartRecordingWithAECProcess4.57.0")) {
            AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
            builder.setSampleRate(sampleRate.getValue());
            builder.setPipelineType(PipelineType.MIC_3A_AND_AAC_ENCODE);
            builder.setEffectOptions(1);
            return device.startMicrophoneDeviceAndRecording(
                    capture, statusCallback, builder.build());
        }
        // The older path takes the rate as a plain int, alongside fixed arguments that the config
        // path does not use.
        return device.startRecordingMicrophoneWithSpeakerData(capture,
                statusCallback, 0, 3, sampleRate.getValue(), 1);
    }

    /**
     * Idempotent: a second call returns 0 without re-initialising, so the callback passed on that
     * call is not used.
     */
    public static int CreateDeviceModule(YLDeviceCallback callback) {
        if (device != null) {
            return 0;
        }
        Logger.i(TAG, "CreateDeviceModule");
        device = new DeviceModule();
        int ret = device.init(callback);
        // Clearing the field on a negative init result lets a later call retry with a fresh
        // DeviceModule instead of keeping a half-initialised one.
        if (ret < 0) {
            device = null;
        }
        return ret;
    }

    /**
     * Returns -1 when nothing was created; release runs before the field is cleared, so the module
     * is released exactly once.
     */
    public static int DestroyDeviceModule() {
        if (device == null) {
            return -1;
        }
        device.release();
        device = null;
        Logger.i(TAG, "DestroyDeviceModule");
        return 0;
    }

    /**
     * Both flags must be true; the second key is the same for every interface and acts as a global
     * switch, while the first varies with the suffix.
     */
    private static boolean UsingAudioEngineRecordingWithInterface(String suffix) {
        return LiveEngine.getSourceFlag("enableUsingAudioEngineRecording_" + suffix) &&
                LiveEngine.getAudioEngineSourceFlag("enableUsingAudioEngine4.54.0");
    }

    public static int currentVolumeStreamType() {
        if (device == null) {
            return -1;
        }
        return device.currentVolumeStreamType();
    }

    public static boolean getInputMute() {
        if (device == null) {
            return false;
        }
        return device.getInputMute();
    }

    /**
     * Returns null without a device; otherwise the reset call is chosen by the device's current
     * recording mode, not by any flag.
     */
    @Nullable
    public static RecordingMicrophoneInfo getRecordInfoAndReset() {
        if (device == null) {
            return null;
        }
        if (device.isUsingAudioEngineRecording()) {
            return device.resetMicrophoneRecording();
        }
        return device.getRecordInfoAndReset();
    }

    public static boolean getSpeakerMute() {
        if (device == null) {
            return false;
        }
        return device.getSpeakerMute();
    }

    /**
     * The level comes from whichever recording path the device reports as active.
     */
    public static int getSpeechInputLevel() {
        if (device == null) {
            return -1;
        }
        if (device.isUsingAudioEngineRecording()) {
            return device.getAudioRecordingLevel();
        }
        return device.getSpeechInputLevel();
    }

    public static int getSpeechOutputLevel() {
        if (device == null) {
            return -1;
        }
        return device.getSpeechOutputLevel();
    }

    /**
     * Like the other queries, this follows the device's own mode flag, so it reports the state of
     * the path that was actually started.
     */
    public static boolean isAudioRecording() {
        if (device == null) {
            return false;
        }
        if (device.isUsingAudioEngineRecording()) {
            return device.isMicrophoneRecording();
        }
        return device.isAudioRecording();
    }

    public static int setCaptureDevice(boolean useCamera1) {
        if (device == null) {
            return -1;
        }
        return device.setCaptureDevice(useCamera1);
    }

    public static int setInputMute(boolean mute) {
        if (device == null) {
            return -1;
        }
        return device.setInputMute(mute);
    }

    public static int setSpeakerMute(boolean mute) {
        if (device == null) {
            return -1;
        }
        return device.setSpeakerMute(mute);
    }

    /**
     * In both paths this matches startRecordingMicrophoneWithAEC(capture, true), apart from the
     * flag key that is checked.
     */
    public static int startRecordingMicrophone(
            @NonNull MicrophoneRecordingCallback capture) {
        if (device == null) {
            return -1;
        }
        if (UsingAudioEngineRecordingWithInterface(
                "StartRecordingMicrophone4.57.0")) {
            AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
            builder.setNeedStartPlayoutAtBeginning(true);
            builder.setSampleRate(YLDeviceModuleSampleRate.SAMPLE_RATE_16K.getValue());
            builder.setPipelineType(PipelineType.MIC_3A_AND_AAC_ENCODE);
            builder.setEffectOptions(31);
            return device.startMicrophoneDeviceAndRecording(
                    capture, null, builder.build());
        }
        return device.startRecordingMicrophone(capture, true);
    }

    /**
     * Unlike its siblings, this has no flag check and always uses the config-based path.
     */
    public static int startRecordingMicrophoneForASR(
            @NonNull MicrophoneRecordingCallback capture) {
        if (device == null) {
            return -1;
        }
        AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
        builder.setNeedStartPlayoutAtBeginning(true);
        builder.setSampleRate(YLDeviceModuleSampleRate.SAMPLE_RATE_16K.getValue());
        builder.setPipelineType(PipelineType.MIC_3A_AND_AAC_ENCODE);
        // The bitwise OR gives 4 | 9 = 13 when the engine parameter is enabled, and 20 | 9 = 29
        // otherwise.
        builder.setEffectOptions(
                (EngineParametersGetter.isEnable("enableAnsDspOnlyForAsr20250303") ? 4 : 20) | 9);
        return device.startMicrophoneDeviceAndRecording(
                capture, null, builder.build());
    }

    /**
     * The timeout goes to setVadTimeOutMs in the config path and is passed unchanged to the older
     * call.
     */
    public static int startRecordingMicrophoneTimeout(
            @NonNull MicrophoneRecordingCallback capture, int timeout) {
        if (device == null) {
            return -1;
        }
        if (UsingAudioEngineRecordingWithInterface(
                "StartRecordingWithAECProcess4.57.0")) {
            AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
            builder.setNeedStartPlayoutAtBeginning(true);
            builder.setSampleRate(YLDeviceModuleSampleRate.SAMPLE_RATE_16K.getValue());
            builder.setPipelineType(PipelineType.MIC_3A_AND_AAC_ENCODE);
            builder.setEffectOptions(31);
            builder.setVadTimeOutMs(timeout);
            return device.startMicrophoneDeviceAndRecording(
                    capture, null, builder.build());
        }
        return device.startRecordingMicrophoneWithTimeout(capture, timeout);
    }

    public static int startRecordingMicrophoneWithAEC(
            @NonNull MicrophoneRecordingCallback capture, boolean enableSoundStretch) {
        if (device == null) {
            return -1;
        }
        if (UsingAudioEngineRecordingWithInterface(
                "StartRecordingMicrophoneWithAEC4.57.0")) {
            AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
            builder.setNeedStartPlayoutAtBeginning(true);
            builder.setSampleRate(YLDeviceModuleSampleRate.SAMPLE_RATE_16K.getValue());
            builder.setPipelineType(PipelineType.MIC_3A_AND_AAC_ENCODE);
            // Effect options are 31 with sound stretch and 22 without; the older path receives the
            // boolean itself.
            if (enableSoundStretch) {
                builder.setEffectOptions(31);
            } else {
                builder.setEffectOptions(22);
            }
            return device.startMicrophoneDeviceAndRecording(
                    capture, null, builder.build());
        }
        return device.startRecordingMicrophone(capture, enableSoundStretch);
    }

    /**
     * Uses the raw-microphone pipeline and sets neither effect options nor playout-at-start,
     * unlike the AEC variants.
     */
    public static int startRecordingMicrophoneWithBGM(
            @NonNull MicrophoneRecordingCallback capture) {
        if (device == null) {
            return -1;
        }
        if (UsingAudioEngineRecordingWithInterface(
                "StartRecordingWithAECProcess4.57.0")) {
            AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
            builder.setSampleRate(YLDeviceModuleSampleRate.SAMPLE_RATE_16K.getValue());
            builder.setPipelineType(PipelineType.MIC_RAW_AND_AAC_ENCODE);
            return device.startMicrophoneDeviceAndRecording(
                    capture, null, builder.build());
        }
        return device.startRecordingMicrophone(
                capture, /* enableSoundStretch= */ false);
    }

    /**
     * Records through the stereo pipeline at a fixed 128000 bps; its flag key carries a different
     * suffix version from the other start methods.
     */
    public static int startRecordingMicrophoneWithSpeakerData(
            @NonNull MicrophoneRecordingCallback capture) {
        if (device == null) {
            return -1;
        }
        if (UsingAudioEngineRecordingWithInterface(
                "StartRecordingMicrophoneWithSpeakerData4.54.0")) {
            AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
            builder.setNeedStartPlayoutAtBeginning(true);
            builder.setSampleRate(16000);
            builder.setPipelineType(PipelineType.MIC_AND_SPEAKER_STEREO_AAC_ENCODE);
            final int DEFAULT_AAC_ENCODE_BITRATE = 128000;
            builder.setBitRate(DEFAULT_AAC_ENCODE_BITRATE);
            return device.startMicrophoneDeviceAndRecording(
                    capture, null, builder.build());
        }
        return device.startRecordingMicrophoneWithSpeakerData(capture);
    }

    /**
     * Returns null without a device; the stop call is chosen by the device's current mode, so it
     * matches whichever start path was taken.
     */
    @Nullable
    public static RecordingMicrophoneInfo stopRecordingMicrophone() {
        if (device == null) {
            return null;
        }
        if (device.isUsingAudioEngineRecording()) {
            return device.stopMicrophoneDeviceAndRecording();
        }
        return device.stopRecordingMicrophone();
    }
}
