/*
 * Drives a native audio and camera device engine from Java and keeps the Android audio routing in
 * step with it. init parses the JSON engine parameters, creates the native handle, switches the
 * AudioManager to the play mode, prepares a cache directory and GL context, and builds an
 * AudioRecording helper. Microphone capture takes one of two paths: native recording driven by
 * callback and processor handles, or AudioRecording driven by its own pair of flags. Each native
 * start first calls setBuiltInAEC to pick the record mode, stream and source; resetAudioManager
 * restores play settings on stop or failure. Almost every native-backed call returns -1, false or
 * null until init has produced a non-zero handle.
 */
package com.vallenix.engine.device;

import android.content.Context;
import android.media.AudioManager;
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

/**
 * Every native handle field below uses zero to mean "none"; a non-zero value is owned here and
 * must go through its matching destroy call before being reset to zero.
 */
public class DeviceModuleOld implements IDeviceModule {
    private static final String TAG = "DeviceModuleOld";

    /**
     * Non-null means a preview is bound; openCamera and closeCamera read and write it only while
     * holding cameraViewLock.
     */
    private TextureViewRenderer cameraView = null;
    private Object cameraViewLock = new Object();
    private CameraCaptureHelper cameraCapturer = new CameraCaptureHelper(false);
    private YLDeviceCallback callback = null;
    /**
     * Set only by the processor overload of startRecordingMicrophoneWithSpeakerData, and checked
     * together with nativeMicRecordingCallback to decide whether native capture is active.
     */
    private long nativeProcessedDataCallbackHandler = 0;
    private long nativeAudioProcessorHandler = 0;
    /**
     * Created in init and set to null in release, so the AudioRecording-based methods are usable
     * only between those two calls.
     */
    private AudioRecording audioRecording = null;
    private long nativeMicRecordingCallback = 0;
    /**
     * These two handles belong to the AudioRecording path and are created and destroyed as a pair
     * in start/stopMicrophoneDeviceAndRecording.
     */
    private long nativeMicRecordingCallbackFromAudioRecording = 0;
    private long nativeAudioDspStatusCallback = 0;

    // for android native device engine
    private long nativeDevice  = 0;
    /**
     * Both are filled by applyEngineParam during init and are read without null checks by the
     * camera and audio-mode helpers.
     */
    private EngineParams.AndroidModeVolumeParams androidModeVolumeParams;
    private EngineParams.PreviewParams previewParams;
    /**
     * Last value passed to setBuiltInAEC; it selects the mode, stream type and record source
     * returned by the getCurrent helpers.
     */
    private boolean enableAudioAec = false;
    /**
     * Switched to volumeStreamForRecord by setBuiltInAEC and back to volumeStreamForPlay by init
     * and resetAudioManager.
     */
    private int currentVolumeStreamType;
    private AudioManager audioManager = null;
    /**
     * Both flags become true only after the AudioRecording path fully starts and become false
     * together when it stops.
     */
    private boolean isMicRecording = false; // for AudioRecording micRecord process
    private boolean micDeviceStarted = false; // for AudioRecording micRecord process

    private native long nativeCreate(int userId, String engineParams, String sdkVersion, YLDeviceCallback callback);
    private native long nativeDestroy();

    private native int nativeStartMixPlayoutAndMic(long userAudioSink, MixParam mixParam);
    private native int nativeStopMixPlayoutAndMic();

    private native int nativeStartRecordingMicrophone(long callback, boolean enableAEC);
    private native int nativeStopRecordingMicrophone(RecordingMicrophoneInfo micInfo);

    private native int nativeStartRecordingMicrophoneTimeout(long callback, int frameTimeMs);

    private native int nativeGetSpeechOutputLevel();

    private native int nativeGetSpeechInputLevel();

    private native int nativeSetMicrophoneVolume(int volume);

    private native int nativeGetMicrophoneVolume();

    private native int nativeSetSpeakerVolume(int volume);

    private native int nativeGetSpeakerVolume();

    private native int nativeSetInputMute(boolean isMute);

    private native boolean nativeGetInputMute();

    private native int nativeSetOutputMute(boolean isMute);

    private native boolean nativeGetOutputMute();

    private native boolean nativeIsRecording();

    private native int nativeHeadSetChanged(boolean connected);

    private native int nativeVolumeChanged(int streamType, int volume);

    private native long nativeCreateAudioProcessor(long audioProcessedDataCallbackHandler);

    private native void nativeDestroyAudioProcessor(long audioProcessorHandler);

    private native int nativeStartAudioProcessing(long audioProcessorHandler);

    private native int nativeStopAudioProcessing(long audioProcessorHandler);

    private native int nativeRestartRecordIfneeded(int source, boolean force);

    private native int nativeRestartPlayoutIfneeded(int streamType, boolean force);

    private native int nativeGetRecordInfoAndReset(RecordingMicrophoneInfo micContext);

    private native int nativeStartRecordingMicrophoneWithSpeakerData(long callback);

    private native void nativeSetBypassAudioProcessing(int type, boolean isBypass);

    private native int nativeStartRecordingMicrophoneWithAudioProcessor(long callback,
         long audioProcessor, int channelCount, int sampleRate, int outChannelCount, int outSampleRate);

    /**
     * Missing parameters or user config are only logged: applyEngineParam falls back to defaults,
     * the native engine gets an empty string, and the user id becomes 0.
     */
    @Override
    public int init(YLDeviceCallback callback) {
        String engineParams = EngineManager.getInstance().GetEngineParams();
        UserConfig userConfig = EngineManager.getInstance().getUserConfig();
        if (engineParams == null || userConfig == null || engineParams.isEmpty() ) {
            Logger.i(TAG, "init: failed to init, engineParams or userConfig is null.");
        }
        // Must run before the read of androidModeVolumeParams below, because that field is
        // assigned only here.
        this.applyEngineParam(engineParams);
        this.callback = callback;
        int userId = (userConfig == null ? 0 : userConfig.getUserId());
        String tmpPath = "";
        nativeDevice = this.nativeCreate(userId, engineParams == null ? "" : engineParams, EngineSdk.version(), callback);
        audioManager = (AudioManager) EngineManager.getInstance().getAppContext().getSystemService(Context.AUDIO_SERVICE);
        currentVolumeStreamType = androidModeVolumeParams.volumeStreamForPlay;
        // The module starts out in the play mode; capture calls later switch to the record mode
        // through setBuiltInAEC.
        setAudioManagerMode(getAndroidVolumeModeForPlay());

        // Any exception from the directory lookup or the GL context is logged and swallowed, so
        // init still reaches the return; tmpPath keeps its empty initial value if the lookup fails
        // before assignment.
        try {
            Context appContext = EngineManager.getInstance().getAppContext();
            if (appContext != null) {
                tmpPath = appContext.getExternalFilesDir("audio_engine_cache").getAbsolutePath();
                if (tmpPath != null && !tmpPath.isEmpty()) {
                    File tmpFile = new File(tmpPath);
                    if (!tmpFile.exists()) {
                        tmpFile.mkdirs();
                    }
                }
            }
            GLRenderContext.acquire();
        } catch (Exception ex) {
            Logger.i(TAG, ex.toString());
        }
        // The AudioRecording helper receives whatever cache path was resolved, possibly the empty
        // initial one.
        audioRecording = new AudioRecording();
        audioRecording.create(tmpPath);
        // The shown code has no other return, so the result is 0 even when nativeCreate yields a
        // zero handle.
        return 0;
    }

    /**
     * Tears down in roughly the reverse order of init: camera first, then the AudioRecording path
     * if started, then the helper, the native engine, and finally the GL context that init
     * acquired.
     */
    @Override
    public void release() {
        this.closeCamera();
        if (this.cameraCapturer != null) {
            this.cameraCapturer.release();
        }
        if (this.isUsingAudioEngineRecording()) {
            this.stopMicrophoneDeviceAndRecording();
        }
        audioRecording.destroy();
        audioRecording = null;
        this.nativeDestroy();
        GLRenderContext.release();
    }

    /**
     * Refuses to start while either capture handle is set, so it cannot overlap with the other
     * native capture methods. On a negative native result it stops recording, restores the play
     * settings, destroys the callback and zeroes the handle before returning that same result.
     */
    @Override
    public int startRecordingMicrophoneWithSpeakerData(
            @NonNull MicrophoneRecordingCallback callback) {
        if (this.nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }
        if (this.nativeMicRecordingCallback != 0 || this.nativeProcessedDataCallbackHandler != 0) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }
        // AEC off means, tracing the helpers: mode MODE_NORMAL, stream STREAM_MUSIC, and record
        // source recordSourceNormal (MIC by default).
        this.setBuiltInAEC(false);
        this.nativeMicRecordingCallback = EngineManager.getInstance().getEngineCallback()
                .createNativeMicRecordingCallback(callback);
        int ret = this.nativeStartRecordingMicrophoneWithSpeakerData(
                this.nativeMicRecordingCallback);
        if (ret < 0) {
            this.nativeStopRecordingMicrophone(new RecordingMicrophoneInfo());
            this.resetAudioManager();
            EngineManager.getInstance().getEngineCallback()
                    .destroyNativeMicRecordingCallback(this.nativeMicRecordingCallback);
            this.nativeMicRecordingCallback = 0;
            Logger.e(TAG, "failed to startRecordingMicrophone, nativeStartRecordingMicrophone return error:" + ret);
        }
        Logger.i(TAG, "startRecordingMicrophoneWithSpeakerData done.");
        return ret;
    }

    /**
     * Wraps the caller's two callbacks in one AudioProcessedDataCallback, creates a native
     * processor bound to it, and records through that processor instead of a direct mic callback.
     */
    @Override
    public int startRecordingMicrophoneWithSpeakerData(
            @NonNull MicrophoneRecordingCallback callback,
            @NonNull AudioProcessStatusCallback statusCallback,
            int channelCount, int sampleRate, int outChannelCount, int outSampleRate) {
        if (this.nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }
        if (this.nativeMicRecordingCallback != 0) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }
        this.setBuiltInAEC(false);
        this.nativeProcessedDataCallbackHandler = EngineManager.getInstance().getEngineCallback()
                .createNativeAudioProcessedDataCallback(new AudioProcessedDataCallback() {
                    @Override
                    public void onProcessedPCMData(byte[] data, int size) {
                        if (callback != null) {
                            callback.onMicrophoneRecordedPcmData(data, size);
                        }
                    }

                    @Override
                    public void onProcessedAACData(byte[] data, int offset, int size) {
                        if (callback != null) {
                            callback.onMicrophoneRecordedAacData(data, offset, size);
                        }
                    }

                    @Override
                    public void onAudioEventDetected(int event, int type) {
                        if (statusCallback != null) {
                            statusCallback.onAudioEventDetected(event, type);
                        }
                    }

                    @Override
                    public void onAudioStreamProcessCompleted() {
                        if (statusCallback != null) {
                            statusCallback.onAudioStreamProcessCompleted();
                        }
                    }
                });
        this.nativeAudioProcessorHandler = this.nativeCreateAudioProcessor(this.nativeProcessedDataCallbackHandler);
        // The direct callback argument is 0 because recorded data reaches the caller through the
        // processor's callback handle instead.
        int ret = this.nativeStartRecordingMicrophoneWithAudioProcessor(
                0, this.nativeAudioProcessorHandler,
                channelCount, sampleRate, outChannelCount, outSampleRate);
        // Processing starts only after recording started; a failure at either step falls into the
        // cleanup below with the negative code.
        if (ret >= 0) {
            ret = this.nativeStartAudioProcessing(this.nativeAudioProcessorHandler);
        }
        // Rollback runs in reverse creation order: stop recording, restore play mode, destroy the
        // processor, then destroy its data callback.
        if (ret < 0) {
            this.nativeStopRecordingMicrophone(new RecordingMicrophoneInfo());
            this.resetAudioManager();
            this.nativeDestroyAudioProcessor(this.nativeAudioProcessorHandler);
            this.nativeAudioProcessorHandler = 0;
            EngineManager.getInstance().getEngineCallback()
                    .destroyNativeAudioProcessedDataCallback(this.nativeProcessedDataCallbackHandler);
            this.nativeProcessedDataCallbackHandler = 0;
        }
        return ret;
    }

    /**
     * Same start-and-rollback pattern as the speaker-data variant, but the caller decides whether
     * built-in echo cancellation is used.
     */
    @Override
    public int startRecordingMicrophone(@NonNull MicrophoneRecordingCallback callback, boolean enableAEC) {
        if (this.nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }
        if (this.nativeMicRecordingCallback != 0) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }
        // Example with default params and enableAEC true: mode becomes modeForRecord, stream
        // becomes volumeStreamForRecord, and the source is VOICE_COMMUNICATION unless
        // forceDisableBuiltInAec is non-zero.
        this.setBuiltInAEC(enableAEC);
        this.nativeMicRecordingCallback = EngineManager.getInstance().getEngineCallback().createNativeMicRecordingCallback(callback);
        // Passes the stored flag that setBuiltInAEC just assigned, which always equals enableAEC
        // at this point.
        int ret = this.nativeStartRecordingMicrophone(this.nativeMicRecordingCallback, this.enableAudioAec);
        if (ret < 0) {
            this.nativeStopRecordingMicrophone(new RecordingMicrophoneInfo());
            this.resetAudioManager();
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(this.nativeMicRecordingCallback);
            this.nativeMicRecordingCallback = 0;
            Logger.e(TAG, "failed to startRecordingMicrophone, nativeStartRecordingMicrophone return error:" + ret);
        }
        Logger.i(TAG, "startRecordingMicrophone done. enableAEC:" + enableAEC);
        return ret;
    }

    /**
     * Tears down a processor-based session first, then stops native recording and collects its
     * statistics into micInfo. Returns null before init, when nothing was started, or when the
     * native stop fails.
     */
    @Override
    public RecordingMicrophoneInfo stopRecordingMicrophone() {
        if (this.nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when stopping microphone");
            return null;
        }
        // The processor is dismantled before the handle check below, so a processor session is
        // always released even if the function then returns early.
        if (this.nativeAudioProcessorHandler != 0) {
            int result = this.nativeStopMixPlayoutAndMic();
            if (result < 0) {
                Logger.e(TAG, "nativeStopRecordingMicrophone failed nativeAudioProcessorHandler is not null");
            }
            this.nativeStopAudioProcessing(this.nativeAudioProcessorHandler);
            this.nativeDestroyAudioProcessor(this.nativeAudioProcessorHandler);
            this.nativeAudioProcessorHandler = 0;
        }
        // Repeated stop calls end here with null once both callback handles are zero.
        if (0 == this.nativeMicRecordingCallback && 0 == this.nativeProcessedDataCallbackHandler) {
            Logger.e(TAG, "microphone is already stopped when tried to stop");
            return null;
        }
        RecordingMicrophoneInfo micInfo = new RecordingMicrophoneInfo();
        int ret = this.nativeStopRecordingMicrophone(micInfo);
        // On native failure the handles stay set, so the start methods keep refusing until a later
        // stop succeeds.
        if (ret < 0) {
            Logger.e(TAG, "nativeStopRecordingMicrophone failed");
            return null;
        }
        // Play settings are restored only after recording has stopped successfully.
        this.resetAudioManager();
        EngineManager.getInstance().getEngineCallback()
                .destroyNativeMicRecordingCallback(this.nativeMicRecordingCallback);
        this.nativeMicRecordingCallback = 0;
        if (this.nativeProcessedDataCallbackHandler != 0) {
            EngineManager.getInstance().getEngineCallback()
                    .destroyNativeMicRecordingCallback(this.nativeProcessedDataCallbackHandler);
            this.nativeProcessedDataCallbackHandler = 0;
        }
        if (this.nativeMicRecordingCallback != 0) {
            EngineManager.getInstance().getEngineCallback()
                    .destroyNativeMicRecordingCallback(this.nativeMicRecordingCallback);
            this.nativeMicRecordingCallback = 0;
        }
        Logger.i(TAG, "stopRecordingMicrophone done.");

        return micInfo;
    }

    /**
     * Always enables built-in AEC; frameTimeMs is handed unchanged to the native timeout start.
     */
    @Override
    public int startRecordingMicrophoneWithTimeout(@NonNull MicrophoneRecordingCallback callback, int frameTimeMs) {
        if (this.nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }
        if (this.nativeMicRecordingCallback != 0) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }
        this.setBuiltInAEC(true);
        this.nativeMicRecordingCallback = EngineManager.getInstance().getEngineCallback().createNativeMicRecordingCallback(callback);
        int ret = this.nativeStartRecordingMicrophoneTimeout(this.nativeMicRecordingCallback, frameTimeMs);
        if (ret < 0) {
            this.nativeStopRecordingMicrophone(new RecordingMicrophoneInfo());
            this.resetAudioManager();
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(this.nativeMicRecordingCallback);
            this.nativeMicRecordingCallback = 0;
            Logger.e(TAG, "failed to startRecordingMicrophone, nativeStartRecordingMicrophone return error:" + ret);
        }
        Logger.i(TAG, "startRecordingMicrophoneWithTimeout done.");
        return ret;
    }

    /**
     * Returns -1 before init or when a view is already bound, and throws IllegalArgumentException
     * for a view that is not a TextureViewRenderer.
     */
    @Override
    public int openCamera(@NonNull View view, @NonNull CameraEventsHandler eventHandler) {
        if (this.nativeDevice == 0) {
            return -1;
        }
        if (!(view instanceof TextureViewRenderer)) {
            throw new IllegalArgumentException("view must be instance of TextureViewRenderer");
        }
        // Checking and binding the view under the lock keeps two concurrent opens from both
        // binding, and keeps closeCamera from releasing a view while it is being initialized.
        synchronized (cameraViewLock) {
            if (this.cameraView != null) {
                Logger.e(TAG, "openCamera: camera is already opened");
                return -1;
            }
            this.cameraView = (TextureViewRenderer) view;
            this.cameraView.init();
        }

        // Capture starts outside the lock, using the preview size, frame rate and portrait flag
        // parsed in applyEngineParam.
        cameraCapturer.setAllowPortrait(this.previewParams.allowPortrait);
        cameraCapturer.startCapture(this.previewParams.width, this.previewParams.height, this.previewParams.framerate,
                this.cameraView, eventHandler);
        return 0;
    }

    /**
     * Capture is stopped before the view is released so frames stop arriving at it; calling this
     * with no bound view still returns 0.
     */
    @Override
    public int closeCamera() {
        if (this.nativeDevice == 0) {
            return -1;
        }
        cameraCapturer.stopCapture();
        synchronized (cameraViewLock) {
            if (this.cameraView == null) {
                return 0;
            }
            this.cameraView.release();
            this.cameraView = null;
        }
        return 0;
    }

    /**
     * This and the following mute and level accessors forward straight to the native engine and
     * return -1 or false before init.
     */
    @Override
    public int setInputMute(boolean mute) {
        if (this.nativeDevice == 0) {
            return -1;
        }
        return this.nativeSetInputMute(mute);
    }

    @Override
    public boolean getInputMute() {
        if (this.nativeDevice == 0) {
            return false;
        }
        return this.nativeGetInputMute();
    }

    @Override
    public int setSpeakerMute(boolean mute) {
        if (this.nativeDevice == 0) {
            return -1;
        }
        return this.nativeSetOutputMute(mute);
    }

    @Override
    public boolean getSpeakerMute() {
        if (this.nativeDevice == 0) {
            return false;
        }
        return this.nativeGetOutputMute();
    }

    @Override
    public int getSpeechInputLevel() {
        if (this.nativeDevice == 0) {
            return -1;
        }
        return this.nativeGetSpeechInputLevel();
    }

    @Override
    public int getSpeechOutputLevel() {
        if (this.nativeDevice == 0) {
            return -1;
        }
        return this.nativeGetSpeechOutputLevel();
    }

    /**
     * A fresh info object is filled natively and returned only when the native call returns
     * exactly 0; any other value yields null.
     */
    @Override
    public RecordingMicrophoneInfo getRecordInfoAndReset() {
        if (this.nativeDevice == 0) {
            return null;
        }
        RecordingMicrophoneInfo info = new RecordingMicrophoneInfo();
        int ret = this.nativeGetRecordInfoAndReset(info);
        return (ret == 0) ? info : null;
    }

    @Override
    public boolean isAudioRecording() {
        if (this.nativeDevice == 0) {
            return false;
        }
        return this.nativeIsRecording();
    }

    /**
     * Reports 0 whenever the native device exists, without reading the currentVolumeStreamType
     * field.
     */
    @Override
    public int currentVolumeStreamType() {
        if (this.nativeDevice == 0) {
            return -1;
        }
        return 0;
    }

    /**
     * Works without init and does nothing when no capturer exists; the result is always 0.
     */
    @Override
    public int setCaptureDevice(boolean frontCamera) {
        if (this.cameraCapturer != null) {
            this.cameraCapturer.setCaptureDevice(frontCamera);
        }
        return 0;
    }

    /**
     * Returns an empty info object when the AudioRecording path is not recording, instead of
     * calling the helper.
     */
    @Override
    public RecordingMicrophoneInfo resetMicrophoneRecording() {
        if (!this.isMicRecording) {
            return new RecordingMicrophoneInfo();
        }
        return this.audioRecording.resetMicrophoneRecording();
    }

    @Override
    public int getAudioRecordingLevel() {
        return this.audioRecording.getAudioRecordingLevel();
    }

    @Override
    public AudioRecording getAudioRecording() {
        return this.audioRecording;
    }

    @Override
    public boolean isMicrophoneRecording() {
        return isMicRecording;
    }

    @Override
    public boolean isUsingAudioEngineRecording() {
        return micDeviceStarted;
    }

    /**
     * Starts the AudioRecording path in two steps, device then recording, each wrapped in native
     * callback handles. Any non-zero result counts as failure here, unlike the native paths, which
     * test for negative values.
     */
    @Override
    public int startMicrophoneDeviceAndRecording(@NonNull MicrophoneRecordingCallback callback, AudioProcessStatusCallback statusCallback, AudioRecordingConfig config) {
        if (this.isMicRecording || this.micDeviceStarted) {
            Logger.e(TAG, "startMicrophoneDeviceAndRecording failed,isMicRecording:" + this.isMicRecording
                    + ", micDeviceStarted:" + this.micDeviceStarted);
            return -1;
        }
        // The playout-at-start choice comes from config; the first argument is fixed to false.
        int ret = this.audioRecording.startMicrophoneDevice(false, config.getNeedStartPlayoutAtBeginning());
        if (ret != 0) {
            Logger.e(TAG, "startMicrophoneDeviceAndRecording failed, startMicrophoneDevice failed");
            return -1;
        }
        this.nativeMicRecordingCallbackFromAudioRecording = EngineManager.getInstance().getEngineCallback()
                .createNativeMicRecordingCallbackFromAudioRecording(callback);
        this.nativeAudioDspStatusCallback = EngineManager.getInstance().getEngineCallback()
                .createNativeAudioProcessStatusCallbackFromAudioRecording(statusCallback);
        ret = this.audioRecording.startMicrophoneRecording(this.nativeMicRecordingCallbackFromAudioRecording,
                this.nativeAudioDspStatusCallback, config);
        // Rollback stops the device that was already started and destroys both wrappers so that a
        // later start sees clean handles.
        if (ret != 0) {
            // destroy
            Logger.e(TAG, "startMicrophoneDeviceAndRecording failed, startMicrophoneRecording ret: " + ret);
            this.audioRecording.stopMicrophoneDevice();
            EngineManager.getInstance().getEngineCallback()
                    .destroyNativeMicRecordingCallbackFromAudioRecording(this.nativeMicRecordingCallbackFromAudioRecording);
            this.nativeMicRecordingCallbackFromAudioRecording = 0;
            EngineManager.getInstance().getEngineCallback()
                    .destroyNativeAudioProcessStatusCallbackFromAudioRecording(this.nativeAudioDspStatusCallback);
            this.nativeAudioDspStatusCallback = 0;
            return -1;
        }
        // Both flags are set only after every step succeeded, which keeps the guard at the top
        // consistent.
        this.isMicRecording = true;
        this.micDeviceStarted = true;
        return 0;
    }

    /**
     * Returns an empty info object when the path was never started; otherwise it stops the device
     * before the recording, whose result becomes the returned info.
     */
    @Override
    public RecordingMicrophoneInfo stopMicrophoneDeviceAndRecording() {
        if (!this.isMicRecording && !this.micDeviceStarted) {
            return new RecordingMicrophoneInfo();
        }
        // stop
        this.audioRecording.stopMicrophoneDevice();
        RecordingMicrophoneInfo info = this.audioRecording.stopMicrophoneRecording();
        EngineManager.getInstance().getEngineCallback()
                .destroyNativeMicRecordingCallbackFromAudioRecording(this.nativeMicRecordingCallbackFromAudioRecording);
        this.nativeMicRecordingCallbackFromAudioRecording = 0;
        EngineManager.getInstance().getEngineCallback()
                .destroyNativeAudioProcessStatusCallbackFromAudioRecording(this.nativeAudioDspStatusCallback);
        this.nativeAudioDspStatusCallback = 0;
        this.isMicRecording = false;
        this.micDeviceStarted = false;
        return info;
    }

    /**
     * Before init only logs and returns; the meaning of type is decided by the native engine.
     */
    @Override
    public void setBypassAudioProcessing(int type, boolean isBypass) {
        if (this.nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when setBypassAudioProcessing");
            return;
        }
        this.nativeSetBypassAudioProcessing(type, isBypass);
    }

    /**
     * Parses the JSON into EngineParams; defaults are assigned when the input or the parse result
     * is null, and each non-null parsed section then replaces the current one. Because the nested
     * classes have no-arg constructors that Gson uses, fields missing from the JSON keep their
     * initializers: for example, a width of 1280 alone gives 1280x480 at 15 fps.
     */
    private void applyEngineParam(String engineParams) {
        EngineParams engineParam = GsonHelper.fromJson(engineParams, EngineParams.class);
        if (engineParams == null || engineParam == null) {
            Logger.i(TAG, "applyEngineParam, parse engineParams json is null, set default param!");
            androidModeVolumeParams = new EngineParams.AndroidModeVolumeParams();
            previewParams = new EngineParams.PreviewParams();
        }
        if (engineParam != null && engineParam.previewParams != null) {
            this.previewParams = engineParam.previewParams;
        }
        if (engineParam != null && engineParam.androidModeVolumeParams != null) {
            this.androidModeVolumeParams = engineParam.androidModeVolumeParams;
        }
        Logger.i(TAG, "applyEngineParam done, previewParams:" + this.previewParams.toString()
                + ", androidModeVolumeParams:" + this.androidModeVolumeParams.toString());
    }

    /**
     * Shape of the engine-parameters JSON; the private constructors leave creation to the JSON
     * parser.
     */
    public static class EngineParams {
        private DeviceModuleOld.EngineParams.PreviewParams previewParams = new DeviceModuleOld.EngineParams.PreviewParams();
        private DeviceModuleOld.EngineParams.AndroidModeVolumeParams androidModeVolumeParams = new DeviceModuleOld.EngineParams.AndroidModeVolumeParams();

        private EngineParams() {}

        /**
         * Preview settings passed to CameraCaptureHelper.startCapture; the defaults are 640x480 at
         * 15 frames per second, landscape only.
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
         * Android audio routing choices; the record-side or play-side value is selected at run
         * time through enableAudioAec and the getCurrent helpers.
         */
        public static class AndroidModeVolumeParams {
            /**
             * recordSource is used only when AEC is on and not force-disabled; otherwise
             * recordSourceNormal is chosen.
             */
            private int recordSource = android.media.MediaRecorder.AudioSource.VOICE_COMMUNICATION;
            private int recordSourceNormal = android.media.MediaRecorder.AudioSource.MIC;

            private int volumeStreamForPlay = 3;
            private int volumeStreamForRecord = 3;
            private int modeForPlay = 0;
            private int modeForRecord = 2;

            /**
             * Integer flags where non-zero means on; of these three, only forceDisableBuiltInAec
             * is read by this class outside toString.
             */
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

    private int getAndroidVolumeModeForPlay() {
        return this.androidModeVolumeParams.modeForPlay;
    }

    /**
     * With AEC off the record mode is MODE_NORMAL whatever modeForRecord holds.
     */
    private int getAndroidVolumeModeForRecord() {
        if (!this.enableAudioAec) {
            return AudioManager.MODE_NORMAL;
        }
        return this.androidModeVolumeParams.modeForRecord;
    }

    /**
     * With AEC off the stream is STREAM_MUSIC; with it on, the current stream field decides, which
     * is the record stream after setBuiltInAEC and the play stream after resetAudioManager.
     */
    private int getCurrentAudioStreamType() {
        if (!this.enableAudioAec) {
            return AudioManager.STREAM_MUSIC;
        }
        return this.currentVolumeStreamType;
    }

    /**
     * Both conditions must hold: for example, AEC on with forceDisableBuiltInAec set to 1 still
     * returns recordSourceNormal.
     */
    private int getCurrentAudioRecordSource() {
        if (this.enableAudioAec && this.androidModeVolumeParams.forceDisableBuiltInAec == 0) {
            return this.androidModeVolumeParams.recordSource;
        }
        return this.androidModeVolumeParams.recordSourceNormal;
    }

    /**
     * Returns audio routing to the play settings after capture ends or fails to start. Because
     * enableAudioAec is left as it was, the stream restarted is STREAM_MUSIC after a non-AEC
     * session and volumeStreamForPlay after an AEC one. Only playout is restarted, and a zero
     * volume is merely logged.
     */
    private void resetAudioManager() {
        if (currentVolumeStreamType != this.androidModeVolumeParams.volumeStreamForPlay) {
            currentVolumeStreamType = this.androidModeVolumeParams.volumeStreamForPlay;
        }
        setAudioManagerMode(getAndroidVolumeModeForPlay());
        int streamType = getCurrentAudioStreamType();
        nativeRestartPlayoutIfneeded(streamType, true);
        try {
            int streamVolume = audioManager.getStreamVolume(streamType);
            if (streamVolume == 0) {
                Logger.w(TAG, "stopRecordingMicrophone current stream volume is 0, streamType " + streamType);
            }
        } catch (Exception ex) {
            Logger.w(TAG, "resetAudioManager:" + ex.toString());
        }
    }

    /**
     * Skips the call when the mode already matches, then reads the mode back to confirm it took
     * effect; a mismatch or any exception is only logged and never reported to the caller.
     */
    private void setAudioManagerMode(int androidMode) {
        try {
            int curMode = audioManager.getMode();
            if (curMode == androidMode) {
                Logger.i(TAG, "setAudioManagerMode:" + androidMode + ", current mode is the same as preferred mode, no need to set mode");
                return;
            }
            audioManager.setMode(androidMode);
            int realMode = audioManager.getMode();
            if (androidMode != realMode) {
                Logger.w(TAG, "setAudioManagerMode: from " + curMode + " to " + androidMode + " failed, realMode " + realMode);
            } else {
                Logger.i(TAG, "setAudioManagerMode done, setMode from " + curMode +" to " + androidMode);
            }
        } catch (Exception ex) {
            Logger.w(TAG, "setAudioManagerMode:" + ex.toString());
        }
    }

    /**
     * Switches audio routing to the record side before a native capture starts. Playout is
     * restarted with force set, while recording is restarted with force unset, leaving that
     * decision to the native engine.
     */
    private void setBuiltInAEC(boolean aec) {
        if (currentVolumeStreamType != androidModeVolumeParams.volumeStreamForRecord) {
            currentVolumeStreamType = androidModeVolumeParams.volumeStreamForRecord;
        }
        // Must be assigned before the helper calls below, since each of them reads enableAudioAec.
        this.enableAudioAec = aec;
        this.setAudioManagerMode(getAndroidVolumeModeForRecord());
        int streamType = getCurrentAudioStreamType();
        nativeRestartPlayoutIfneeded(streamType, true);
        nativeRestartRecordIfneeded(getCurrentAudioRecordSource(), false);
        try {
            int streamVolume = audioManager.getStreamVolume(streamType);
            if (streamVolume == 0) {
                Logger.w(TAG, "startRecording current stream volume is 0, streamType:" + streamType);
            }
        } catch (Exception ex) {
            Logger.w(TAG, "setBuildInAEC:" + ex.toString());
        }
    }

}
