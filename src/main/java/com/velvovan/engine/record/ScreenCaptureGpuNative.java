/*
 * Connects Android screen capture to a native renderer through a GPU surface texture. The native
 * side constructs it with a handle; initWithPermissionData then builds a ScreenCapturerAndroid
 * from the screen-capture permission intent and attaches it to the SurfaceTextureInput. After
 * startCaptureGpu, each captured frame is signalled to native code with the surface texture's
 * native handle and a timestamp, and a stopped projection is reported as an error. Calls must
 * follow init, start, stop, release; start before init returns -1, and public methods return 0 on
 * success.
 */
package com.velvovan.engine.record;

import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.SystemClock;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.SurfaceTextureInput;

import org.webrtc.ContextUtils;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.VideoCapturer;

public class ScreenCaptureGpuNative {
    private static final String TAG = "ScreenCaptureGpuNative";

    /**
     * A zero handle disables both native callbacks.
     */
    private final long nativeHandle;
    private SurfaceTextureInput surfaceTextureInput;
    private ScreenCapturerAndroid screenCapturerAndroid;
    private Intent pendingPermissionData;

    public ScreenCaptureGpuNative(long nativeHandle) {
        this.nativeHandle = nativeHandle;
        this.surfaceTextureInput = new SurfaceTextureInput();
        Logger.d(TAG, "ScreenCaptureGpuNative ctor, nativeHandle=" + nativeHandle);
    }

    /**
     * Initialize with MediaProjection permission data.
     */
    public int initWithPermissionData(Intent permissionData) {
        if (permissionData == null) {
            Logger.e(TAG, "initWithPermissionData failed: permissionData is null");
            return -1;
        }
        // Disposes any earlier capturer so that a second init replaces it rather than leaving it
        // running.
        releaseScreenCapturer();
        this.screenCapturerAndroid = new ScreenCapturerAndroid(permissionData,
                new MediaProjection.Callback() {
                    @Override
                    public void onStop() {
                        Logger.e(TAG, "MediaProjection onStop");
                        if (nativeHandle != 0) {
                            // Error type 1 with code -1 signals that the projection ended, for
                            // example when the user or system revokes capture.
                            nativeOnError(nativeHandle, 1, -1);
                        }
                    }
                });
        screenCapturerAndroid.initialize(surfaceTextureInput,
                ContextUtils.getApplicationContext(),
                new VideoCapturer.CapturerObserver() {
                    @Override
                    public void onCapturerStarted(boolean success) {
                    }

                    @Override
                    public void onCapturerStopped() {
                    }

                    @Override
                    public void onFrameCaptured(Object frame) {
                        if (nativeHandle != 0) {
                            // The frame object is not passed on; native code reads the image from
                            // the surface texture, stamped with milliseconds since boot.
                            nativeOnFrameAvailable(nativeHandle,
                                    surfaceTextureInput.getNativeHandle(),
                                    SystemClock.elapsedRealtime());
                        }
                    }

                    // Byte-buffer frames are ignored because this path delivers frames through the
                    // texture only.
                    @Override
                    public void onByteBufferFrameCaptured(byte[] data, int width, int height,
                                                           long timestampNs, int rotation, long captureTimeMs) {
                    }
                });
        Logger.d(TAG, "initWithPermissionData success");
        return 0;
    }

    /**
     * Release the screen capturer and the surfaceTextureInput.
     */
    public void release() {
        Logger.d(TAG, "release");
        releaseScreenCapturer();
        // After release the capturer is cleared, so a later startCaptureGpu returns -1.
        if (surfaceTextureInput != null) {
            surfaceTextureInput.release();
            surfaceTextureInput = null;
        }
    }

    /**
     * Start capturing to GPU path.
     */
    public int startCaptureGpu(int width, int height, int fps) {
        if (screenCapturerAndroid == null) {
            Logger.e(TAG, "startCaptureGpu failed: screenCapturerAndroid is null, call initWithPermissionData first");
            return -1;
        }
        // Size and frame rate are set on the texture input before capture starts so the first
        // frames match the requested format.
        surfaceTextureInput.setSize(width, height);
        surfaceTextureInput.setFrameRate(fps);
        try {
            screenCapturerAndroid.startCapture(width, height, fps);
        } catch (IllegalStateException e) {
            Logger.e(TAG, "startCaptureGpu failed: " + e.toString());
            return -1;
        }
        Logger.d(TAG, "startCaptureGpu success: " + width + "x" + height + " fps=" + fps);
        return 0;
    }

    /**
     * Stop capturing.
     */
    public int stopCapture() {
        Logger.d(TAG, "stopCapture");
        if (screenCapturerAndroid != null) {
            screenCapturerAndroid.stopCapture();
        }
        // Succeeds even when no capturer exists, so calling stop twice is harmless.
        return 0;
    }

    private void releaseScreenCapturer() {
        if (screenCapturerAndroid != null) {
            screenCapturerAndroid.dispose();
            screenCapturerAndroid = null;
        }
    }

    // Native callbacks.
    private native void nativeOnFrameAvailable(long ctx, long surfaceCtx, long timestampMs);
    private native void nativeOnError(long ctx, int type, int error);
}
