/*
 * Chooses the Android audio mode, stream type and record source for playback and for recording.
 * The choice depends on engine parameters read as JSON and on whether built-in echo cancellation
 * is requested. The constructor loads the parameters and puts the device in play mode;
 * setBuiltInAEC switches to the recording settings, and resetAudioManager returns to playback.
 * Each switch ends by asking the callback to restart playout (setBuiltInAEC also restarts
 * recording), then logs a warning if the chosen stream's volume is zero.
 */
package com.vallenix.engine.sdk.impl;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;

import androidx.annotation.Nullable;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.helper.GsonHelper;

public class AudioRecordingModeHelper {
    private static final String TAG = "AudioRecording";
    private AudioManager audioManager = null;
    /**
     * Set by setBuiltInAEC and not cleared by resetAudioManager. The mode, record-source and
     * stream-type getters all read it.
     */
    private boolean enableAudioAec = false;
    /**
     * Holds either the play or the record stream from the parameters. It is used only while echo
     * cancellation is enabled.
     */
    private int currentVolumeStreamType;
    private AudioRecordingNeedRestartCallback callback;
    private EngineParams.AndroidModeVolumeParams androidModeVolumeParams;

    public static class EngineParams {
        private EngineParams() {
        }
        public static class AndroidModeVolumeParams {
            private AndroidModeVolumeParams() {
            }
            private int recordSource = 7;                      // 优先录音源
            private int recordSourceNormal = MediaRecorder.AudioSource.MIC;            // 未启用内置回音消除时的录音源
            private int volumeStreamForPlay = AudioManager.STREAM_MUSIC;             // 播放时音频流
            private int volumeStreamForRecord = AudioManager.STREAM_MUSIC;           // 录音时音频流
            private int modeForPlay = AudioManager.MODE_NORMAL;              // 播放时音频模式
            private int modeForRecord = AudioManager.MODE_IN_CALL;  // 录音时音频模式
            /**
             * A nonzero value makes getCurrentAudioRecordSource fall back to recordSourceNormal
             * even when echo cancellation is on.
             */
            private int forceDisableBuiltInAec = 0;    // 禁用内置回音消除功能

            @Override
            public String toString() {
                return "AndroidModeVolumeParams{" + "recordSource=" + recordSource + ", volumeStreamForPlay=" + volumeStreamForPlay + ", volumeStreamForRecord=" + volumeStreamForRecord + ", modeForPlay=" + modeForPlay + ", modeForRecord=" + modeForRecord + ", forceDisableBuiltInAec=" + forceDisableBuiltInAec + "}";
            }
        }

        private AndroidModeVolumeParams androidModeVolumeParams = new AndroidModeVolumeParams();
    }

    public AudioRecordingModeHelper(AudioRecordingNeedRestartCallback callback) {
        // The parameters come from the engine singleton. A null or empty string is only logged
        // here; applyEngineParam decides what to use.
        String engineParams = EngineManager.getInstance().GetEngineParams();
        if (engineParams == null || engineParams.isEmpty()) {
            Logger.w(TAG, "engineParams is null when create AudioRecordingModeHelper");
        }
        this.callback = callback;
        // Must run before the lines below, which read androidModeVolumeParams.
        applyEngineParam(engineParams);
        audioManager = (AudioManager) EngineManager.getInstance().getAppContext().getSystemService(Context.AUDIO_SERVICE);
        currentVolumeStreamType = androidModeVolumeParams.volumeStreamForPlay;
        // Starts in the configured play mode, MODE_NORMAL by default. No restart callback is made
        // here.
        setAudioManagerMode(getAndroidVolumeModeForPlay());
    }

    private void applyEngineParam(@Nullable String engineParamsJson) {
        EngineParams engineParams = GsonHelper.fromJson(engineParamsJson, EngineParams.class);
        // Defaults are installed when the JSON string is null or does not parse into an object.
        if (engineParamsJson == null || engineParams == null) {
            Logger.w(TAG, "applyEngineParam, parse engineParams json is null, set default param!");
            androidModeVolumeParams = new EngineParams.AndroidModeVolumeParams();
        }
        // A parsed object's nested parameters replace whatever the previous step set.
        if (engineParams != null && engineParams.androidModeVolumeParams != null) {
            androidModeVolumeParams = engineParams.androidModeVolumeParams;
        }
        Logger.i(TAG, "applyEngineParam done, androidModeVolumeParams:" + androidModeVolumeParams.toString());
    }

    private int getAndroidVolumeModeForPlay() {
        return androidModeVolumeParams.modeForPlay;
    }

    private int getAndroidVolumeModeForRecord() {
        // With echo cancellation on, this uses the configured record mode (MODE_IN_CALL by
        // default). Otherwise it uses MODE_NORMAL whatever the configuration says.
        return (enableAudioAec) ? androidModeVolumeParams.modeForRecord : AudioManager.MODE_NORMAL;
    }

    private int getCurrentAudioRecordSource() {
        // Example: AEC on with forceDisableBuiltInAec 0 gives recordSource. AEC on with
        // forceDisableBuiltInAec 1, or AEC off, gives recordSourceNormal, which is MIC by default.
        if (enableAudioAec && androidModeVolumeParams.forceDisableBuiltInAec == 0) {
            return androidModeVolumeParams.recordSource;
        } else {
            return androidModeVolumeParams.recordSourceNormal;
        }
    }

    private int getCurrentAudioStreamType() {
        // Without echo cancellation, STREAM_MUSIC is used even if the parameters name another
        // stream.
        if (enableAudioAec) {
            return currentVolumeStreamType;
        } else {
            return AudioManager.STREAM_MUSIC;
        }
    }

    private void setAudioManagerMode(int mode) {
        try {
            final int currentMode = audioManager.getMode();
            // Skips setMode when the device is already in the requested mode.
            if (currentMode == mode) {
                Logger.i(TAG, "setAudioManagerMode:" + mode + ", current mode is the same as preferred mode, no need to set mode");
                return;
            }
            audioManager.setMode(mode);
            // Reads the mode back because setMode can leave a different mode in place. A mismatch
            // is only logged.
            final int realMode = audioManager.getMode();
            if (mode != realMode) {
                Logger.w(TAG, "setAudioManagerMode: from " + currentMode + " to " + mode + " failed, realMode " + realMode);
            } else {
                Logger.i(TAG, "setAudioManagerMode done, setMode from " + currentMode + " to " + mode);
            }
        } catch (Exception e) {
            Logger.w(TAG, "setAudioManagerMode:" + e.toString());
        }
    }

    public void resetAudioManager() {
        // Switches back to the play stream. Because enableAudioAec keeps its last value, this
        // stream is used only if echo cancellation was on; otherwise STREAM_MUSIC is used.
        if (currentVolumeStreamType != androidModeVolumeParams.volumeStreamForPlay) {
            currentVolumeStreamType = androidModeVolumeParams.volumeStreamForPlay;
        }
        setAudioManagerMode(getAndroidVolumeModeForPlay());

        final int currentStreamType = getCurrentAudioStreamType();
        // The playout restart uses reset true here, just as in setBuiltInAEC.
        callback.onRestartPlayoutIfneeded(currentStreamType, true);
        try {
            // A zero volume is only reported, not treated as an error.
            int currentVolume = audioManager.getStreamVolume(currentStreamType);
            if (currentVolume == 0) {
                Logger.w(TAG, "current stream volume is 0, streamType " + currentStreamType);
            }
        } catch (Exception e) {
            Logger.w(TAG, "resetAudioManager:" + e.toString());
        }

    }

    public void setBuiltInAEC(boolean builtInAEC) {
        if (currentVolumeStreamType != androidModeVolumeParams.volumeStreamForRecord) {
            currentVolumeStreamType = androidModeVolumeParams.volumeStreamForRecord;
        }
        // The flag is set before the getters below run, because each of them reads it.
        enableAudioAec = builtInAEC;

        setAudioManagerMode(getAndroidVolumeModeForRecord());

        final int currentStreamType = getCurrentAudioStreamType();
        callback.onRestartPlayoutIfneeded(currentStreamType, true);
        // The record restart uses reset false, unlike the playout restart just above it.
        callback.onRestartRecordIfneeded(getCurrentAudioRecordSource(), false);

        try {
            int currentVolume = audioManager.getStreamVolume(currentStreamType);
            if (currentVolume == 0) {
                Logger.w(TAG, "current stream volume is 0, streamType:" + currentStreamType);
            }
        } catch (Exception e) {
            Logger.w(TAG, "setBuildInAEC:" + e.toString());
        }

    }
}
