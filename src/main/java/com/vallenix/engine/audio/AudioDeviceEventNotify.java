/*
 * Forwards Android audio device add and remove events to native code identified by a handle.
 * Registering attaches a callback to the AudioManager, and unregistering zeroes the handle under a
 * lock before detaching it, so a late event sees zero and skips the native call.
 */
package com.vallenix.engine.audio;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import org.webrtc.ContextUtils;

@TargetApi(23)
class AudioDeviceEventNotify {
    private AudioManager audioManager;
    private AudioDeviceCallback audioDeviceCallback = null;
    private final Object callbackLock = new Object();
    /**
     * Zero means no native listener, so events are dropped.
     */
    private long callbackHandle = 0;
    public AudioDeviceEventNotify(long callbackHandle) {
        this.audioManager = (AudioManager) ContextUtils.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        this.callbackHandle = callbackHandle;
    }

    private static native void nativeOnDeviceChanged(long callbackHandle);

    private void notifyDeviceChanged() {
        // Holding the lock keeps the handle from being cleared mid-call.
        synchronized (callbackLock) {
            if (callbackHandle != 0) {
                nativeOnDeviceChanged(callbackHandle);
            }
        }
    }

    private void registerAudioDeviceCallback() {
        // Repeated registration is a no-op, keeping one callback per instance.
        if (audioDeviceCallback != null)
            return;

        audioDeviceCallback = new AudioDeviceCallback() {
            @Override
            public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                for (AudioDeviceInfo info : addedDevices) {
                    int type = info.getType();
                }
                notifyDeviceChanged();
            }

            @Override
            public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
                for (AudioDeviceInfo info : removedDevices) {
                    int type = info.getType();
                }
                notifyDeviceChanged();
            }
        };
        // A null handler runs the callbacks on the main thread.
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, null);
    }

    private void unregisterAudioDeviceCallback() {
        synchronized (callbackLock) {
            // The handle is cleared before detaching, so callbacks already in flight stop reaching
            // native code.
            callbackHandle = 0;
        }

        if (audioDeviceCallback == null)
            return;

        audioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
        // Reset so a later registration can attach a fresh callback.
        audioDeviceCallback = null;
    }
}
