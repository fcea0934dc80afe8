/*
 * Wraps a native replay engine in a Java API. openMedia creates the native engine and a callback
 * bridge; after that, audio, video, playback, speed, reset and remote-action calls forward to
 * native methods, and closeMedia tears it all down. Each forwarding method first checks the
 * nativeReplayEngine handle and returns -1 with a log entry while it is zero, so calls before
 * openMedia or after closeMedia never reach native code. Video state lives in two maps keyed by a
 * (user id, stream or biz type) pair, one holding the caller's renderer and one the render track
 * built around it. A non-live replay also creates the live engine, a media player engine and a
 * device engine, while a live replay only creates and destroys its own native engine.
 */
package com.vallenix.engine.sdk.impl;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.engine.client.LiveClient;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.NativeRenderTrack;
import com.vallenix.engine.render.VideoRenderTrack;
import com.vallenix.engine.sdk.api.ActionStatusCallback;
import com.vallenix.engine.sdk.api.BizInfo;
import com.vallenix.engine.sdk.api.EngineConstData;
import com.vallenix.engine.sdk.api.EngineSdk;
import com.vallenix.engine.sdk.api.MediaPlayerCallback;
import com.vallenix.engine.sdk.api.MediaPlayerFirstFrameCallback;
import com.vallenix.engine.sdk.api.ReplayEngineCallback;
import com.vallenix.engine.sdk.api.VolumeStreamChangedCallback;

import java.util.HashMap;
import java.util.Map;

import org.webrtc.TextureViewRenderer;
import org.webrtc.VideoRenderer;

/**
 * Implements VolumeStreamChangedCallback only to pass audio stream type changes on to the
 * ReplayEngineCallback given at construction.
 */
public class ReplayEngineImpl implements VolumeStreamChangedCallback {
    /**
     * Maps an action id to the native action-status callback handle created for it. A later
     * register for the same id reuses that handle, and unregister destroys it and drops the entry.
     */
    private Map<Long, Long> nativeRemoteActionStatusCallbackMap = new HashMap<>();
    private static final String TAG = "ReplayEngineImpl";
    /**
     * Native engine handle returned by nativeCreate. Zero means not opened or already closed, and
     * every guarded method checks it before calling native code.
     */
    private long nativeReplayEngine;
    /**
     * Native handle of the replay callback bridge. openMedia refuses to run while either this or
     * the engine handle is nonzero, and closeMedia zeroes both.
     */
    private long nativeReplayEngineCallback;
    /**
     * When true, openMedia skips creating the live engine, media player engine and device engine,
     * and closeMedia calls nativeDestroy instead of deleting the live engine.
     */
    private boolean isLiveReplay = false;
    private ReplayEngineCallback callback;
    private DeviceEngineImpl deviceEngine;
    private MediaPlayerEngineImpl mediaPlayerEngine;

    /**
     * Render tracks per key. Each one wraps the view stored under the same key in views, and the
     * stop methods remove both entries for a key together.
     */
    private Map<Pair<Integer, EngineConstData.VideoTrackType>, NativeRenderTrack> tracks =
            new HashMap<>();
    private Map<Pair<Integer, EngineConstData.VideoTrackType>, TextureViewRenderer> views =
            new HashMap<>();

    public ReplayEngineImpl(ReplayEngineCallback callback) {
        this.callback = callback;
    }

    /**
     * Only this constructor can set isLiveReplay; the one-argument form leaves it false.
     */
    public ReplayEngineImpl(ReplayEngineCallback callback, boolean islive) {
        this.callback = callback;
        this.isLiveReplay = islive;
    }

    @SuppressWarnings("UnusedReturnValue")
    public int audioStartPlay(int userId) {
        if (nativeReplayEngine == 0) {
            Logger.e(TAG, "nativeReplayEngine is null when audioStartPlay");
            return -1;
        }
        // This path always passes true as the native audioOnly argument.
        return nativeAudioStartPlay(userId, true);
    }

    @SuppressWarnings("UnusedReturnValue")
    public int audioStartPlay(BizInfo bizInfo) {
        if (nativeReplayEngine == 0) {
            Logger.e(TAG, "nativeReplayEngine is null when audioStartPlay");
            return -1;
        }
        // Biz variants hand the BizInfo object itself to native code instead of separate ids.
        return nativeAudioStartPlayBiz(bizInfo);
    }

    @SuppressWarnings("UnusedReturnValue")
    public int audioStopPlay(int userId) {
        if (nativeReplayEngine == 0) {
            Logger.e(TAG, "nativeReplayEngine is null when audioStopPlay");
            return -1;
        }
        return nativeAudioStopPlay(userId);
    }

    @SuppressWarnings("UnusedReturnValue")
    public int audioStopPlay(BizInfo bizInfo) {
        if (nativeReplayEngine == 0) {
            Logger.e(TAG, "nativeReplayEngine is null when audioStopPlay");
            return -1;
        }
        return nativeAudioStopPlayBiz(bizInfo);
    }

    @SuppressWarnings("UnusedReturnValue")
    public int setReplayVoiceAdjustParameters(int voiceType, int intensity) {
        if (nativeReplayEngine == 0) {
            Logger.e(TAG, "nativeReplayEngine is null when setReplayVoiceAdjustParameters");
            return -1;
        }
        return nativeSetReplayVoiceAdjustParameters(voiceType, intensity);
    }

    @SuppressWarnings("UnusedReturnValue")
    public int setReplayVoiceAdjustParameters(BizInfo bizInfo, int voiceType) {
        if (nativeReplayEngine == 0) {
            Logger.e(TAG, "nativeReplayEngine is null when setReplayVoiceAdjustParameters");
            return -1;
        }
        return nativeSetReplayVoiceAdjustParametersBiz(bizInfo, voiceType);
    }

    @SuppressWarnings({"UnusedReturnValue", "unchecked"})
    public int videoStartPlay(int userId, int streamType,
                              @NonNull View view) {
        // The view type is checked before the handle, so a wrong view type throws
        // IllegalArgumentException even when the engine is closed.
        if (!(view instanceof TextureViewRenderer)) {
            throw new IllegalArgumentException("view must be instanceof TextureViewRenderer");
        }
        if (nativeReplayEngine == 0) {
            Logger.e(TAG, "nativeRelayEngine is null when videoStartPlay");
            return -1;
        }
        // Key example: user 7 with stream type 1 gives (7, 1). videoStopPlay must receive the same
        // pair to find this view and track.
        Pair pari = new Pair<>(userId, streamType);
        // If the same view instance is already stored for this key, the method returns 0 without
        // re-initialising the view, creating a second track or calling native code. A different
        // view under the same key overwrites both map entries.
        if (!this.views.isEmpty() && this.views.get(pari) == view) {
            return 0;
        }
        this.views.put(pari, (TextureViewRenderer)view);
        ((TextureViewRenderer)view).init();
        VideoRenderTrack track = new VideoRenderTrack((VideoRenderer.Callbacks)view);
        NativeRenderTrack renderTrack = new NativeRenderTrack(track);
        this.tracks.put(pari, renderTrack);
        // Native code receives only the render track's native handle. The Java NativeRenderTrack
        // stays in tracks so it can be destroyed on stop or close.
        return nativeVideoStartPlay(userId, streamType, renderTrack.getNativeRenderTrack());
    }

    @SuppressWarnings({"UnusedReturnValue", "unchecked"})
    public int videoStartPlay(BizInfo bizInfo, @NonNull View view) {
        if (!(view instanceof TextureViewRenderer)) {
            throw new IllegalArgumentException("view must be instanceof TextureViewRenderer");
        }
        if (nativeReplayEngine == 0) {
            Logger.e(TAG, "nativeRelayEngine is null when videoStartPlay");
            return -1;
        }
        // The biz key pairs getUserId with getBizType in place of the stream type, and it goes
        // into the same two maps as the id-based variant.
        Pair pari = new Pair<>(bizInfo.getUserId(), bizInfo.getBizType());
        if (!this.views.isEmpty() && this.views.get(pari) == view) {
            return 0;
        }
        this.views.put(pari, (TextureViewRenderer)view);
        ((TextureViewRenderer)view).init();
        VideoRenderTrack track = new VideoRenderTrack((VideoRenderer.Callbacks)view);
        NativeRenderTrack renderTrack = new NativeRenderTrack(track);
        this.tracks.put(pari, renderTrack);
        return nativeVideoStartPlayBiz(bizInfo, renderTrack.getNativeRenderTrack());
    }

    @SuppressWarnings("UnusedReturnValue")
    public int videoStopPlay(int userId, int streamType) {
        if (nativeReplayEngine == 0) {
            Logger.e(TAG, "nativeReplayEngine is null when videoStopPlay");
            return -1;
        }
        // Native playback is stopped before the view is released and the track destroyed. The
        // native result is ignored, so the method returns 0 whenever the handle check passes.
        nativeVideoStopPlay(userId, streamType);
        Pair pair = new Pair<>(userId, streamType);
        if (!this.views.isEmpty()) {
            // Each map lookup is independent, so a view is released even when no track exists for
            // the key, and a key that was never started is a no-op.
            TextureViewRenderer view = this.views.get(pair);
            if (view != null) {
                view.release();
                this.views.remove(pair);
            }
        }
        if (!this.tracks.isEmpty()) {
            NativeRenderTrack track = this.tracks.get(pair);
            if (track != null) {
                // The track is removed from the map before destroy, so later lookups never return
                // it.
                this.tracks.remove(pair);
                track.destroy();
            }
        }
        return 0;
    }

    @SuppressWarnings("UnusedReturnValue")
    public int videoStopPlay(BizInfo bizInfo) {
        if (nativeReplayEngine == 0) {
            Logger.e(TAG, "nativeReplayEngine is null when videoStopPlay");
            return -1;
        }
        // Same teardown as the id variant, keyed by (getUserId, getBizType).
        nativeVideoStopPlayBiz(bizInfo);
        Pair pair = new Pair<>(bizInfo.getUserId(), bizInfo.getBizType());
        if (!this.views.isEmpty()) {
            TextureViewRenderer view = this.views.get(pair);
            if (view != null) {
                view.release();
                this.views.remove(pair);
            }
        }
        if (!this.tracks.isEmpty()) {
            NativeRenderTrack track = this.tracks.get(pair);
            if (track != null) {
                this.tracks.remove(pair);
                track.destroy();
            }
        }
        return 0;
    }

    @Override
    public void audioStreamTypeChanged(int streamType) {
        // The callback is not checked at construction, so it is tested for null before each
        // forward.
        if (callback != null) {
            callback.audioStreamTypeChanged(streamType);
        }
    }

    /**
     * Teardown order: device engine, native close, every stored view, every stored track, then the
     * engine itself and finally the callback bridge.
     */
    public void closeMedia() {
        if (deviceEngine != null) {
            deviceEngine.destroy();
            deviceEngine = null;
        }

        // nativeCloseMedia runs only while the handle is set, but views and tracks are released in
        // either case.
        if (nativeReplayEngine != 0) {
            nativeCloseMedia();
        }

        if (!this.views.isEmpty()) {
            for (TextureViewRenderer view : this.views.values()) {
                view.release();
            }
            this.views.clear();
        }

        if (!this.tracks.isEmpty()) {
            for (NativeRenderTrack track : this.tracks.values()) {
                track.destroy();
            }
            this.tracks.clear();
        }

        // A live replay destroys its own native engine. Otherwise the live engine created in
        // openMedia is deleted and the media player engine is destroyed.
        if (isLiveReplay) {
            nativeDestroy(nativeReplayEngine);
        } else {
            LiveEngine.getInstance().deleteNativeEngine();
            if (mediaPlayerEngine != null) {
                mediaPlayerEngine.destroyPlayerEngine();
                mediaPlayerEngine = null;
            }
        }

        // Zeroing both handles lets openMedia pass its already-created check again and makes the
        // guarded methods return -1.
        nativeReplayEngine = 0;
        EngineManager.getInstance().getEngineCallback().destroyNativeReplayCallback(nativeReplayEngineCallback);
        nativeReplayEngineCallback = 0;
    }

    @SuppressWarnings("UnusedReturnValue")
    public int confirmReset() {
        if (nativeReplayEngine == 0) {
            Logger.e(TAG, "nativeReplayEngine is null when confirmReset");
            return -1;
        }
        return nativeConfirmReset();
    }

    @SuppressWarnings("unused")
    public DeviceEngineImpl getDeviceEngine() {
        return deviceEngine;
    }

    @SuppressWarnings("unused")
    public MediaPlayerEngineImpl getMediaPlayerEngine() {
        return this.mediaPlayerEngine;
    }

    @SuppressWarnings({"UnusedReturnValue", "SameParameterValue"})
    public int openMedia(String mediaDescription, LiveClient client) {
        // Rejects a second open while either handle remains from an earlier open.
        if (nativeReplayEngine != 0 || nativeReplayEngineCallback != 0) {
            Logger.e(TAG, "native engine has already been created!");
            return -1;
        }

        // A non-live replay creates the live engine first because nativeCreate below reads its
        // native handle. The media player and device engines also exist only on this path.
        if (!isLiveReplay) {
            int ret = LiveEngine.getInstance().createNativeEngine();
            if (ret < 0) {
                Logger.e(TAG, "create native engine failed when creating replay engine");
                return -1;
            }
            mediaPlayerEngine = new MediaPlayerEngineImpl();
            int playerNativeRet = mediaPlayerEngine.initNative();
            if (playerNativeRet < 0) {
                Logger.e(TAG, "mediaPlayerEngine init failed!");
                return -1;
            }
            deviceEngine = new DeviceEngineImpl();
        }
        // nativeCreate receives the live engine handle together with the live flag.
        nativeReplayEngine = nativeCreate(LiveEngine.getInstance().getNativeLiveEngine(), isLiveReplay);
        // The bridge wraps this.callback and is registered with the native engine before
        // nativeOpenReplayMedia runs.
        nativeReplayEngineCallback = EngineManager.getInstance().getEngineCallback().createNativeReplayCallback(this.callback);
        nativeRegisterCallback(nativeReplayEngineCallback);
        // Returns the native open result. A failed open still leaves both handles set, so
        // closeMedia must run before openMedia can succeed again.
        return nativeOpenReplayMedia(client.getNativeLiveClient(), EngineSdk.version(), mediaDescription);
    }

    @SuppressWarnings("UnusedReturnValue")
    public int pause() {
        if (nativeReplayEngine == 0) {
            Logger.e(TAG, "nativeReplayEngine is null when pause");
            return -1;
        }
        return nativePause();
    }

    @SuppressWarnings("UnusedReturnValue")
    public int play() {
        if (nativeReplayEngine == 0) {
            Logger.e(TAG, "nativeReplayEngine is null when play");
            return -1;
        }
        return nativePlay();
    }

    public int receivePacket(@NonNull byte[] data, boolean isPrivateMsg, boolean broadcast) {
        if (nativeReplayEngine == 0) {
            Logger.e(TAG, "nativeReplayEngine is null when receivePacket");
            return -1;
        }
        // The native call returns nothing, so this method returns 0 whenever the handle is set.
        nativeReceivePacket(data, isPrivateMsg, broadcast);
        return 0;
    }

    @SuppressWarnings("UnusedReturnValue")
    public int registerPlayerCallback(MediaPlayerCallback mediaPlayerCallback, MediaPlayerFirstFrameCallback mediaPlayerFirstFrameCallback) {
        // Checks the media player engine rather than the replay handle. That engine exists only
        // between a non-live openMedia and closeMedia.
        if (mediaPlayerEngine == null) {
            Logger.e(TAG, "registerPlayerCallback failed!");
            return -1;
        }
        mediaPlayerEngine.registerCallback(mediaPlayerCallback, mediaPlayerFirstFrameCallback);
        return 0;
    }

    @SuppressWarnings("UnusedReturnValue")
    public int registerRemoteActionCallback(long actionId, ActionStatusCallback callback) {
        if (nativeReplayEngine == 0) {
            Logger.e(TAG, "nativeReplayEngine is null when registerRemoteActionCallback");
            return -1;
        }
        // Example: the first register for action 5 with a callback creates and stores a native
        // handle. A later register for 5 with null reuses that handle, and a register for an
        // unknown id 6 with null returns -1.
        Long nativeActionCallbackId = nativeRemoteActionStatusCallbackMap.get(actionId);
        // A new callback for an id that already has a handle is ignored, and the stored handle is
        // kept.
        if (callback != null && null == nativeActionCallbackId) {
            nativeActionCallbackId = EngineManager.getInstance().getEngineCallback().createNativeActionStatusCallback(callback);
            nativeRemoteActionStatusCallbackMap.put(actionId, nativeActionCallbackId);
        }
        if (null == nativeActionCallbackId) {
            Logger.e(TAG, "no callback for action id when registerRemoteActionCallback");
            return -1;
        }
        return nativeRegisterRemoteActionCallback(actionId, nativeActionCallbackId);
    }

    @SuppressWarnings("UnusedReturnValue")
    public int requestReset() {
        if (nativeReplayEngine == 0) {
            Logger.e(TAG, "nativeReplayEngine is null when requestReset");
            return -1;
        }
        return nativeRequestReset();
    }

    @SuppressWarnings("UnusedReturnValue")
    public int setPlaySpeed(float speed) {
        if (nativeReplayEngine == 0) {
            Logger.e(TAG, "nativeReplayEngine is null when setPlaySpeed");
            return -1;
        }
        return nativeSetPlaySpeed(speed);
    }

    @SuppressWarnings("UnusedReturnValue")
    public int setStreamInfo(@NonNull byte[] pluginInfo) {
        if (nativeReplayEngine == 0) {
            Logger.e(TAG, "nativeReplayEngine is null when setStreamInfo");
            return -1;
        }
        return nativeSetStreamInfo(pluginInfo);
    }

    @SuppressWarnings("UnusedReturnValue")
    public int unregisterRemoteActionCallback(long actionId) {
        if (nativeReplayEngine == 0) {
            Logger.e(TAG, "nativeReplayEngine is null when unregisterRemoteActionCallback");
            return -1;
        }
        Long nativeActionCallbackId = nativeRemoteActionStatusCallbackMap.get(actionId);
        int ret = -1;
        // An unknown id returns -1 without calling native code. Otherwise the native unregister
        // result is returned after the handle is destroyed and the map entry removed.
        if (null != nativeActionCallbackId) {
            ret = nativeUnregisterRemoteActionCallback(actionId);
            EngineManager.getInstance().getEngineCallback().destroyNativeActionStatusCallback(nativeActionCallbackId);
            nativeRemoteActionStatusCallbackMap.remove(actionId);
        }
        return ret;
    }

    private native long nativeCreate(long liveEngine, boolean liveReplay);
    private native long nativeDestroy(long replayEngine);
    private native void nativeRegisterCallback(long replayEngineCallback);
    private native int nativeSetStreamInfo(byte[] streamInfo);
    private native int nativeOpenReplayMedia(long liveClient, String sdkVersion, String mediaDescription);
    private native int nativeCloseMedia();
    private native int nativePause();
    private native int nativePlay();
    private native void nativeReceivePacket(byte[] commandData, boolean singleMessage, boolean lastMessage);
    private native int nativeAudioStartPlay(int userId, boolean audioOnly);
    private native int nativeAudioStopPlay(int userId);
    private native int nativeVideoStartPlay(int userId, int streamType, long renderTrack);
    private native int nativeVideoStopPlay(int userId, int streamType);
    private native int nativeAudioStartPlayBiz(BizInfo bizInfo);
    private native int nativeAudioStopPlayBiz(BizInfo bizInfo);
    private native int nativeVideoStartPlayBiz(BizInfo bizInfo, long renderTrack);
    private native int nativeVideoStopPlayBiz(BizInfo bizInfo);
    private native int nativeRegisterRemoteActionCallback(long actionId, long actionStatusCallback);
    private native int nativeUnregisterRemoteActionCallback(long actionId);
    private native int nativeSetPlaySpeed(float speed);
    private native int nativeSetReplayVoiceAdjustParameters(int effect, int depth);
    private native int nativeSetReplayVoiceAdjustParametersBiz(BizInfo bizInfo, int effect);
    private native int nativeRequestReset();
    private native int nativeConfirmReset();
}
