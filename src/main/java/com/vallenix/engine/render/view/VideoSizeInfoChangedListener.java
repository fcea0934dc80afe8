/*
 * Callback reporting a change in video size, rotation and scale mode.
 */
package com.vallenix.engine.render.view;

/**
 * 视频大小信息回调
 */
public interface VideoSizeInfoChangedListener {
    void onVideoSizeInfoChanged(int videoWidth, int videoHeight, int width, int height, int rotation, int scaleMode);
}
