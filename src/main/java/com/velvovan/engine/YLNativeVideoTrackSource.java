/*
 * Forwards captured video frames and a live or not-live flag to a native video track source,
 * identified by a handle given at construction.
 */
package com.velvovan.engine;

import com.velvovan.engine.api.YLVideoFrame;

public class YLNativeVideoTrackSource {

    public void onFrame(YLVideoFrame frameData) {
        nativeOnFrameCaptured(nativeAndroidVideoTrackSource, frameData);
    }

    public YLNativeVideoTrackSource(long nativeVideoTrackSource) {
        nativeAndroidVideoTrackSource = nativeVideoTrackSource;
    }

    public void setState(boolean isLive) {
        nativeSetState(nativeAndroidVideoTrackSource, isLive);
    }

    /**
     * This handle is passed unchanged to every native call, and nothing in this class frees it.
     */
    private final long nativeAndroidVideoTrackSource;

    private native void nativeOnFrameCaptured(long source, YLVideoFrame frameData);

    private native void nativeSetState(long source, boolean isLive);
}
