/*
 * Exposes static audio-device controls that each forward to the device object from
 * EngineManager.getInstance().getDevice(), guarded by the read side of EngineManager's shared
 * read-write lock. Each public method takes the read lock with a non-blocking tryLock, directly or
 * through an overload. If the lock is not free, it returns a fallback value at once; otherwise it
 * delegates and releases the lock in a finally block. Recording and processing starts check two
 * runtime source flags per interface. When both are on, they build an AudioRecordingConfig and use
 * the AudioEngine-style device calls; otherwise they call the older device methods. A
 * NullPointerException during delegation becomes the fallback value, and in methods that catch
 * only that type, other exceptions propagate after the lock is released.
 */
package com.vallenix.engine.sdk.api;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.EngineManager;
import com.vallenix.engine.sdk.impl.LiveEngine;
import com.vallenix.engine.sdk.impl.audiotool.AudioRecordingConfig;
import com.vallenix.engine.sdk.impl.audiotool.PipelineType;

import org.json.JSONObject;

/**
 * 控制音频设备
 */
public class DeviceEngine {

    /**
     * Log tag for this class; getRecommendedPlayoutSampleRate logs under a different tag.
     */
    private static final String TAG = "DeviceEngine";

    /**
     * 判断指定接口是否使用AudioEngine录音：需同时打开该接口的录音开关和AudioEngine开关
     */
    private static boolean UsingAudioEngineRecordingWithInterface(String category) {
        // Both flags must be true. The key is built by prefixing the category, so
        // "StartRecordingMicrophone4.57.0" is looked up as
        // "enableUsingAudioEngineRecording_StartRecordingMicrophone4.57.0". Because &&
        // short-circuits, the shared AudioEngine flag is queried only when the per-interface flag
        // is true.
        return LiveEngine.getSourceFlag("enableUsingAudioEngineRecording_" + category)
                && LiveEngine.getAudioEngineSourceFlag("enableUsingAudioEngine4.54.0");
    }

    /**
     * 更新麦克风场景信息
     */
    private static void updateSceneInfo(String scene) {
        // A new SceneInfo is created on every call with only its scene field assigned, so any
        // other fields keep their default values when it is handed to updateMicrophoneSceneInfo.
        SceneInfo sceneInfo = new SceneInfo();
        sceneInfo.scene = scene;
        EngineManager.getInstance().getDevice().updateMicrophoneSceneInfo(sceneInfo);
    }

    /**
     * 录音采样率
     */
    public enum RecordSampleRate {
        /**
         * 录音采样率16K
         */
        RECORD_SAMPLE_RATE_16K(16000),
        /**
         * 录音采样率48K
         */
        RECORD_SAMPLE_RATE_48K(48000);

        /**
         * Sample rate in hertz passed on to the device layer, e.g. RECORD_SAMPLE_RATE_48K carries
         * 48000.
         */
        private final int value;

        RecordSampleRate(int value) {
            this.value = value;
        }

        /**
         * 获取采样率
         * @return 采样率
         */
        public int getValue() {
            return this.value;
        }
    }

    /**
     * 开始录音，检测到无人说话超过指定时长后返回
     *
     * @param callback 麦克风录制信息回调
     * @param vadTimeoutMs             无人说话超时时长
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int startRecordingMicrophoneTimeout(@NonNull final MicrophoneRecordingCallback callback, final int vadTimeoutMs) {
        // tryLock returns immediately instead of waiting, so when the read lock is unavailable the
        // device is never touched and control falls through to the final return -1.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Resolves to the key
                // enableUsingAudioEngineRecording_StartRecordingMicrophoneTimeout4.57.0, and the
                // shared AudioEngine flag must also be on for this branch.
                if (UsingAudioEngineRecordingWithInterface("StartRecordingMicrophoneTimeout4.57.0")) {
                    // The scene name is sent ahead of the recording call; the other start paths
                    // here that report a scene do it in the same position, before the device
                    // start.
                    updateSceneInfo("StartRecordingMicrophoneTimeout");
                    AudioRecordingConfig.Builder configBuilder = new AudioRecordingConfig.Builder();
                    configBuilder.setNeedStartPlayoutAtBeginning(true);  // 录音开始时同时开启播放
                    configBuilder.setSampleRate(16000);   // 采样率
                    configBuilder.setPipelineType(PipelineType.MIC_3A_AND_AAC_ENCODE);   // 类型为带3A、AAC编码的麦克风数据
                    configBuilder.setEffectOptions(31);
                    configBuilder.setVadTimeOutMs(vadTimeoutMs); // 检测到无人说话超过vadTimeoutMs毫秒后返回

                    // The AudioEngine path returns the device result unchanged; the second
                    // argument is null here and in every other startMicrophoneDeviceAndRecording
                    // call in this class.
                    return EngineManager.getInstance().getDevice()
                            .startMicrophoneDeviceAndRecording(callback, null, configBuilder.build());
                } else {
                    // Older path: the device receives the timeout directly instead of a config
                    // object.
                    return EngineManager.getInstance().getDevice().startRecordingMicrophoneTimeout(callback, vadTimeoutMs);
                }
            } catch (NullPointerException npe) {
                // A NullPointerException thrown anywhere in the branch above is reported as -1,
                // the same code used when the lock is busy.
                return -1;
            } finally {
                // Reached only after tryLock succeeded, so each unlock matches a held read lock,
                // including when a branch returns early or throws.
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        // Lock not acquired: -1 is returned without touching the device, so callers cannot tell
        // lock contention from a device failure by the code alone.
        return -1;
    }

    /**
     * 异步开始录音
     *
     * @param callback 麦克风录制信息回调
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int startRecordingMicrophone(@NonNull final MicrophoneRecordingCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Builds the same config as startRecordingMicrophoneTimeout, except that no VAD
                // timeout is set.
                if (UsingAudioEngineRecordingWithInterface("StartRecordingMicrophone4.57.0")) {
                    updateSceneInfo("StartRecordingMicrophone");
                    AudioRecordingConfig.Builder configBuilder = new AudioRecordingConfig.Builder();
                    configBuilder.setNeedStartPlayoutAtBeginning(true);  // 录音开始时同时开启播放
                    configBuilder.setSampleRate(16000);   // 采样率
                    configBuilder.setPipelineType(PipelineType.MIC_3A_AND_AAC_ENCODE);   // 类型为带3A、AAC编码的麦克风数据
                    configBuilder.setEffectOptions(31);

                    // Same single-call AudioEngine start as the timeout variant; the device code
                    // is returned directly.
                    return EngineManager.getInstance().getDevice()
                            .startMicrophoneDeviceAndRecording(callback, null, configBuilder.build());
                } else {
                    // The older path passes true here, whereas startRecordingMicrophoneWithBGM
                    // passes false to the same device method.
                    return EngineManager.getInstance().getDevice().startRecordingMicrophone(callback, true);
                }
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 开始录音（带背景音）
     *
     * @param callback 麦克风录制信息回调
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int startRecordingMicrophoneWithBGM(@NonNull final MicrophoneRecordingCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Unlike the plain start, this path reports no scene and does not request playout
                // at the start. It uses the raw microphone pipeline with AAC encoding rather than
                // the 3A one.
                if (UsingAudioEngineRecordingWithInterface("StartRecordingMicrophoneWithBGM4.57.0")) {
                    AudioRecordingConfig.Builder configBuilder = new AudioRecordingConfig.Builder();
                    configBuilder.setSampleRate(16000);   // 采样率
                    configBuilder.setPipelineType(PipelineType.MIC_RAW_AND_AAC_ENCODE);   // 类型为带AAC编码的麦克风数据

                    return EngineManager.getInstance().getDevice()
                            .startMicrophoneDeviceAndRecording(callback, null, configBuilder.build());
                } else {
                    // Older path: the same device method as startRecordingMicrophone, but with
                    // false as the second argument.
                    return EngineManager.getInstance().getDevice().startRecordingMicrophone(callback, false);
                }
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 开始录音并获取扬声器数据和AAC数据
     *
     * @param callback 麦克风录制信息回调
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int startRecordingMicrophoneWithSpeakerData(@NonNull final MicrophoneRecordingCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // This category ends in 4.54.0 while every other start category in this class ends
                // in 4.57.0, so it is switched by its own flag key.
                if (UsingAudioEngineRecordingWithInterface("StartRecordingMicrophoneWithSpeakerData4.54.0")) {
                    AudioRecordingConfig.Builder configBuilder = new AudioRecordingConfig.Builder();
                    configBuilder.setNeedStartPlayoutAtBeginning(true);  // 录音开始时同时开启播放
                    configBuilder.setSampleRate(16000);   // 采样率
                    // 128000 bits per second; this is the only start path in the class that sets a
                    // bit rate.
                    configBuilder.setBitRate(128000);     // 比特率
                    configBuilder.setPipelineType(PipelineType.MIC_AND_SPEAKER_STEREO_AAC_ENCODE);  // 类型为带扬声器信息和AAC编码数据的麦克风数据

                    return EngineManager.getInstance().getDevice()
                            .startMicrophoneDeviceAndRecording(callback, null, configBuilder.build());
                } else {
                    // The older speaker-data method is called with just the callback here; other
                    // methods use overloads that take extra numeric arguments.
                    return EngineManager.getInstance().getDevice().startRecordingMicrophoneWithSpeakerData(callback);
                }
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 开始AEC处理通话以及获取AAC数据
     *
     * @param callback 上行
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int startRecordingWithAECBeepEraseAndAACData(@NonNull final MicrophoneRecordingCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The AudioEngine branch only starts the microphone device with the callback and
                // builds no config. The older branch calls the speaker-data overload with 1 and 3.
                return UsingAudioEngineRecordingWithInterface("StartRecordingWithAECBeepEraseAndAACData4.57.0") ?
                        EngineManager.getInstance().getDevice().startMicrophoneDevice(callback) :
                        EngineManager.getInstance().getDevice().startRecordingMicrophoneWithSpeakerData(callback, 1, 3);
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 以48k单声道开始录音并开启音频处理
     *
     * @param callback 麦克风录制信息回调
     * @param processCallback 音频进程状态回调
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int startRecordingWithAECProcess(@NonNull final MicrophoneRecordingCallback callback, AudioProcessStatusCallback processCallback) {

        // The read lock is held across both device calls below, so the recording start and the
        // processing start happen under one lock hold.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                UsingAudioEngineRecordingWithInterface("StartRecordingWithAECProcess4.57.0");
                // This method uses the older speaker-data overload with 48000 and 1 in every case.
                // A negative result returns -1 immediately, so audio processing is never started
                // after a failed recording start.
                if (EngineManager.getInstance().getDevice().startRecordingMicrophoneWithSpeakerData(callback, 0, 3, 48000, 1) < 0) {
                    return -1;
                }
                // Reached only when the recording start returned a non-negative code; the
                // processing result becomes the method's result, so a negative value here does not
                // mean recording failed to start.
                return EngineManager.getInstance().getDevice().startAudioProcessing(processCallback);
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 以指定采样率开始录音
     *
     * @param sampleRate 录音采样率
     * @param callback 麦克风录制信息回调
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int startRecordingWithSamplerate(RecordSampleRate sampleRate, @NonNull final MicrophoneRecordingCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                if (UsingAudioEngineRecordingWithInterface("StartRecordingWithSamplerate4.57.0")) {
                    AudioRecordingConfig.Builder configBuilder = new AudioRecordingConfig.Builder();
                    // For RECORD_SAMPLE_RATE_16K this is 16000. A null sampleRate throws
                    // NullPointerException at getValue, which the catch below turns into -1.
                    configBuilder.setSampleRate(sampleRate.getValue());   // 采样率
                    configBuilder.setPipelineType(PipelineType.MIC_RAW_AND_AAC_ENCODE);

                    return EngineManager.getInstance().getDevice()
                            .startMicrophoneDeviceAndRecording(callback, null, configBuilder.build());
                } else {
                    // Older path: the same overload as startRecordingWithAECProcess, but with 5 as
                    // its second argument and the caller's rate. It is followed by processing with
                    // a null callback only if the start was not negative.
                    if (EngineManager.getInstance().getDevice().startRecordingMicrophoneWithSpeakerData(callback, 5, 3, sampleRate.getValue(), 1) < 0) {
                        return -1;
                    }
                    return EngineManager.getInstance().getDevice().startAudioProcessing(null);
                }
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 异步开启音频处理以及获取AAC数据
     *
     * @param callback 音频进程状态回调
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int startAudioProcessing(AudioProcessStatusCallback callback) {
        // Defaults enableAec to true and relies on the overload for locking and error handling.
        return startAudioProcessing(true, callback);
    }

    /**
     * 异步开启音频处理以及获取AAC数据
     *
     * @param enableAec 是否同时执行回声取消等处理逻辑
     * @param callback  音频进程状态回调
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int startAudioProcessing(final boolean enableAec, AudioProcessStatusCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Uses the same category string as startRecordingWithAECBeepEraseAndAACData and
                // both stopAudioProcessing overloads. As long as the flags do not change in
                // between, start and stop take matching branches.
                if (UsingAudioEngineRecordingWithInterface("StartRecordingWithAECBeepEraseAndAACData4.57.0")) {
                    AudioRecordingConfig.Builder configBuilder = new AudioRecordingConfig.Builder();
                    configBuilder.setSampleRate(16000);   // 采样率

                    // Only the AEC branch reports a scene; the raw branch sends no scene before
                    // starting.
                    if (enableAec) {
                        updateSceneInfo("StartRecordingWithAECBeepEraseAndAACData");
                        configBuilder.setPipelineType(PipelineType.MIC_AEC_WITH_BEEP_ERASE_AND_AAC_ENCODE);  // 带AEC、提示音消除和AAC编码
                    } else {
                        configBuilder.setPipelineType(PipelineType.MIC_RAW_AND_AAC_ENCODE);   // 类型为带AAC编码的麦克风数据
                    }

                    // Unlike the other AudioEngine start paths, this calls
                    // startMicrophoneRecording with the status callback and the built config.
                    return EngineManager.getInstance().getDevice()
                            .startMicrophoneRecording(callback, configBuilder.build());
                } else {
                    // Older path: enableAec is forwarded unchanged.
                    return EngineManager.getInstance().getDevice().startAudioProcessing(enableAec, callback);
                }
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 获取当前音量流类型
     *
     * @return 音量流类型，失败时返回3
     */
    public static int currentVolumeStreamType() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // 3 is the documented fallback, returned both on NullPointerException and when the
                // lock is busy, so it cannot be told apart from a real stream type of 3.
                return EngineManager.getInstance().getDevice().currentVolumeStreamType();
            } catch (NullPointerException npe) {
                return 3;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return 3;
    }

    /**
     * 获取是否打开自动增益控制检测
     *
     * @return 是否打开自动增益控制检测
     */
    public static boolean getAgcStatus() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // false is also returned on NullPointerException or a busy lock, so false does not
                // prove that AGC is off.
                return EngineManager.getInstance().getDevice().getAgcStatus();
            } catch (NullPointerException npe) {
                return false;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return false;
    }

    /**
     * 获取音频渲染模块API延迟时间和音频信号处理器中的AEC延迟信息
     */
    public static int getAudioDeviceAndAECProcessorLatencyMs() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                UsingAudioEngineRecordingWithInterface("StartRecordingWithAECProcess4.57.0");
                // The AEC DSP delay is read as a processor status keyed by
                // aec_dsp_processor_delay; the playout and recording delays are then read
                // separately.
                int dspDelayMs = EngineManager.getInstance().getDevice().getAudioProcessorStatus("aec_dsp_processor_delay"); // aec dsp delay
                int playOutDelayMs = EngineManager.getInstance().getDevice().getPlayoutDelayMs();
                int recordDelayMs = EngineManager.getInstance().getDevice().getRecordingDelayMs();
                // The total is a plain sum, e.g. playout 40 ms + DSP 10 ms + recording 20 ms gives
                // 70 ms. A negative component is added as it is.
                int audioDeviceAndAECProcessorLatencyMs = playOutDelayMs + dspDelayMs + recordDelayMs;
                Logger.i(TAG, "getAudioDeviceAndAECProcessorLatencyMs dspDelayMs:" + dspDelayMs + " playOutDelayMs:" + playOutDelayMs + " recordDelayMs:" + recordDelayMs + " total:" + audioDeviceAndAECProcessorLatencyMs);
                return audioDeviceAndAECProcessorLatencyMs;
            } catch (NullPointerException npe) {
                // NullPointerException yields -1, but a busy lock yields 0 from the final return,
                // so 0 can mean the lock was unavailable.
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return 0;
    }

    /**
     * 获取音频渲染模块API延迟时间
     */
    public static int getAudioDevicePlayoutLatencyMs() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Reads only the playout delay, without the AEC and recording parts that
                // getAudioDeviceAndAECProcessorLatencyMs adds.
                int playOutDelayMs = EngineManager.getInstance().getDevice().getPlayoutDelayMs();
                Logger.i(TAG, "getAudioDevicePlayoutLatencyMs playOutDelayMs:" + playOutDelayMs);
                return playOutDelayMs;
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        // Same split as above: -1 after a NullPointerException, 0 when the lock could not be
        // taken.
        return 0;
    }

    /**
     * 获取麦克风采集会话 Id
     */
    public static int getAudioRecordSessionId() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getDevice().getAudioRecordSessionId();
            } catch (Exception e) {
                // Any exception, not just NullPointerException, is logged and mapped to 0, while a
                // busy lock gives -1.
                Logger.e(TAG, "getAudioRecordSessionId Exception: " + e);
                return 0;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 当前所使用扬声器设备
     *
     * @return 扬声器设备
     */
    @Nullable
    public static AudioDeviceTypeInfo getCurrentPlayoutDeviceInfo() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The device's playout info is returned as it is; null means a
                // NullPointerException, a busy lock or a null from the device.
                return EngineManager.getInstance().getDevice().getCurrentPlayoutDeviceInfo();
            } catch (NullPointerException npe) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * 当前所使用麦克风设备
     *
     * @return 麦克风设备
     */
    @Nullable
    public static AudioDeviceTypeInfo getCurrentRecordingDeviceInfo() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Same contract as getCurrentPlayoutDeviceInfo, for the recording side.
                return EngineManager.getInstance().getDevice().getCurrentRecordingDeviceInfo();
            } catch (NullPointerException npe) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * 获取当前上行是否静音
     *
     * @return 是否静音
     */
    public static boolean getInputMute() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // false also covers lock contention and NullPointerException, so it does not prove
                // that the input is unmuted.
                return EngineManager.getInstance().getDevice().getInputMute();
            } catch (NullPointerException npe) {
                return false;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return false;
    }

    /**
     * 获取引擎底层返回信息内的lumosParams信息
     */
    public static String getLumosEngineParams() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // GetEngineParams is expected to return a JSON object string; a malformed string
                // makes the JSONObject constructor throw, and the catch below logs it.
                String engineParams = EngineManager.getInstance().GetEngineParams();
                JSONObject jsonObject = new JSONObject(engineParams);
                // An empty string is the result when lumosParams is absent, and also via the final
                // return after any exception or a busy lock.
                String lumosString = "";
                if (jsonObject.has("lumosParams")) {
                    lumosString = jsonObject.getString("lumosParams");
                    Logger.i(TAG, "getLumosEngineParams: "+lumosString);
                }
                return lumosString;
            } catch (Exception e) {
                // The catch does not return, so after the finally unlock, control reaches return
                // "".
                Logger.e(TAG, "getLumosEngineParams Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return "";
    }

    /**
     * 获取推荐的扬声器采样率
     */
    public static int getRecommendedPlayoutSampleRate() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Any exception is logged under a separate tag and falls through to -1; a busy
                // lock also gives -1.
                return EngineManager.getInstance().getDevice().getRecommendedPlayoutSampleRate();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModule", "getRecommendedSampleRate Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 获取录音信息并重置
     *
     * @return 录音信息
     */
    @Nullable
    public static RecordingMicrophoneInfo getRecordInfoAndReset() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The device's info is returned unchanged; null comes from a NullPointerException,
                // a busy lock or the device itself.
                return EngineManager.getInstance().getDevice().getRecordInfoAndReset();
            } catch (NullPointerException npe) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * 获取当前扬声器是否静音
     *
     * @return 是否静音
     */
    public static boolean getSpeakerMute() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Speaker mute maps to the device's output mute, the same setting that
                // setSpeakerMute writes.
                return EngineManager.getInstance().getDevice().getOutputMute();
            } catch (NullPointerException e) {
                return false;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return false;
    }

    /**
     * 获取上行实时音量
     *
     * @return -1表示获取失败
     */
    public static int getSpeechInputLevel() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // -1 covers a NullPointerException and a busy lock; other values come from the
                // device unchanged.
                return EngineManager.getInstance().getDevice().getSpeechInputLevel();
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 获取下行实时音量
     *
     * @return -1表示获取失败
     */
    public static int getSpeechOutputLevel(int bizInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The int is passed to the device's int overload; the BizInfo overload below
                // differs only in argument type.
                return EngineManager.getInstance().getDevice().getSpeechOutputLevel(bizInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 获取下行实时音量
     *
     * @param bizInfo 业务信息
     * @return -1表示获取失败
     */
    public static int getSpeechOutputLevel(BizInfo bizInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getDevice().getSpeechOutputLevel(bizInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 设置下行通道静音
     *
     * @param channelId 通道标识
     * @param mute 是否静音
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int setOutputChannelMute(long channelId, boolean mute) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The device call's outcome is not inspected, so 0 means only that it completed
                // under the read lock without a NullPointerException.
                EngineManager.getInstance().getDevice().setOutputChannelMute(channelId, mute);
                return 0;
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 设置下行通道静音
     *
     * @param bizInfo 业务信息
     * @param mute 是否静音
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int setOutputChannelMute(BizInfo bizInfo, boolean mute) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Same as the channelId overload: 0 only means that no NullPointerException
                // occurred.
                EngineManager.getInstance().getDevice().setOutputChannelMute(bizInfo, mute);
                return 0;
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 设置下行通道音量
     *
     * @param channelId 通道标识
     * @param volume 音量
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int setOutputChannelVolume(long channelId, int volume) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The volume is forwarded without range checks here; 0 only means that the call
                // completed without a NullPointerException.
                EngineManager.getInstance().getDevice().setOutputChannelVolume(channelId, volume);
                return 0;
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 设置下行通道音量
     *
     * @param bizInfo 业务信息
     * @param volume 音量
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int setOutputChannelVolume(BizInfo bizInfo, int volume) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Same as the channelId overload, keyed by BizInfo instead.
                EngineManager.getInstance().getDevice().setOutputChannelVolume(bizInfo, volume);
                return 0;
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 异步中断语音唱歌的当前句子
     *
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int interruptSingingCurrentSentence() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The device result is returned as it is; -1 means a NullPointerException or a
                // busy lock.
                return EngineManager.getInstance().getDevice().interruptSingingCurrentSentence();
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 检查是否正在录音
     *
     * @return 是否正在录音
     */
    public static boolean isAudioRecording() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // false is also returned when the lock is busy or a NullPointerException occurs,
                // so it does not prove that recording has stopped.
                return EngineManager.getInstance().getDevice().IsRecording();
            } catch (NullPointerException npe) {
                return false;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return false;
    }

    /**
     * 设置自动增益控制
     *
     * @param status 是否设置自动增益控制
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int setAgcStatus(final boolean status) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getDevice().setAgcStatus(status);
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 设置录音设备
     *
     * @param isUseVoiceCommunicationSource 是否使用语音通话模式的音频源
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int setCaptureDevice(final boolean isUseVoiceCommunicationSource) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The flag is forwarded unchanged, and the device's code is returned directly.
                return EngineManager.getInstance().getDevice().setCaptureDevice(isUseVoiceCommunicationSource);
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 设置设备监听器
     *
     * @param listener 监听器
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int setDeviceEventListener(final OnDeviceEventListener listener) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The listener is handed to the device unchanged, including null.
                return EngineManager.getInstance().getDevice().setDeviceEventListener(listener);
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 设置上行静音
     *
     * @param mute 是否静音
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int setInputMute(final boolean mute) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Returns 0 whenever setInputMute completes, without checking any result from the
                // device.
                EngineManager.getInstance().getDevice().setInputMute(mute);
                return 0;
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 设置扬声器静音
     *
     * @param mute 是否静音
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int setSpeakerMute(final boolean mute) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Speaker mute is the device's output mute, matching getSpeakerMute.
                EngineManager.getInstance().getDevice().setOutputMute(mute);
                return 0;
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 开始为唱歌技术说话录音
     *
     * @return 0 启动成功，否则错误
     */
    public static int startWritingUserVoice() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The device's start code is returned directly, or -1 on a NullPointerException or
                // a busy lock.
                return EngineManager.getInstance().getDevice().startWritingUserVoice();
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 开始对唱歌技术录制单句
     *
     * @return 0 启动成功，否则错误
     */
    public static int startSingingSingleSentence(String src) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The src string is passed through unchanged.
                return EngineManager.getInstance().getDevice().startSingingSingleSentence(src);
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 开始对唱歌技术进行录音
     *
     * @return 0 启动成功，否则错误
     */
    public static int startSingingTime(@NonNull final AudioSingingTimeCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The callback is forwarded as it is; the device code becomes the result.
                return EngineManager.getInstance().getDevice().startSingingTime(callback);
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 开始系统音频回环
     *
     * @return 0 启动成功，否则错误
     */
    @RequiresApi(api = 29)
    public static int startSystemAudioLoopback(Intent intent) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Unlike most methods here, every Exception is caught and logged. The catch does
                // not return, so the method falls through to -1. The annotation limits callers to
                // API level 29 and above.
                return EngineManager.getInstance().getDevice().startSystemAudioLoopback(intent);
            } catch (Exception e) {
                Logger.e(TAG, "startSystemAudioLoopback Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 停止音频处理
     *
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int stopAudioProcessing() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Shares its flag key with startAudioProcessing, so the stop matches the start
                // branch as long as the flags did not change. The AudioEngine branch stops
                // microphone recording; the other branch stops audio processing.
                return UsingAudioEngineRecordingWithInterface("StartRecordingWithAECBeepEraseAndAACData4.57.0") ?
                        EngineManager.getInstance().getDevice().stopMicrophoneRecording():
                        EngineManager.getInstance().getDevice().stopAudioProcessing();
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 停止录音，并返回录音信息
     *
     * @return 录音信息
     */
    @Nullable
    public static RecordingMicrophoneInfo stopRecordingMicrophone() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The branch follows the device's isUsingAudioEngineRecording state rather than
                // the source flags, so it does not depend on which category flag a start method
                // read.
                return EngineManager.getInstance().getDevice().isUsingAudioEngineRecording() ?
                        EngineManager.getInstance().getDevice().stopMicrophoneDeviceAndRecording() :
                        EngineManager.getInstance().getDevice().stopRecordingMicrophone();
            } catch (NullPointerException npe) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * 异步停止语音唱歌的当前句子和获取文件
     *
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int stopSingingSingleSentenceAndGetFile() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The device result is returned directly; -1 means a NullPointerException or a
                // busy lock.
                return EngineManager.getInstance().getDevice().stopSingingSingleSentenceAndGetFile();
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 停止对唱歌相关的所有资源
     *
     * @return 0 停止成功，否则错误
     */
    public static int stopSingingTime() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The device result is returned directly; -1 means a NullPointerException or a
                // busy lock.
                return EngineManager.getInstance().getDevice().stopSingingTime();
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 停止系统音频回环
     *
     * @return 0 停止成功，否则错误
     */
    @RequiresApi(api = 29)
    public static int stopSystemAudioLoopback() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Like startSystemAudioLoopback, every Exception is logged and control falls
                // through to -1.
                return EngineManager.getInstance().getDevice().stopSystemAudioLoopback();
            } catch (Exception e) {
                Logger.e(TAG, "stopSystemAudioLoopback Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 停止音频处理
     *
     * @param sceneInfo 场景信息
     * @return 0成功，负数失败(参考EngineErrorCode)
     */
    public static int stopAudioProcessing(SceneInfo sceneInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                if (UsingAudioEngineRecordingWithInterface("StartRecordingWithAECBeepEraseAndAACData4.57.0")) {
                    // The scene is reported before stopping, through updateMicrophoneSceneInfo on
                    // this AudioEngine path.
                    EngineManager.getInstance().getDevice().updateMicrophoneSceneInfo(sceneInfo);
                    return EngineManager.getInstance().getDevice().stopMicrophoneRecording();
                } else {
                    // On the older path the scene goes through updateSceneInfo instead, again
                    // before the stop call.
                    EngineManager.getInstance().getDevice().updateSceneInfo(sceneInfo);
                    return EngineManager.getInstance().getDevice().stopAudioProcessing();
                }
            } catch (NullPointerException npe) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 停止录音，并返回录音信息
     *
     * @param sceneInfo 场景信息
     * @return 录音信息
     */
    @Nullable
    public static RecordingMicrophoneInfo stopRecordingMicrophone(SceneInfo sceneInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // As in the no-argument overload, the device state decides the branch, and the
                // scene is sent before the stop call in each branch.
                if (EngineManager.getInstance().getDevice().isUsingAudioEngineRecording()) {
                    EngineManager.getInstance().getDevice().updateMicrophoneSceneInfo(sceneInfo);
                    return EngineManager.getInstance().getDevice().stopMicrophoneDeviceAndRecording();
                } else {
                    EngineManager.getInstance().getDevice().updateSceneInfo(sceneInfo);
                    return EngineManager.getInstance().getDevice().stopRecordingMicrophone();
                }
            } catch (NullPointerException npe) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        // null after a busy lock or a NullPointerException; otherwise the result is the device's
        // info object, which may itself be null.
        return null;
    }
}
