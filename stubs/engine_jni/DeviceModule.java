/*
 * Stand-in for the audio device of the media engine's native library (engine_jni), which is not
 * rebuilt: robolectric.properties names it as the shadow of DeviceModule's native methods. Each
 * created device has its own handle and microphone; the microphone records from start to stop,
 * telling the device's callback, and as in a silent room hears silence: on a thread of its own it
 * hands the recording callback that EngineCallback wrapped a 20 ms frame of silent PCM every 20 ms
 * of real time, at 16 kHz (the rate YLDeviceModule asks for), mono, 16 bit. The other native
 * methods stay Robolectric's empty calls.
 */
package engine_jni;

import com.vallenix.engine.sdk.api.MicrophoneRecordingCallback;
import com.vallenix.engine.sdk.api.RecordingMicrophoneInfo;
import com.vallenix.engine.sdk.api.YLDeviceCallback;
import com.vallenix.engine.sdk.api.YLDeviceModule.YLDeviceModuleSampleRate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.atomic.AtomicLong;

@Implements(com.vallenix.engine.device.DeviceModule.class)
public class DeviceModule {
    private static final AtomicLong devices = new AtomicLong();
    private static final int FRAME_BYTES = YLDeviceModuleSampleRate.SAMPLE_RATE_16K.getValue() / 50 * 2;
    private YLDeviceCallback callback;
    private volatile Thread microphone;
    private boolean recording;

    @Implementation
    protected long nativeCreate(int userId, String params, String sdkVersion, YLDeviceCallback callback) {
        this.callback = callback;
        return devices.incrementAndGet();
    }

    @Implementation
    protected long nativeDestroy() {
        nativeStopRecordingMicrophone(new RecordingMicrophoneInfo());
        return 0;
    }

    @Implementation
    protected int nativeStartRecordingMicrophone(long nativeVoiceRecordingCallback, boolean enableAec) {
        MicrophoneRecordingCallback capture = EngineCallback.micRecordingCallback(nativeVoiceRecordingCallback);
        recording = true;
        microphone = new Thread(() -> hear(capture), "microphone");
        microphone.setDaemon(true);
        microphone.start();
        if (callback != null) callback.onAudioRecordingStart();
        return 0;
    }

    @Implementation
    protected int nativeStopRecordingMicrophone(RecordingMicrophoneInfo info) {
        if (recording && callback != null) callback.onAudioRecordingStop();
        recording = false;
        microphone = null;
        return 0;
    }

    private void hear(MicrophoneRecordingCallback capture) {
        long start = System.nanoTime();
        for (long frames = 1; ; frames++) {
            try {
                Thread.sleep(Math.max(0, (start + frames * 20_000_000 - System.nanoTime()) / 1_000_000));
            } catch (InterruptedException e) {
                return;
            }
            if (microphone != Thread.currentThread()) return;
            if (capture != null) capture.onMicrophoneRecordedPcmData(new byte[FRAME_BYTES], FRAME_BYTES);
        }
    }

    @Implementation
    protected boolean nativeIsRecording() {
        return recording;
    }
}
