package com.vallenix.engine.sdk.api;

import com.velvovan.engine.api.audio.YLAudioDeviceListener;

/**
 * 设备模块回调: the audio device events of YLAudioDeviceListener, handed to the device module.
 */
public interface YLDeviceCallback extends YLAudioDeviceListener {
}
