/*
 * Builds YLMediaTrack objects by setting track type (local or remote), media type, business type
 * and user id. Some methods then attach a capture listener, a video source or a video sink. Each
 * call returns a new track, and the factory keeps no state between calls.
 */
package com.velvovan.engine.api;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.velvovan.engine.api.camera.YLCameraCaptureListener;
import com.velvovan.engine.base.YLVideoSource;
import com.velvovan.engine.render.YLRenderView;

public class YLMediaTrackFactory {
    /**
     * Local video track with no listener, source or sink attached by this method.
     */
    public static YLMediaTrack createLocalVideoTrack(int bizType, long userId) {
        YLMediaTrack track = new YLMediaTrack();
        track.mTrackType = YLMediaTrack.TrackType.LOCAL;
        track.mMediaType = YLMediaTrack.MediaType.VIDEO;
        track.mBizType = bizType;
        track.mUserID = userId;
        return track;
    }

    public static YLMediaTrack createLocalVideoTrack(int bizType, long userId, YLCameraCaptureListener listener) {
        YLMediaTrack track = new YLMediaTrack();
        track.mTrackType = YLMediaTrack.TrackType.LOCAL;
        track.mMediaType = YLMediaTrack.MediaType.VIDEO;
        track.mBizType = bizType;
        track.mUserID = userId;
        track.setCameraCaptureListener(listener);
        return track;
    }

    public static YLMediaTrack createLocalVideoTrack(int bizType, long userId, YLVideoSource videoSource) {
        YLMediaTrack track = new YLMediaTrack();
        track.mTrackType = YLMediaTrack.TrackType.LOCAL;
        track.mMediaType = YLMediaTrack.MediaType.VIDEO;
        track.mBizType = bizType;
        track.mUserID = userId;
        track.setVideoSource(videoSource);
        return track;
    }

    /**
     * Audio tracks, local or remote, get no source, sink or listener here; only the four
     * identifying fields are set.
     */
    public static YLMediaTrack createDefaultLocalAudioTrack(int bizType, long userId) {
        YLMediaTrack track = new YLMediaTrack();
        track.mTrackType = YLMediaTrack.TrackType.LOCAL;
        track.mMediaType = YLMediaTrack.MediaType.AUDIO;
        track.mBizType = bizType;
        track.mUserID = userId;
        return track;
    }

    /**
     * Wraps the view in a YLRenderView and passes it as the video source through the source-taking
     * overload, so the result is the same as calling that overload directly.
     */
    public static YLMediaTrack createDefaultLocalVideoTrack(@NonNull Context context, int bizType, long userId, View view) {
        return createLocalVideoTrack(bizType, userId, new YLRenderView(view));
    }

    public static YLMediaTrack createDefaultRemoteAudioTrack(int bizType, long userId) {
        YLMediaTrack track = new YLMediaTrack();
        track.mTrackType = YLMediaTrack.TrackType.REMOTE;
        track.mMediaType = YLMediaTrack.MediaType.AUDIO;
        track.mBizType = bizType;
        track.mUserID = userId;
        return track;
    }

    /**
     * Attaches the wrapped view as a sink. By contrast, the local default video track attaches a
     * YLRenderView as its source.
     */
    public static YLMediaTrack createDefaultRemoteVideoTrack(int bizType, long userId, View view) {
        YLMediaTrack track = new YLMediaTrack();
        track.mTrackType = YLMediaTrack.TrackType.REMOTE;
        track.mMediaType = YLMediaTrack.MediaType.VIDEO;
        track.mBizType = bizType;
        track.mUserID = userId;
        track.setVideoSink(new YLRenderView(view));
        return track;
    }

}
