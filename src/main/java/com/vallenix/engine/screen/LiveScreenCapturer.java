/*
 * Captures the screen through a ScreenRenderSource and passes each rendered frame to a
 * NativeVideoTrackSource. When the hardware-encoder flag is set, frames go out as GL textures with
 * the YuvConverter; otherwise an OutputBufferFilter reads them back into byte buffers that arrive
 * in onBufferReady. Capture size comes from the display's real size. Target size, frame rate and
 * encoder choice come from the "screenShareVideoParams" JSON that the constructor applies. A
 * display listener on the render thread watches rotation, frames are dropped while it is out of
 * date, and release() undoes the setup in a set order.
 */
package com.vallenix.engine.screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.media.projection.MediaProjection;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.vallenix.engine.camera.NativeVideoTrackSource;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.IRenderTarget;
import com.vallenix.engine.render.filter.OutputBufferFilter;
import com.vallenix.engine.render.source.ScreenRenderSource;
import com.vallenix.engine.render.source.ScreenRenderSourceCallback;
import com.vallenix.engine.sdk.impl.EngineManager;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.json.JSONObject;
import org.webrtc.ThreadUtils;
import org.webrtc.YuvConverter;

public class LiveScreenCapturer extends MediaProjection.Callback implements ScreenRenderSourceCallback,
        OutputBufferFilter.OutputBufferCallback, IRenderTarget {
    private static final String TAG = "LiveScreenCapturer";

    private ScreenRenderSource screenSource;
    private Context mContext;
    private YuvConverter converter;
    private OutputBufferFilter mOutputBufferFilter;
    private NativeVideoTrackSource mNativeSource;

    private DisplayManager displayManager;
    private DisplayManager.DisplayListener mDisplayListener;
    private Display display;
    /**
     * Defaults only: width and height are replaced by updateRealDisplaySize, and the dest values
     * and frame rate are replaced by any matching keys in the engine JSON.
     */
    private int width = 1920;
    private int height = 1080;
    private int destWidth = 1920;
    private int destHeight = 1080;
    private int frameRate = 15;

    private boolean usingHwEncoder = false;
    private int currentRotation = 0;
    /**
     * Counts frames dropped in a row during a rotation mismatch; applyEngineParam sets the limit
     * to the frame rate, so at 15 fps the 16th straight drop forces a reconfigure after about one
     * second.
     */
    private int continualAbandonFrameCount = 0;
    private int maxAbandonFrameCount = 15;

    private ArrayList<Bitmap> bmpList = new ArrayList<Bitmap>();

    public LiveScreenCapturer(NativeVideoTrackSource nativeSource, Context context, Intent resultData) {
        mNativeSource = nativeSource;
        mContext = context;

        // Parameters are applied first so the dest size, frame rate and encoder flag are set
        // before any capture setup reads them.
        applyEngineParam(EngineManager.getInstance().getEngineParametersManager().getLiveEngineParams());

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        // The real size must be known before the render source exists, because startCapture and
        // reconfiguration pass width and height to it.
        updateRealDisplaySize();
        screenSource = new ScreenRenderSource(context, resultData, this, this);
        // The converter is built and this object added as a target on the render thread, so
        // converter is null, and no frame reaches newFrameReady, until this runnable has run.
        screenSource.executeOnRenderThread(new Runnable() {

            @Override
            public void run() {
                converter = new YuvConverter(screenSource.getHandler());
                screenSource.addTarget(LiveScreenCapturer.this);
            }
        });

        // This must follow creation of screenSource, since the listener is registered on its
        // handler.
        startListenOrientationChange(context);
    }

    private void byteToBitmap(byte[] bytes, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bytes));

        bmpList.add(bitmap);
        if (bmpList.size() > 100) {
            bmpList.remove(0);
        }
    }

    private boolean formateChanged(int current, int rotation) {
        return current != rotation;
    }

    private void startListenOrientationChange(final Context context) {
        // This baseline rotation is what both the listener and newFrameReady compare against.
        currentRotation = display.getRotation();
        mDisplayListener = new DisplayManager.DisplayListener() {

            @Override
            public void onDisplayRemoved(int displayId) {

            }

            @Override
            public void onDisplayChanged(int displayId) {
                // The displayId is ignored and the default display is fetched again, so the forced
                // call with 0 from newFrameReady behaves like a real event.
                WindowManager wm = (WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE);
                display = wm.getDefaultDisplay();
                if (formateChanged(currentRotation, display.getRotation())) {
                    updateRealDisplaySize();
                    // At 90 or 270 degrees the dest size is passed as configured; at 0 or 180 it
                    // is swapped, so a 1920x1080 target becomes 1080x1920.
                    if (display.getRotation() != Surface.ROTATION_0
                            && display.getRotation() != Surface.ROTATION_180) {
                        adaptDisplayChanged(width, height, destWidth, destHeight);
                    } else {
                        adaptDisplayChanged(width, height, destHeight, destWidth);
                    }
                    // Updated only after reconfiguration, so newFrameReady keeps dropping frames
                    // until the new setup is in place.
                    currentRotation = display.getRotation();
                    Log.e(TAG, "currentRotation:" + currentRotation);
                }
            }

            private void adaptDisplayChanged(int width, int height, int destWidth, int destHeight) {
                // Removing targets first keeps frames away from the old filter or size while it is
                // replaced; this object is added back at the end.
                screenSource.removeAllTarget();
                if (usingHwEncoder) {
                    screenSource.setDestVideoSize(width, height, destWidth, destHeight);
                } else {
                    // In software mode the filter is rebuilt with the new real capture size
                    // instead of resizing the source's output.
                    if (mOutputBufferFilter != null) {
                        mOutputBufferFilter.release();
                    }
                    mOutputBufferFilter = null;
                    mOutputBufferFilter = new OutputBufferFilter(width, height,
                            LiveScreenCapturer.this);
                }
                // changeCaptureFormat() is used only when both target and device are above API 33; otherwise capture is restarted.
                if (context.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.TIRAMISU &&
                        Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    screenSource.changeCaptureFormat(width, height, frameRate);
                } else {
                    screenSource.stopCapture();
                    screenSource.startCapture(width, height, frameRate);
                }
                screenSource.addTarget(LiveScreenCapturer.this);
            }

            @Override
            public void onDisplayAdded(int displayId) {

            }
        };
        displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        // Callbacks run on the render source's handler, the same thread that the forced
        // reconfigure in newFrameReady posts to.
        displayManager.registerDisplayListener(mDisplayListener, screenSource.getHandler());
    }

    private void stopListenOrientationChange() {
        displayManager.unregisterDisplayListener(mDisplayListener);
    }

    private void updateRealDisplaySize() {
        // With no display, width and height keep their previous values.
        if (display == null) {
            Logger.e(TAG, "LiveScreenCapturer Display is null, return ");
            return;
        }

        Point display_point = new Point();
        display.getRealSize(display_point);

        width = display_point.x;
        height = display_point.y;
    }

    /**
     * Only keys that are present override fields; a parse error is logged, and fields already
     * assigned before it keep their new values, such as destWidth when "height" is not a number.
     */
    public void applyEngineParam(String param) {
        try {
            JSONObject jParams = new JSONObject(param);
            if (jParams.has("screenShareVideoParams")) {
                JSONObject jScreenShareParams = jParams
                        .getJSONObject("screenShareVideoParams");
                if (jScreenShareParams.has("videoParams")) {
                    JSONObject jVideoParams = jScreenShareParams
                            .getJSONObject("videoParams");
                    if (jVideoParams.has("width")) {
                        destWidth = jVideoParams.getInt("width");
                    }
                    if (jVideoParams.has("height")) {
                        destHeight = jVideoParams.getInt("height");
                    }
                    if (jVideoParams.has("framerate")) {
                        frameRate = jVideoParams.getInt("framerate");
                        // The drop limit follows the frame rate, so the forced reconfigure comes
                        // after about one second of dropped frames.
                        maxAbandonFrameCount = frameRate;
                    }
                    if (jVideoParams.has("h264AndroidHwCodec")) {
                        JSONObject jHardware = jVideoParams.getJSONObject("h264AndroidHwCodec");
                        // A missing "usingHwEncoder" key inside this object throws, and the
                        // exception is caught below.
                        usingHwEncoder = jHardware.getBoolean("usingHwEncoder");
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "applyEngineParam: JSONException:" + e.toString());
        }
    }

    public boolean isUsingHwEncoder() {
        return usingHwEncoder;
    }

    @Override
    public int nextAvailableFrameIndex() {
        return 0;
    }

    @Override
    public void newFrameReady(Frame frame, int frameIndex) {
        // A frame whose rotation differs from the recorded one is unlocked and dropped rather than
        // sent at a stale size.
        if (formateChanged(currentRotation, display.getRotation())) {
            continualAbandonFrameCount++;
            Log.e(TAG, "abandon frame");
            frame.unLock();
            // If the listener has not caught up after more than maxAbandonFrameCount drops,
            // onDisplayChanged is posted to the handler and the counter restarts.
            if (continualAbandonFrameCount > maxAbandonFrameCount) {
                // force update screen setting now
                screenSource.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mDisplayListener.onDisplayChanged(0);
                    }
                });
                continualAbandonFrameCount = 0;
            }
            return;
        }
        // Any frame that gets through ends a run of drops.
        continualAbandonFrameCount = 0;
        if (usingHwEncoder) {
            // GL work is finished before the texture is handed to the native source for
            // conversion.
            GLES20.glFinish();
            mNativeSource.onTextureFrameAvailable(converter, frame);
        } else {
            // The software filter is created on first use with the current real size.
            if (mOutputBufferFilter == null) {
                mOutputBufferFilter = new OutputBufferFilter(width, height,
                        LiveScreenCapturer.this);
            }
            mOutputBufferFilter.newFrameReady(frame, frameIndex);
        }
    }

    @Override
    public void onBufferReady(byte[] data, int width, int height, long timestampNs, int rotationDegree,
                              long captureTimeNs, int type) {
        if (mNativeSource != null) {
            mNativeSource.onFrameCaptured(data, width, height, timestampNs, rotationDegree, captureTimeNs, type);
        }
    }

    @Override
    public void onScreenCaptureError(int code) {

    }

    @Override
    public void onStop() {

    }

    public void release() {
        // The listener goes first so that no reconfiguration starts during teardown.
        stopListenOrientationChange();
        // This blocks until the render thread has detached targets and released the source and
        // filter; the native source is destroyed only afterwards.
        ThreadUtils.invokeAtFrontUninterruptibly(screenSource.getHandler(), new Runnable() {
            @Override
            public void run() {
                screenSource.removeAllTarget();
                screenSource.release();
                if (mOutputBufferFilter != null) {
                    mOutputBufferFilter.release();
                    mOutputBufferFilter = null;
                }
            }
        });
        mNativeSource.destroy();
    }

    public synchronized void renderToView(final IRenderTarget renderView) {
        // Preview targets are added on the render thread, like this capturer's own target.
        screenSource.executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                screenSource.addTarget(renderView);
            }
        });
    }

    public synchronized int startCapture() {
        // In hardware mode the source gets the target size before capture starts; software mode
        // captures at the real display size.
        if (usingHwEncoder) {
            screenSource.setDestVideoSize(width, height, destWidth, destHeight);
        }
        return screenSource.startCapture(width, height, frameRate);
    }

    public synchronized void stopCapture() {
        screenSource.stopCapture();
    }
}
