/*
 * Captures the screen through a MediaProjection-backed render source and hands ARGB frames to a
 * native object identified by a long handle. initWithPermissionData builds the ScreenRenderSource
 * from the projection permission Intent. startCapture then attaches an OutputBufferFilter of the
 * requested size on the render thread, which forwards frames to native, and stopCapture stops the
 * source. Projection stops and capture errors are reported through nativeOnError.
 * releaseCaptureAndGLResource tears down the filter on the render thread before the source, and
 * release also zeroes the handle so later callbacks stop reaching native.
 */
package com.velvovan.engine.record;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.filter.OutputBufferFilter;
import com.vallenix.engine.render.source.ScreenRenderSource;
import com.vallenix.engine.render.source.ScreenRenderSourceCallback;
import com.vallenix.engine.sdk.impl.EngineManager;

import org.webrtc.ThreadUtils;

public class ScreenCaptureCoreNative {

    // 屏幕录制内部失败时的错误级别
    public enum ErrorLevel {
        /**
         * Native receives ordinal(), so kErrorNeedRestartSystem arrives as 1. Reordering or
         * inserting constants changes the numbers native sees.
         */
        kErrorNeedRestartApp,
        kErrorNeedRestartSystem, // 需要重启系统
        kErrorNeedReRecord, // 需要重新录制
        kErrorNeedReCreate,
        kErrorNeedStop,
        kErrorNeedPause,
        kErrorNeedRetry,
        kErrorNeedNone,
    }

    private final String TAG = "ScreenCaptureCoreNative";
    /**
     * Created and released on the render thread. Null means no frame output is attached.
     */
    private OutputBufferFilter outputBufferFilter;

    /**
     * Zero after release; each callback checks it before calling native.
     */
    private long nativeHandle;
    private ScreenRenderSource screenRenderSource;

    public ScreenCaptureCoreNative(long handle) {
        nativeHandle = handle;
    }

    private int initWithPermissionData(Intent permissionData) {
        if (permissionData == null) {
            Logger.e(TAG, "ScreenCaptureCoreNative initWithPermissionData failed, permissionData is null");
            return -1;
        }
        // Any previous source and filter are torn down first, so repeated calls replace the
        // capture rather than stacking a second one.
        releaseCaptureAndGLResource();
        screenRenderSource = new ScreenRenderSource(
                EngineManager.getInstance().getAppContext(),
                permissionData,
                new MediaProjection.Callback() {
                    @Override
                    public void onStop() {
                        super.onStop();
                        Logger.e(TAG,"ScreenCaptureCoreNative onStop, mediaProjection stopped");
                        // A projection stop is reported as kErrorNeedRestartSystem with error code
                        // -1. Resources are not released on this path.
                        if (nativeHandle != 0) {
                            nativeOnError(nativeHandle, ErrorLevel.kErrorNeedRestartSystem.ordinal(), -1);
                        }
                    }
                }, new ScreenRenderSourceCallback() {
            @Override
            public void onScreenCaptureError(int errorCode) {
                Logger.e(TAG,  "ScreenCaptureCoreNative onScreenCaptureError, type: "+ errorCode);
                if (nativeHandle != 0) {
                    // Capture errors use the same level but error code -2, and they also release
                    // the source and filter.
                    nativeOnError(nativeHandle, ErrorLevel.kErrorNeedRestartSystem.ordinal(), -2);
                }
                releaseCaptureAndGLResource();
            }
        });
        Logger.d(TAG, "ScreenCaptureCoreNative initWithPermissionData called, screenRenderSource created");
        return 0;
    }

    // 先在渲染线程同步释放滤镜资源，再释放屏幕采集源
    private void releaseCaptureAndGLResource() {
        if (screenRenderSource == null) {
            return;
        }
        // Blocks the caller until the runnable has run on the source's render thread. The filter
        // is therefore released there before the source itself is released below.
        ThreadUtils.invokeAtFrontUninterruptibly(screenRenderSource.getHandler(), new Runnable() {
            @Override
            public void run() {
                if (outputBufferFilter != null) {
                    outputBufferFilter.release();
                    outputBufferFilter = null;
                }
                Logger.i(TAG, "ScreenCaptureCoreNative releaseCaptureAndGLResource release all filter resource in render thread !");
            }
        });
        screenRenderSource.release();
        screenRenderSource = null;
        Logger.i(TAG, "ScreenCaptureCoreNative releaseCaptureAndGLResource release complete !");
    }

    private native int nativeOnNewFrame(long nativeHandle,
                                        byte[] data, int offset, int length, int rotation, long timestampMs);
    private native int nativeOnError(long nativeHandle, int errorLevelValue, int errorCode);

    public void release() {
        Logger.i(TAG, "ScreenCaptureCoreNative release");
        // Resources are released first, and the handle is cleared only afterwards.
        releaseCaptureAndGLResource();
        nativeHandle = 0;
    }

    public int startCapture(final int width, final int height, int fps) {
        if (screenRenderSource == null) {
            Logger.e(TAG, "ScreenCaptureCoreNative startCapture failed, screenCapturerAndroid is null");
            return -1;
        }
        // The filter is created on the render thread, the same thread where
        // releaseCaptureAndGLResource releases it.
        screenRenderSource.executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                // A second startCapture keeps the existing filter with its original width and
                // height.
                if (outputBufferFilter != null) {
                    return;
                }
                outputBufferFilter = new OutputBufferFilter(width, height, new OutputBufferFilter.OutputBufferCallback() {
                    @Override
                    public void onBufferReady(byte[] data, int offset, int length, long colorspaceFourcc,
                                              int rotation, long timestampMs, int batchId) {
                        // Frames are forwarded only while the handle is set and the colorspace
                        // matches. Other frames are logged and dropped, and the result of
                        // nativeOnNewFrame is ignored.
                        if (nativeHandle != 0) {
                            // 1111970369 为 ARGB 的 FourCC 值
                            if (1111970369L != colorspaceFourcc) {
                                Logger.d(TAG, "ScreenCaptureCoreNative onBufferReady, colorspaceFourcc is not FOURCC_ARGB, colorspaceFourcc: " + colorspaceFourcc);
                                return;
                            }
                            nativeOnNewFrame(nativeHandle, data, offset, length, rotation, timestampMs);
                        }
                    }
                });
                screenRenderSource.addTarget(outputBufferFilter);
            }
        });
        Context context = EngineManager.getInstance().getAppContext();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics gives the full display size, including the areas system bars cover. For
        // example, a 1080x2400 panel with 540x1200 requested captures at 1080x2400 and sets
        // 540x1200 as the destination size.
        wm.getDefaultDisplay().getRealMetrics(dm);
        Logger.i(TAG, "ScreenCaptureCoreNative initMediaProjectionAndVirtualDisplay: get screen info by DisplayMetrics, screenInfo width: " + dm.widthPixels + " height: " + dm.heightPixels);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        screenRenderSource.setDestVideoSize(screenWidth, screenHeight, width, height);
        // Capture runs at the full screen size and the given fps. The method returns 0 without
        // checking whether capture actually started.
        screenRenderSource.startCapture(screenWidth, screenHeight, fps);
        return 0;
    }

    public int stopCapture() {
        // Fails with -1 when no source exists, for example before initWithPermissionData or after
        // a capture error has released it.
        if (screenRenderSource == null) {
            Logger.e(TAG, "ScreenCaptureCoreNative stopCapture failed, screenCaptureAndroid is null");
            return -1;
        }
        screenRenderSource.stopCapture();
        Logger.d(TAG, "ScreenCaptureCoreNative stopCapture called");
        return 0;
    }
}
