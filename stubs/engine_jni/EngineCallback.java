/*
 * Stand-in for the media engine's native library (engine_jni) where EngineCallback wraps a Java
 * microphone callback in a native one: robolectric.properties names it as the shadow of that
 * native method (and of its destroy). Each wrap gets its own nonzero handle, which DeviceModule
 * holds while its microphone records and through which that microphone finds the callback to hand
 * its PCM to. The other native methods stay Robolectric's empty calls.
 */
package engine_jni;

import com.vallenix.engine.sdk.api.MicrophoneRecordingCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Implements(com.vallenix.engine.sdk.impl.EngineCallback.class)
public class EngineCallback {
    private static final AtomicLong handles = new AtomicLong();
    private static final Map<Long, MicrophoneRecordingCallback> wrapped = new ConcurrentHashMap<>();

    @Implementation
    protected long createMicRecordingCallback(MicrophoneRecordingCallback microphoneRecordingCallback) {
        long handle = handles.incrementAndGet();
        wrapped.put(handle, microphoneRecordingCallback);
        return handle;
    }

    @Implementation
    protected void destroyMicRecordingCallback(long nativeHandle) {
        wrapped.remove(nativeHandle);
    }

    static MicrophoneRecordingCallback micRecordingCallback(long nativeHandle) {
        return wrapped.get(nativeHandle);
    }
}
