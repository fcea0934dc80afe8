/*
 * Stand-in for the audio device of the media engine's native library (engine_jni), which is not
 * rebuilt: robolectric.properties names it as the shadow of DeviceModule's native methods. Each
 * created device has its own handle and microphone; the microphone records from start to stop,
 * telling the device's callback, and hears no sound, so it hands no PCM to the recording callback
 * and a take is silent. The other native methods stay Robolectric's empty calls.
 */
package engine_jni;

import com.vallenix.engine.sdk.api.RecordingMicrophoneInfo;
import com.vallenix.engine.sdk.api.YLDeviceCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.atomic.AtomicLong;

@Implements(com.vallenix.engine.device.DeviceModule.class)
public class DeviceModule {
    private static final AtomicLong devices = new AtomicLong();
    private YLDeviceCallback callback;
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
        recording = true;
        if (callback != null) callback.onAudioRecordingStart();
        return 0;
    }

    @Implementation
    protected int nativeStopRecordingMicrophone(RecordingMicrophoneInfo info) {
        if (recording && callback != null) callback.onAudioRecordingStop();
        recording = false;
        return 0;
    }

    @Implementation
    protected boolean nativeIsRecording() {
        return recording;
    }
}
