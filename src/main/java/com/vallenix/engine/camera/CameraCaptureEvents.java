/*
 * Forwards WebRTC camera lifecycle events and per-frame size, time and rotation to native code.
 * Each call carries the handle given at construction, except the freeze report, which sends only
 * the description. Camera opening is ignored, the first delivered frame is reported as opened, and
 * frame timestamps are turned from nanoseconds into milliseconds before crossing into native code.
 */
package com.vallenix.engine.camera;

import com.vallenix.engine.render.base.Frame;

import org.webrtc.CameraVideoCapturer;

public class CameraCaptureEvents implements CameraVideoCapturer.CameraEventsHandler {

    private long m_handle;

    public CameraCaptureEvents(long handle) {
        m_handle = handle;
    }

    @Override
    public void onCameraError(String errorDescription) {
        nativeOnError(m_handle, errorDescription);
    }

    @Override
    public void onCameraDisconnected() {
        nativeOnDisconnected(m_handle);
    }

    @Override
    public void onCameraFreezed(String errorDescription) {
        nativeOnFreezed(errorDescription);
    }

    @Override
    public void onCameraOpening(String cameraName) {

    }

    @Override
    public void onFirstFrameAvailable() {
        // Native code is told the camera is open only when a frame actually arrives, not when
        // opening starts.
        nativeOnOpened(m_handle);
    }

    @Override
    public void onCameraClosed() {
        nativeOnClosed(m_handle);
    }

    private native void nativeOnOpened(long handle);
    private native void nativeOnClosed(long handle);
    private native void nativeOnError(long handle, String errorDescription);
    private native void nativeOnFreezed(String errorDescription);
    private native void nativeOnDisconnected(long handle);

    private native void nativeOnFrame(long handle, int width, int height, long times, int rotation);

    public void onFrame(Frame frame) {
        // Integer division truncates, so a timeStampNs of 1,234,567,890 reaches native code as
        // 1234 ms.
        nativeOnFrame(m_handle, frame.getWidth(), frame.getHeight(), frame.timeStampNs / 1000000, frame.getRotation());
    }
}
