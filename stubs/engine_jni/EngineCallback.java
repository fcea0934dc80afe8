/*
 * Stand-in for the media engine's native library (engine_jni) where EngineCallback wraps a Java
 * microphone callback in a native one: robolectric.properties names it as the shadow of that
 * native method. Each wrap gets its own nonzero handle, which DeviceModule holds while its
 * microphone records. The other native methods stay Robolectric's empty calls.
 */
package engine_jni;

import com.vallenix.engine.sdk.api.MicrophoneRecordingCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.atomic.AtomicLong;

@Implements(com.vallenix.engine.sdk.impl.EngineCallback.class)
public class EngineCallback {
    private static final AtomicLong handles = new AtomicLong();

    @Implementation
    protected long createMicRecordingCallback(MicrophoneRecordingCallback microphoneRecordingCallback) {
        return handles.incrementAndGet();
    }
}
