/*
 * Wraps a native streaming engine that plays a list of URLs into a TextureViewRenderer. init
 * creates the live engine and a media player engine, acquires the GL render context, then creates
 * and initialises the native engine with a command client config and a callback bridge.
 * prepareAsync wires the view into a render track and a SurfaceTextureHelper whose texture frames
 * go to the view as an IRenderTarget. Start, pause, mute and data-send calls forward the stored
 * handle to native code, and destroy releases the native engine, player, bridge, live engine, GL
 * resources and view.
 */
package com.vallenix.engine.sdk.impl;

import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.engine.client.LiveClient;
import com.vallenix.engine.client.command.CommandClientConfig;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.NativeRenderTrack;
import com.vallenix.engine.render.VideoRenderTrack;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.FrameBufferCache;
import com.vallenix.engine.render.base.GLRenderContext;
import com.vallenix.engine.render.base.IRenderTarget;
import com.vallenix.engine.sdk.api.LiveConfig;
import com.vallenix.engine.sdk.api.MediaPlayerCallback;
import com.vallenix.engine.sdk.api.MediaPlayerFirstFrameCallback;
import com.vallenix.engine.sdk.api.StreamingEngineCallback;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceTextureHelperInterface;
import org.webrtc.TextureViewRenderer;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoRenderer;

public class StreamingEngineImpl {
    private long nativeStreamingEngine = 0;
    private long nativeStreamingEngineCallback = 0;
    private final String TAG = "StreamingEngine";
    /**
     * Set by the first prepareAsync and never cleared, so each instance can be prepared only once.
     */
    private boolean isPrepared = false;
    /**
     * Records that init acquired the GL context, so destroy can release it even when prepareAsync
     * never created a helper.
     */
    private boolean glContextAcquired = false;
    private VideoRenderTrack track;
    private NativeRenderTrack nativeRenderTrack;
    private TextureViewRenderer view;
    private SurfaceTextureHelper surfaceTextureHelper;
    private StreamingEngineCallback callback;
    private DeviceEngineImpl deviceEngine;
    private MediaPlayerEngineImpl mediaPlayerEngine;

    public StreamingEngineImpl(StreamingEngineCallback callback) {
        this.callback = callback;
    }

    public int start() {
        // Passes the stored handle as is, which is zero before init and after destroy.
        return nativeStart(nativeStreamingEngine);
    }

    public int pause() {
        return nativePause(nativeStreamingEngine);
    }

    public int prepareAsync(String[] urls, View render) {
        if (isPrepared) {
            Logger.e(TAG, "prepare fail, already prepared");
            return -1;
        }
        // The flag is set before any setup, so a second call is rejected even if this one throws
        // further down.
        isPrepared = true;
        // The render view must be a TextureViewRenderer, a VideoRenderer.Callbacks and an
        // IRenderTarget, since it is cast to all three.
        view = (TextureViewRenderer) render;
        view.init();
        track = new VideoRenderTrack((VideoRenderer.Callbacks) render);
        nativeRenderTrack = new NativeRenderTrack(track);

        // The helper uses GLRenderContext's shared context, which init acquires.
        surfaceTextureHelper = generateSurfaceTextureHelper((IRenderTarget) render);
        return nativePrepareAsync(nativeStreamingEngine, urls, nativeRenderTrack.getNativeRenderTrack(), surfaceTextureHelper);
    }

    public void destroy() {
        if (nativeStreamingEngine != 0) {
            // The handle is zeroed after destroy so a repeated destroy skips the native call.
            nativeDestroy(nativeStreamingEngine);
            nativeStreamingEngine = 0;
        }

        if (mediaPlayerEngine != null) {
            mediaPlayerEngine.destroyPlayerEngine();
            mediaPlayerEngine = null;
        }
        // The bridge and live engine are released after the native engine and player are gone.
        EngineManager.getInstance().getEngineCallback().destroyNativeStreamingCallback(nativeStreamingEngineCallback);
        LiveEngine.getInstance().deleteNativeEngine();

        // The helper only exists after prepareAsync. Without it the GL context is released here,
        // but only if init acquired it.
        if (surfaceTextureHelper != null) {
            surfaceTextureHelper.stopListening();
            // Disposal of the frame buffer cache, helper and GL context is handed to the helper's
            // own handler after stopListening.
            ThreadUtils.executeOnThread(surfaceTextureHelper.getHandler(), new Runnable() {
                @Override
                public void run() {
                    FrameBufferCache.getInstance().dispose();
                    surfaceTextureHelper.dispose();
                    GLRenderContext.release();
                }
            });
        } else if (glContextAcquired) {
            GLRenderContext.release();
        }

        if (view != null) {
            view.release();
            view = null;
        }
        // The Java track needs no teardown of its own; only the native track is destroyed.
        track = null;
        if (nativeRenderTrack != null) {
            nativeRenderTrack.destroy();
            nativeRenderTrack = null;
        }
    }

    @SuppressWarnings({"SameParameterValue", "UnusedReturnValue"})
    public int init(LiveConfig config, String pluginInfo, LiveClient liveClient) {
        int ret = LiveEngine.getInstance().createNativeEngine();
        if (ret < 0) {
            Logger.e(TAG, "create native engine fail");
            return -1;
        }
        mediaPlayerEngine = new MediaPlayerEngineImpl();
        int playerNativeRet = mediaPlayerEngine.initNative();
        if (playerNativeRet < 0) {
            Logger.e(TAG, "mediaPlayerEngine init failed!");
            return -1;
        }
        // Acquired only after both engine creations succeed, and glContextAcquired records this
        // for destroy.
        GLRenderContext.acquire();
        glContextAcquired = true;
        deviceEngine = new DeviceEngineImpl();
        nativeStreamingEngine = nativeCreate(LiveEngine.getInstance().getNativeLiveEngine());
        nativeStreamingEngineCallback = EngineManager.getInstance().getEngineCallback().createNativeStreamingCallback(callback);
        // The config combines the caller's LiveConfig with the scheduler host from EngineManager's
        // user config.
        CommandClientConfig clientConfig = CommandClientConfig.createConfig(config,
                EngineManager.getInstance().getUserConfig().getSchedulerHost());
        // The bridge created above is passed to nativeInit directly rather than registered in a
        // separate call.
        ret = nativeInit(nativeStreamingEngine, clientConfig, pluginInfo, liveClient.getNativeLiveClient(),
                nativeStreamingEngineCallback);
        return ret;
    }

    public DeviceEngineImpl getDeviceEngine() {
        return deviceEngine;
    }

    public MediaPlayerEngineImpl getMediaPlayerEngine() {
        return this.mediaPlayerEngine;
    }

    public boolean isMute() {
        return nativeIsMute(nativeStreamingEngine);
    }

    @SuppressWarnings("UnusedReturnValue")
    public int mute(boolean isMute) {
        return nativeMute(nativeStreamingEngine, isMute);
    }

    @SuppressWarnings("UnusedReturnValue")
    public int sendUserData(@NonNull byte[] data) {
        return nativeSendUserData(nativeStreamingEngine, data);
    }

    @SuppressWarnings("UnusedReturnValue")
    public int sendRadioData(@NonNull byte[] data) {
        return nativeSendRadioData(nativeStreamingEngine, data);
    }

    @SuppressWarnings("UnusedReturnValue")
    public int registerPlayerCallback(MediaPlayerCallback mediaPlayerCallback, MediaPlayerFirstFrameCallback mediaPlayerFirstFrameCallback) {
        // Relies on the media player engine that init creates.
        mediaPlayerEngine.registerCallback(mediaPlayerCallback, mediaPlayerFirstFrameCallback);
        return 0;
    }

    private static native long nativeCreate(long liveEngine);
    private static native void nativeDestroy(long streamingEngine);
    private static native int nativeInit(long streamingEngine, CommandClientConfig clientConfig,
                                         String pluginInfo, long liveClient, long callback);
    private static native boolean nativeIsMute(long streamingEngine);
    private static native int nativeMute(long streamingEngine, boolean isMute);
    private static native int nativePause(long streamingEngine);
    private static native int nativePrepareAsync(long streamingEngine, String[] urls, long track, SurfaceTextureHelper helper);
    private static native int nativeSendRadioData(long streamingEngine, byte[] data);
    private static native int nativeSendUserData(long streamingEngine, byte[] data);
    private static native int nativeStart(long streamingEngine);

    private final String SURFACE_TEXTURE_THREAD_NAME = "streaming_player_render";
    private SurfaceTextureHelper generateSurfaceTextureHelper(
            IRenderTarget target) {
        // The helper runs on a thread with the fixed name above and shares the GL render context.
        SurfaceTextureHelper helper = SurfaceTextureHelper
                .create(SURFACE_TEXTURE_THREAD_NAME, GLRenderContext.getSharedContext());
        helper.startListening(new SurfaceTextureHelperInterface.OnTextureFrameAvailableListener() {
            @Override
            public void onTextureFrameAvailable(Object frame) {
                if (target != null) {
                    // Each available texture frame is cast to Frame and handed to the render
                    // target with 0 as the second argument.
                    target.newFrameReady((Frame)frame, 0);
                }
            }
        });
        return helper;
    }
}
