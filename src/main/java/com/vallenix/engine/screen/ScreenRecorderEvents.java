/*
 * Holds a native handle and forwards captured-frame details and error strings to native code
 * through two JNI methods; only width, height, a millisecond timestamp and rotation go out, never
 * pixels.
 */
package com.vallenix.engine.screen;

import com.vallenix.engine.render.base.Frame;

class ScreenRecorderEvents {
    private long m_handle;

    public ScreenRecorderEvents(long m_handle) {
        this.m_handle = m_handle;
    }

    public void onFrameCaptured(Frame frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        // Integer division truncates, so 1,500,999,999 ns becomes 1500 ms.
        long timestamp = frame.timeStampNs / 1000000;   // ns ---> ms
        int rotation = frame.getRotation();
        nativeOnFrame(m_handle, width, height, timestamp, rotation);
    }

    public void onError(String error) {
        nativeOnError(m_handle, error);
    }

    private native void nativeOnError(long nativePtr, String error);
    private native void nativeOnFrame(long nativePtr, int width, int height, long timestamp, int rotation);
}
