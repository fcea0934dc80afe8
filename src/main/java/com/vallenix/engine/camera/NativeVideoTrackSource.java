/*
 * Owns one native capture-track object, created in the constructor, and feeds it captured frames
 * either as raw byte buffers or as GL textures together with a YuvConverter. A zero handle means
 * destroyed. All three public methods are synchronized, so a frame call cannot run while destroy
 * clears the handle, and frames that arrive after destroy are dropped without reaching native
 * code.
 */
package com.vallenix.engine.camera;

import android.opengl.Matrix;

import com.vallenix.engine.render.base.Frame;

import org.webrtc.YuvConverter;

public class NativeVideoTrackSource {

    private long nativeCaptureTrack = 0;

    public NativeVideoTrackSource() {
        nativeCaptureTrack = create();
        // The 16-float matrix starts as identity and goes with every texture frame; this class
        // never changes it afterwards.
        hwEncodeMatrix = new float[16];
        Matrix.setIdentityM(hwEncodeMatrix, 0);
    }

    private native long create();

    private native int onCapturedFrame(long nativeCaptureTrack, byte[] data, int width, int height, long times,
                                       int rotation, long rotationTimeStampNs, int encodeType);

    private native int nativeOnTextureFrame(long nativeCaptureTrack, YuvConverter yuvConverter, long width, long height, int texId, Frame frame, float[] hwEncodeMatrix);

    public long getNativeCaptureTrack() { return  nativeCaptureTrack; }


    public synchronized void onFrameCaptured(byte[] data, int width, int height, long times, int rotation, long rotationTimeStampNs, int encodeType) {
        long _nativeCaptureTrack = nativeCaptureTrack;
        if (_nativeCaptureTrack == 0) {
            return;
        }
        onCapturedFrame(_nativeCaptureTrack, data, width, height, times, rotation, rotationTimeStampNs, encodeType);
    }

    float[] hwEncodeMatrix;

    public synchronized void onTextureFrameAvailable(YuvConverter yuvConverter, Frame frame) {
        long _nativeCaptureTrack = nativeCaptureTrack;
        if (_nativeCaptureTrack == 0) {
            return;
        }
        nativeOnTextureFrame(_nativeCaptureTrack, yuvConverter, frame.getWidth(), frame.getHeight(),  frame.getTexId(), frame, hwEncodeMatrix);
    }

    private native void destroy(long nativeCaptureTrack);

    public synchronized void destroy() {
        long _nativeCaptureTrack = nativeCaptureTrack;
        if (_nativeCaptureTrack != 0) {
            destroy(_nativeCaptureTrack);
        }
        // Zeroing even when the handle is already zero makes repeated destroy calls harmless
        // no-ops.
        nativeCaptureTrack = 0;
    }
}
