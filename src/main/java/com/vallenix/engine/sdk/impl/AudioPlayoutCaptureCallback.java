package com.vallenix.engine.sdk.impl;

/**
 * 支持采集引擎播放音频
 */
public interface AudioPlayoutCaptureCallback {
    /**
     * Encoded playout data comes as a whole array, with no separate length.
     */
    void onAudioPlayoutEncodedData(byte[] data) ;

    /**
     * 采集到的引擎播放声音的PCM数据分发
     * @param buffer 音频数据
     * @param byteLen 音频数据长度
     */
    void onAudioPlayoutPcmData(byte[] buffer, int byteLen, int writePosition);
}
