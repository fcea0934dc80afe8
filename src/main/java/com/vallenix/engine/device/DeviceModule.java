/*
 * Wraps a native audio/video device engine. init parses a JSON parameter string into
 * camera-preview and Android audio settings, creates the native device handle, puts the
 * AudioManager into its playback mode and builds an AudioRecording helper with a cache directory.
 * Camera preview runs through a CameraCaptureHelper into a TextureViewRenderer guarded by
 * cameraViewLock. Microphone capture has two separate paths: the native-device path, tracked by
 * the callback and processor handles, and the AudioRecording path, tracked by isMicRecording and
 * micDeviceStarted. Starting native capture switches the mode, stream and record source to
 * recording values through setBuiltInAEC, and stopping it or a failed start restores playback
 * values through resetAudioManager.
 */
package com.vallenix.engine.device;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.engine.camera.CameraCaptureHelper;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.helper.GsonHelper;
import com.vallenix.engine.render.base.GLRenderContext;
import com.vallenix.engine.sdk.api.AudioProcessStatusCallback;
import com.vallenix.engine.sdk.api.AudioProcessedDataCallback;
import com.vallenix.engine.sdk.api.CameraEventsHandler;
import com.vallenix.engine.sdk.api.EngineSdk;
import com.vallenix.engine.sdk.api.MicrophoneRecordingCallback;
import com.vallenix.engine.sdk.api.RecordingMicrophoneInfo;
import com.vallenix.engine.sdk.api.UserConfig;
import com.vallenix.engine.sdk.api.YLDeviceCallback;
import com.vallenix.engine.sdk.impl.AudioRecording;
import com.vallenix.engine.sdk.impl.EngineManager;
import com.vallenix.engine.sdk.impl.MixParam;
import com.vallenix.engine.sdk.impl.audiotool.AudioRecordingConfig;

import java.io.File;

import org.webrtc.TextureViewRenderer;
import org.webrtc.voiceengine.WebRtcAudioManager;

public class DeviceModule {
    private static final String TAG = "DeviceModule";
    public static final int AUDIO_PCM_DATA = 1;
    public static final int AUDIO_AAC_DATA = 2;
    public static final int MIC_AEC_PROCESSOR = 0;
    public static final int MIC_AEC_ERASE_PROCESSOR = 1;
    public static final int MIC_NO_PROCESS = 5;
    /**
     * Set by openCamera and cleared by closeCamera, and read or written only while holding
     * cameraViewLock; a non-null value means a preview view is attached.
     */
    private TextureViewRenderer cameraView = null;
    private Object cameraViewLock = new Object();
    private CameraCaptureHelper cameraCapturer = new CameraCaptureHelper(false);
    /**
     * Native handle for the processed-data adapter made by the audio-processor overload of
     * startRecordingMicrophoneWithSpeakerData; 0 means none, and a non-zero value also counts as
     * active capture in stopRecordingMicrophone.
     */
    private long nativeProcessedDataCallbackHandler = 0;
    /**
     * Native processor built around the processed-data handle; when non-zero,
     * stopRecordingMicrophone stops mixing and processing and destroys it before stopping the
     * recording.
     */
    private long nativeAudioProcessorHandler = 0;
    private AudioRecording audioRecording = null;
    /**
     * Non-zero while native-path capture started by the callback-based start methods is active;
     * each of those methods refuses to start while it is set.
     */
    private long nativeMicRecordingCallback = 0;
    /**
     * Handles used only by the AudioRecording path: created in startMicrophoneDeviceAndRecording,
     * and destroyed there on failure or in stopMicrophoneDeviceAndRecording.
     */
    private long nativeMicRecordingCallbackFromAudioRecording = 0;
    private long nativeAudioDspStatusCallback = 0;
    /**
     * Handle returned by nativeCreate; it is 0 before init and after release, and most public
     * methods check it first and return -1, false or null while it is 0.
     */
    private long nativeDevice = 0;
    private YLDeviceCallback callback;
    /**
     * Last value given to setBuiltInAEC; it selects the record source, the stream type and the
     * record-time AudioManager mode.
     */
    private boolean enableAudioAec = false;
    /**
     * Holds volumeStreamForPlay after init or resetAudioManager and volumeStreamForRecord after
     * setBuiltInAEC, but getCurrentAudioStreamType uses it only while enableAudioAec is true.
     */
    private int currentVolumeStreamType;
    private EngineParams.AndroidModeVolumeParams androidModeVolumeParams;
    private EngineParams.PreviewParams previewParams;
    private AudioManager audioManager = null;
    /**
     * This flag and micDeviceStarted are set true together only after both AudioRecording start
     * steps succeed, and cleared together on stop.
     */
    private boolean isMicRecording = false;
    private boolean micDeviceStarted = false;

    private native long nativeCreate(int userId, String params, String sdkVersion, YLDeviceCallback callback);

    private native long nativeDestroy();

    private native long nativeCreateAudioProcessor(long nativeProcessedDataCallback);

    private native int nativeSetInputMute(boolean mute);

    private native boolean nativeGetInputMute();

    private native int nativeSetOutputMute(boolean mute);

    private native boolean nativeGetOutputMute();

    private native int nativeSetMicrophoneVolume(int volume);

    private native int nativeGetMicrophoneVolume();

    private native int nativeSetSpeakerVolume(int volume);

    private native int nativeGetSpeakerVolume();

    private native int nativeGetSpeechInputLevel();

    private native int nativeGetSpeechOutputLevel();

    private native void nativeSetBypassAudioProcessing(int type, boolean enable);

    private native int nativeStartRecordingMicrophone(long nativeVoiceRecordingCallback, boolean enableAec);

    private native int nativeStartRecordingMicrophoneWithSpeakerData(long nativeMicRecordingCallback);

    private native int nativeStartRecordingMicrophoneTimeout(long nativeVoiceRecordingCallback, int timeoutInMillis);

    private native int nativeStartAudioProcessing(long nativeAudioProcessor);

    private native int nativeStartRecordingMicrophoneWithAudioProcessor(long nativeVoiceRecordingCallback, long nativeAudioProcessor, int aecMode, int aecDelay, int isAgcOn, int isEraEnabled);

    private native int nativeVolumeChanged(int streamType, int volume);

    private native int nativeHeadSetChanged(boolean isConnected);

    private native int nativeStartMixPlayoutAndMic(long nativeMicRecordingCallback, MixParam mixParam);

    private native int nativeStopMixPlayoutAndMic();

    private native int nativeStopAudioProcessing(long nativeAudioProcessor);

    private native int nativeStopRecordingMicrophone(RecordingMicrophoneInfo info);

    private native int nativeGetRecordInfoAndReset(RecordingMicrophoneInfo info);

    private native int nativeRestartRecordIfneeded(int audioSource, boolean forceRest);

    private native int nativeRestartPlayoutIfneeded(int streamType, boolean forceRest);

    private native void nativeDestroyAudioProcessor(long nativeAudioProcessor);

    private native boolean nativeIsRecording();

    /**
     * Reads the engine parameters and user config, applies the parameters, then creates the native
     * device. A null or empty parameter string or a missing config only produces a log line and
     * init continues: userId becomes 0 and a null string is passed to the native side as empty.
     * Always returns 0.
     */
    public int init(YLDeviceCallback callback) {
        String engineParams = EngineManager.getInstance().GetEngineParams();
        UserConfig userConfig = EngineManager.getInstance().getUserConfig();
        if (engineParams == null || userConfig == null || engineParams.isEmpty()) {
            Logger.i(TAG, "init: failed to init, engineParams or userConfig is null.");
        }
        applyEngineParam(engineParams);
        this.callback = callback;
        int userId = userConfig == null ? 0 : userConfig.getUserId();
        if (engineParams == null) {
            engineParams = "";
        }

        // nativeDevice must exist before the audio-mode calls below, because the restart helpers
        // reached later through setBuiltInAEC and resetAudioManager go to the native device.
        nativeDevice = nativeCreate(userId, engineParams, EngineSdk.version(), callback);
        audioManager = ((AudioManager) EngineManager.getInstance().getAppContext().getSystemService(Context.AUDIO_SERVICE));
        // Starts in playback state: the stream type comes from volumeStreamForPlay and the mode
        // from modeForPlay, both set by applyEngineParam above.
        currentVolumeStreamType = androidModeVolumeParams.volumeStreamForPlay;
        setAudioManagerMode(getAndroidVolumeModeForPlay());
        // tempPath stays empty when there is no context or the lookup throws. Any exception in
        // this block is logged and init continues, and a throw before GLRenderContext.acquire
        // skips the acquire.
        String tempPath = "";
        try {
            Context context = EngineManager.getInstance().getAppContext();
            if (context != null) {
                tempPath = context.getExternalFilesDir("audio_engine_cache").getAbsolutePath();
                if (tempPath != null && !tempPath.isEmpty()) {
                    File file = new File(tempPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }
            }
            GLRenderContext.acquire();
        } catch (Exception e) {
            Logger.i(TAG, e.toString());
        }
        // The AudioRecording is created last; release treats a null audioRecording as meaning init
        // never ran or release already ran.
        audioRecording = new AudioRecording();
        audioRecording.create(tempPath);
        return 0;
    }

    /**
     * Teardown order: the camera is closed while nativeDevice is still set, because closeCamera
     * returns early when it is 0. Next the AudioRecording capture is stopped if active, then the
     * helper and the native device are destroyed. Zeroing nativeDevice makes later calls return
     * their error values. The GL context acquired in init is released last.
     */
    public void release() {
        if (audioRecording == null) {
            return;
        }
        closeCamera();
        if (cameraCapturer != null) {
            cameraCapturer.release();
        }
        if (isUsingAudioEngineRecording()) {
            stopMicrophoneDeviceAndRecording();
        }
        audioRecording.destroy();
        audioRecording = null;
        nativeDestroy();
        nativeDevice = 0;
        GLRenderContext.release();
    }

    /**
     * Returns -1 before init or when a view is already attached, and throws
     * IllegalArgumentException for a view that is not a TextureViewRenderer.
     */
    public int openCamera(@NonNull View view, @NonNull CameraEventsHandler events) {
        if (nativeDevice == 0) {
            return -1;
        }
        if (!(view instanceof TextureViewRenderer)) {
            throw new IllegalArgumentException("view must be instance of TextureViewRenderer");
        }
        // The check and the attach happen under one lock, so two concurrent calls cannot both
        // attach a view; the second returns -1.
        synchronized (cameraViewLock) {
            if (cameraView != null) {
                Logger.e(TAG, "openCamera: camera is already opened");
                return -1;
            }
            cameraView = (TextureViewRenderer) view;
            cameraView.init();
        }
        // Capture starts outside the lock with the configured preview size and rate, which default
        // to 640x480 at 15 fps.
        cameraCapturer.setAllowPortrait(previewParams.allowPortrait);
        cameraCapturer.startCapture(previewParams.width, previewParams.height, previewParams.framerate, cameraView, events);
        return 0;
    }

    /**
     * Capture is stopped before the view is released so frames stop going to it; returns 0 even
     * when no view was attached.
     */
    public int closeCamera() {
        if (nativeDevice == 0) {
            return -1;
        }
        cameraCapturer.stopCapture();
        synchronized (cameraViewLock) {
            if (cameraView == null) {
                return 0;
            }
            cameraView.release();
            cameraView = null;
        }
        return 0;
    }

    /**
     * Forwards to the capturer without checking nativeDevice, so it works before init and after
     * release.
     */
    public int setCaptureDevice(boolean isCamera1) {
        if (cameraCapturer != null) {
            cameraCapturer.setCaptureDevice(isCamera1);
        }
        return 0;
    }

    /**
     * Before init the mute getters report false, while the setters below return -1.
     */
    public boolean getInputMute() {
        if (nativeDevice == 0) {
            return false;
        }
        return nativeGetInputMute();
    }

    public int setInputMute(boolean mute) {
        if (nativeDevice == 0) {
            return -1;
        }
        return nativeSetInputMute(mute);
    }

    public boolean getSpeakerMute() {
        if (nativeDevice == 0) {
            return false;
        }
        return nativeGetOutputMute();
    }

    public int setSpeakerMute(boolean mute) {
        if (nativeDevice == 0) {
            return -1;
        }
        return nativeSetOutputMute(mute);
    }

    /**
     * Level getters return -1 before init and otherwise the native value.
     */
    public int getSpeechInputLevel() {
        if (nativeDevice == 0) {
            return -1;
        }
        return nativeGetSpeechInputLevel();
    }

    public int getSpeechOutputLevel() {
        if (nativeDevice == 0) {
            return -1;
        }
        return nativeGetSpeechOutputLevel();
    }

    /**
     * Returns -1 before init and 0 otherwise.
     */
    public int currentVolumeStreamType() {
        if (nativeDevice == 0) {
            return -1;
        }
        return 0;
    }

    /**
     * Always turns built-in AEC on before starting. For example, with default parameters the mode
     * becomes MODE_IN_CALL, the stream STREAM_MUSIC and the source VOICE_COMMUNICATION. The native
     * result is returned unchanged, and a negative value means failure.
     */
    public int startRecordingMicrophoneWithTimeout(@NonNull MicrophoneRecordingCallback callback, int timeoutInMillis) {
        if (nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }
        if (nativeMicRecordingCallback != 0) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }

        setBuiltInAEC(true);

        nativeMicRecordingCallback = EngineManager.getInstance().getEngineCallback().createNativeMicRecordingCallback(callback);
        int ret = nativeStartRecordingMicrophoneTimeout(nativeMicRecordingCallback, timeoutInMillis);
        // On failure every step is undone: native capture is stopped, playback audio settings are
        // restored and the callback handle is destroyed and zeroed, so a later start is not
        // refused.
        if (ret < 0) {
            nativeStopRecordingMicrophone(new RecordingMicrophoneInfo());
            resetAudioManager();
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
            nativeMicRecordingCallback = 0;
            Logger.e(TAG, "failed to startRecordingMicrophone, nativeStartRecordingMicrophone return error:" + ret);
        }
        Logger.i(TAG, "startRecordingMicrophoneWithTimeout done.");
        return ret;
    }

    /**
     * Same flow as the timeout variant, but the caller chooses AEC. enableAudioAec is passed to
     * the native start after setBuiltInAEC has just set it to enableAec.
     */
    public int startRecordingMicrophone(@NonNull MicrophoneRecordingCallback callback, boolean enableAec) {
        if (nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }
        if (nativeMicRecordingCallback != 0) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }

        setBuiltInAEC(enableAec);

        nativeMicRecordingCallback = EngineManager.getInstance().getEngineCallback().createNativeMicRecordingCallback(callback);
        int ret = nativeStartRecordingMicrophone(nativeMicRecordingCallback, enableAudioAec);
        if (ret < 0) {
            nativeStopRecordingMicrophone(new RecordingMicrophoneInfo());
            resetAudioManager();
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
            nativeMicRecordingCallback = 0;
            Logger.e(TAG, "failed to startRecordingMicrophone, nativeStartRecordingMicrophone return error:" + ret);
        }
        Logger.i(TAG, "startRecordingMicrophone done. enableAEC:" + enableAec);
        return ret;
    }

    /**
     * Also refuses while a processed-data handle exists. AEC is forced off, which selects
     * MODE_NORMAL, STREAM_MUSIC and the recordSourceNormal source (MIC by default).
     */
    public int startRecordingMicrophoneWithSpeakerData(@NonNull MicrophoneRecordingCallback callback) {
        if (nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }
        if (nativeMicRecordingCallback != 0 || nativeProcessedDataCallbackHandler != 0) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }
        setBuiltInAEC(false);
        nativeMicRecordingCallback = EngineManager.getInstance().getEngineCallback().createNativeMicRecordingCallback(callback);
        int ret = nativeStartRecordingMicrophoneWithSpeakerData(nativeMicRecordingCallback);
        if (ret < 0) {
            nativeStopRecordingMicrophone(new RecordingMicrophoneInfo());
            resetAudioManager();
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
            nativeMicRecordingCallback = 0;
            Logger.e(TAG, "failed to startRecordingMicrophone, nativeStartRecordingMicrophone return error:" + ret);
        }
        Logger.i(TAG, "startRecordingMicrophoneWithSpeakerData done.");
        return ret;
    }

    /**
     * Logs and does nothing before init; otherwise passes the type and flag to the native device.
     */
    public void setBypassAudioProcessing(int type, boolean value) {
        if (nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when setBypassAudioProcessing");
            return;
        }
        nativeSetBypassAudioProcessing(type, value);
    }

    /**
     * Processor variant of capture: it checks only nativeMicRecordingCallback, and on success that
     * handle stays 0, so the processed-data handle marks this capture as active. Data reaches the
     * caller only through the adapter built here.
     */
    public int startRecordingMicrophoneWithSpeakerData(@NonNull MicrophoneRecordingCallback callback, @NonNull AudioProcessStatusCallback statusCallback, int type, int aecMode, int aecDelay, int aecAudoDelay) {
        if (nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }
        if (nativeMicRecordingCallback != 0) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }
        setBuiltInAEC(false);
        // The adapter routes processed PCM and AAC to the recording callback, and completion and
        // event notices to the status callback; each call is skipped when its target is null.
        nativeProcessedDataCallbackHandler = EngineManager.getInstance().getEngineCallback().createNativeAudioProcessedDataCallback(new AudioProcessedDataCallback() {
            @Override
            public void onProcessedPCMData(byte[] data, int length) {
                if (callback != null) {
                    callback.onMicrophoneRecordedPcmData(data, length);
                }
            }

            @Override
            public void onProcessedAACData(byte[] data, int length, int channels) {
                if (callback != null) {
                    callback.onMicrophoneRecordedAacData(data, length, channels);
                }
            }

            @Override
            public void onAudioStreamProcessCompleted() {
                if (statusCallback != null) {
                    statusCallback.onAudioStreamProcessCompleted();
                }
            }

            @Override
            public void onAudioEventDetected(int event, int value) {
                if (statusCallback != null) {
                    statusCallback.onAudioEventDetected(event, value);
                }
            }
        });
        // The processor is built from the adapter handle. The recording is then started with a
        // callback handle of 0, so captured audio flows through the processor alone.
        nativeAudioProcessorHandler = nativeCreateAudioProcessor(nativeProcessedDataCallbackHandler);
        int ret = nativeStartRecordingMicrophoneWithAudioProcessor(0, nativeAudioProcessorHandler, type, aecMode, aecDelay, aecAudoDelay);
        // Processing starts only if the recording start returned a non-negative value.
        if (ret >= 0) {
            ret = nativeStartAudioProcessing(nativeAudioProcessorHandler);
        }
        // On failure, native capture is stopped and playback audio restored. The processor is then
        // destroyed before the adapter handle it was built from, and both handles are zeroed.
        if (ret < 0) {
            nativeStopRecordingMicrophone(new RecordingMicrophoneInfo());
            resetAudioManager();
            nativeDestroyAudioProcessor(nativeAudioProcessorHandler);
            nativeAudioProcessorHandler = 0;
            EngineManager.getInstance().getEngineCallback().destroyNativeAudioProcessedDataCallback(nativeProcessedDataCallbackHandler);
            nativeProcessedDataCallbackHandler = 0;
        }
        return ret;
    }

    /**
     * Uses the AudioRecording helper and needs no native device, but it dereferences
     * audioRecording, so it needs init to have run and release not yet. It refuses when either
     * flag is already set.
     */
    public int startMicrophoneDeviceAndRecording(@NonNull MicrophoneRecordingCallback callback, AudioProcessStatusCallback statusCallback, AudioRecordingConfig audioRecordingConfig) {
        if (isMicRecording || micDeviceStarted) {
            Logger.e(TAG, "startMicrophoneDeviceAndRecording failed,isMicRecording:" + isMicRecording + ", micDeviceStarted:" + micDeviceStarted);
            return -1;
        }
        // The device is started first; if it fails, -1 is returned before any callback handle
        // exists.
        int ret = audioRecording.startMicrophoneDevice(false, audioRecordingConfig.getNeedStartPlayoutAtBeginning());
        if (ret != 0) {
            Logger.e(TAG, "startMicrophoneDeviceAndRecording failed, startMicrophoneDevice failed");
            return -1;
        }
        nativeMicRecordingCallbackFromAudioRecording = EngineManager.getInstance().getEngineCallback().createNativeMicRecordingCallbackFromAudioRecording(callback);
        nativeAudioDspStatusCallback = EngineManager.getInstance().getEngineCallback().createNativeAudioProcessStatusCallbackFromAudioRecording(statusCallback);
        ret = audioRecording.startMicrophoneRecording(nativeMicRecordingCallbackFromAudioRecording, nativeAudioDspStatusCallback, audioRecordingConfig);
        // When recording fails, the device started above is stopped and both handles are
        // destroyed. The helper's error code only goes to the log and the caller gets -1.
        if (ret != 0) {
            Logger.e(TAG, "startMicrophoneDeviceAndRecording failed, startMicrophoneRecording ret: " + ret);
            audioRecording.stopMicrophoneDevice();
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallbackFromAudioRecording(nativeMicRecordingCallbackFromAudioRecording);
            nativeMicRecordingCallbackFromAudioRecording = 0;
            EngineManager.getInstance().getEngineCallback().destroyNativeAudioProcessStatusCallbackFromAudioRecording(nativeAudioDspStatusCallback);
            nativeAudioDspStatusCallback = 0;
            return -1;
        }
        isMicRecording = true;
        micDeviceStarted = true;
        return 0;
    }

    /**
     * True from a successful startMicrophoneDeviceAndRecording until
     * stopMicrophoneDeviceAndRecording; release checks it to decide whether to stop that path.
     */
    public boolean isUsingAudioEngineRecording() {
        return micDeviceStarted;
    }

    public int getAudioRecordingLevel() {
        return audioRecording.getAudioRecordingLevel();
    }

    /**
     * Returns null before init or when the native call returns non-zero; otherwise returns a fresh
     * info object filled by nativeGetRecordInfoAndReset.
     */
    public RecordingMicrophoneInfo getRecordInfoAndReset() {
        if (nativeDevice == 0) {
            return null;
        }
        RecordingMicrophoneInfo info = new RecordingMicrophoneInfo();
        if (nativeGetRecordInfoAndReset(info) != 0) {
            return null;
        }

        return info;
    }

    /**
     * Stops native-path capture. A running processor is torn down first: mixing is stopped, then
     * processing, then the processor is destroyed. Only after that is the recording itself
     * stopped.
     */
    public RecordingMicrophoneInfo stopRecordingMicrophone() {
        if (nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when stopping microphone");
            return null;
        }
        if (nativeAudioProcessorHandler != 0) {
            int ret = nativeStopMixPlayoutAndMic();
            // A failed mix stop is only logged; the processor teardown still goes ahead.
            if (ret < 0) {
                Logger.e(TAG, "nativeStopRecordingMicrophone failed nativeAudioProcessorHandler is not null");
            }
            nativeStopAudioProcessing(nativeAudioProcessorHandler);
            nativeDestroyAudioProcessor(nativeAudioProcessorHandler);
            nativeAudioProcessorHandler = 0;
        }
        // Either handle means native capture is active. If the native stop fails, null is returned
        // with the handles and audio mode unchanged, so the stop can be tried again.
        if (nativeMicRecordingCallback != 0 || nativeProcessedDataCallbackHandler != 0) {
            RecordingMicrophoneInfo info = new RecordingMicrophoneInfo();
            int ret = nativeStopRecordingMicrophone(info);
            if (ret < 0) {
                Logger.e(TAG, "nativeStopRecordingMicrophone failed");
                return null;
            }
            // Playback audio settings are restored only after the native stop succeeded; then the
            // handles are destroyed and zeroed.
            resetAudioManager();
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
            nativeMicRecordingCallback = 0;
            if (nativeProcessedDataCallbackHandler != 0) {
                EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeProcessedDataCallbackHandler);
                nativeProcessedDataCallbackHandler = 0;
            }
            if (nativeMicRecordingCallback != 0) {
                EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
                nativeMicRecordingCallback = 0;
            }
            Logger.i(TAG, "stopRecordingMicrophone done.");
            return info;
        }
        // Returns null when neither handle was set.
        Logger.e(TAG, "microphone is already stopped when tried to stop");
        return null;
    }

    /**
     * Returns an empty info object when the AudioRecording path is not running. Otherwise the
     * device is stopped before the recording info is collected, then both handles are destroyed
     * and both flags are cleared.
     */
    public RecordingMicrophoneInfo stopMicrophoneDeviceAndRecording() {
        if (!isMicRecording && !micDeviceStarted) {
            return new RecordingMicrophoneInfo();
        }
        audioRecording.stopMicrophoneDevice();
        RecordingMicrophoneInfo info = audioRecording.stopMicrophoneRecording();
        EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallbackFromAudioRecording(nativeMicRecordingCallbackFromAudioRecording);
        nativeMicRecordingCallbackFromAudioRecording = 0;
        EngineManager.getInstance().getEngineCallback().destroyNativeAudioProcessStatusCallbackFromAudioRecording(nativeAudioDspStatusCallback);
        nativeAudioDspStatusCallback = 0;
        isMicRecording = false;
        micDeviceStarted = false;
        return info;
    }

    /**
     * Returns an empty info object when not recording; otherwise returns what the helper's reset
     * gives.
     */
    public RecordingMicrophoneInfo resetMicrophoneRecording() {
        if (!isMicRecording) {
            return new RecordingMicrophoneInfo();
        }
        return audioRecording.resetMicrophoneRecording();
    }

    public boolean isMicrophoneRecording() {
        return isMicRecording;
    }

    /**
     * Asks the native device whether it is recording, unlike isMicrophoneRecording, which reflects
     * only the AudioRecording path.
     */
    public boolean isAudioRecording() {
        if (nativeDevice == 0) {
            return false;
        }
        return nativeIsRecording();
    }

    /**
     * The AEC source is used only when AEC is on and forceDisableBuiltInAec is 0. For example, AEC
     * on with the flag at 0 gives recordSource (VOICE_COMMUNICATION by default), while AEC on with
     * the flag at 1, or AEC off, gives recordSourceNormal (MIC by default).
     */
    private int getCurrentAudioRecordSource() {
        if (enableAudioAec && androidModeVolumeParams.forceDisableBuiltInAec == 0) {
            return androidModeVolumeParams.recordSource;
        } else {
            return androidModeVolumeParams.recordSourceNormal;
        }

    }

    /**
     * With AEC off this is always STREAM_MUSIC, whatever streams are configured.
     */
    private int getCurrentAudioStreamType() {
        if (enableAudioAec) {
            return currentVolumeStreamType;
        } else {
            return AudioManager.STREAM_MUSIC;
        }
    }

    /**
     * Builds the settings from the JSON string. Fresh default sections are made only when the
     * string or the parse result is null, and each non-null section from a parsed object replaces
     * the current one.
     */
    private void applyEngineParam(String engineParams) {
        EngineParams params = GsonHelper.fromJson(engineParams, EngineParams.class);

        if (engineParams == null || params == null) {
            Logger.i(TAG, "applyEngineParam, parse engineParams json is null, set default param!");
            androidModeVolumeParams = new EngineParams.AndroidModeVolumeParams();
            previewParams = new EngineParams.PreviewParams();
        }

        if (params != null && params.previewParams != null) {
            previewParams = params.previewParams;
        }
        if (params != null && params.androidModeVolumeParams != null) {
            androidModeVolumeParams = params.androidModeVolumeParams;
        }

        // These are static WebRtcAudioManager settings, applied here in init before nativeCreate
        // runs.
        WebRtcAudioManager.setPlayoutFreq16k(androidModeVolumeParams.playoutFreq16k);

        WebRtcAudioManager.setOpenSLESUsage(androidModeVolumeParams.useOpenSLESV2);

        Logger.i(TAG, "applyEngineParam done, previewParams:" + previewParams.toString()
                + ", androidModeVolumeParams:" + androidModeVolumeParams.toString());
    }

    private int getAndroidVolumeModeForPlay() {
        return androidModeVolumeParams.modeForPlay;
    }

    /**
     * The record-time mode comes from configuration (MODE_IN_CALL by default) only when AEC is
     * enabled; otherwise MODE_NORMAL is used.
     */
    private int getAndroidVolumeModeForRecord() {
        if (enableAudioAec) {
            return androidModeVolumeParams.modeForRecord;
        }
        return AudioManager.MODE_NORMAL;
    }

    /**
     * Skips the call when the mode is already set. Afterwards the mode is read back and a warning
     * is logged if the system did not apply it. Exceptions are logged and swallowed, so callers
     * never see a failure.
     */
    private void setAudioManagerMode(int mode) {
        try {
            int oldMode = audioManager.getMode();
            if (oldMode == mode) {
                Logger.i(TAG, "setAudioManagerMode:" + mode + ", current mode is the same as preferred mode, no need to set mode");
                return;
            }
            audioManager.setMode(mode);
            int realMode = audioManager.getMode();
            if (mode != realMode) {
                Logger.w(TAG, "setAudioManagerMode: from " + oldMode + " to " + mode + " failed, realMode " + realMode);
            } else {
                Logger.i(TAG, "setAudioManagerMode done, setMode from " + oldMode + " to " + mode);
            }
        } catch (Exception e) {
            Logger.w(TAG, "setAudioManagerMode:" + e.toString());
        }
    }

    /**
     * Order matters: the stream type and AEC flag are stored first, because the mode, stream type
     * and record source chosen below are all derived from them. Playout is then restarted with
     * forceRest true, and recording with forceRest false.
     */
    private void setBuiltInAEC(boolean enable) {
        if (currentVolumeStreamType != androidModeVolumeParams.volumeStreamForRecord) {
            currentVolumeStreamType = androidModeVolumeParams.volumeStreamForRecord;
        }
        enableAudioAec = enable;
        setAudioManagerMode(getAndroidVolumeModeForRecord());
        int streamType = getCurrentAudioStreamType();
        nativeRestartPlayoutIfneeded(streamType, true);
        nativeRestartRecordIfneeded(getCurrentAudioRecordSource(), false);
        try {
            int volume = audioManager.getStreamVolume(streamType);
            // A stream volume of 0 is only logged as a warning; capture still goes ahead.
            if (volume == 0) {
                Logger.w(TAG, "startRecording current stream volume is 0, streamType:" + streamType);
            }
        } catch (Exception e) {
            Logger.w(TAG, "setBuildInAEC:" + e.toString());
        }
    }

    /**
     * Restores the playback stream and mode and force-restarts playout, but does not restart
     * recording. enableAudioAec keeps its last value, so the stream is volumeStreamForPlay only if
     * the last capture had AEC on, and STREAM_MUSIC otherwise.
     */
    private void resetAudioManager() {
        if (currentVolumeStreamType != androidModeVolumeParams.volumeStreamForPlay) {
            currentVolumeStreamType = androidModeVolumeParams.volumeStreamForPlay;
        }
        setAudioManagerMode(getAndroidVolumeModeForPlay());
        int streamType = getCurrentAudioStreamType();
        nativeRestartPlayoutIfneeded(streamType, true);
        try {
            int volume = audioManager.getStreamVolume(streamType);
            if (volume == 0) {
                Logger.w(TAG, "stopRecordingMicrophone current stream volume is 0, streamType " + streamType);
            }
        } catch (Exception e) {
            Logger.w(TAG, "resetAudioManager:" + e.toString());
        }
    }

    /**
     * Shape of the JSON engine parameters: one section for camera preview and one for Android
     * audio mode and volume. The field initialisers hold the defaults used when applyEngineParam
     * builds the sections itself.
     */
    public static class EngineParams {
        private PreviewParams previewParams = new PreviewParams();
        private AndroidModeVolumeParams androidModeVolumeParams = new AndroidModeVolumeParams();

        private EngineParams() {}

        /**
         * Capture width, height and frame rate passed to startCapture, plus the portrait flag
         * given to the capturer before capture starts.
         */
        public static class PreviewParams {
            private int width = 640;
            private int height = 480;
            private int framerate = 15;
            private boolean allowPortrait = false;

            private PreviewParams() {}

            @Override
            public String toString() {
                return "PreviewParams{" +
                        "width=" + width +
                        ", height=" + height +
                        ", framerate=" + framerate +
                        ", allowPortrait=" + allowPortrait +
                        '}';
            }
        }

        /**
         * Record sources, volume streams and AudioManager modes for playback and for recording.
         * The int flags useOpenSLESV2 and playoutFreq16k go to WebRtcAudioManager, and
         * forceDisableBuiltInAec, when non-zero, makes getCurrentAudioRecordSource return
         * recordSourceNormal.
         */
        public static class AndroidModeVolumeParams {
            private int recordSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
            private int recordSourceNormal = MediaRecorder.AudioSource.MIC;
            private int volumeStreamForPlay = AudioManager.STREAM_MUSIC;
            private int volumeStreamForRecord = AudioManager.STREAM_MUSIC;
            private int modeForPlay = AudioManager.MODE_NORMAL;
            private int modeForRecord = AudioManager.MODE_IN_CALL;
            private int useOpenSLESV2 = 0;
            private int playoutFreq16k = 0;
            private int forceDisableBuiltInAec = 0;

            private AndroidModeVolumeParams() {}

            @Override
            public String toString() {
                return "AndroidModeVolumeParams{" +
                        "recordSource=" + recordSource +
                        ", volumeStreamForPlay=" + volumeStreamForPlay +
                        ", volumeStreamForRecord=" + volumeStreamForRecord +
                        ", modeForPlay=" + modeForPlay +
                        ", modeForRecord=" + modeForRecord +
                        ", useOpenSLESV2=" + useOpenSLESV2 +
                        ", playoutFreq16k=" + playoutFreq16k +
                        ", forceDisableBuiltInAec=" + forceDisableBuiltInAec +
                        '}';
            }
        }
    }
}
