package com.vallenix.engine.sdk.api;

/**
 * 媒体播放首帧回调, registered with the native engine.
 */
public interface MediaPlayerFirstFrameCallback {
}
