package com.vallenix.engine.sdk.impl;

/**
 * 音频渲染模块回调, registered with the native engine.
 */
public interface YLAudioRenderModuleCallbackInternal {
}
