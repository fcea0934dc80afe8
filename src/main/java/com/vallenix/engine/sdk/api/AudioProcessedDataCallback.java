/*
 * Adds PCM and AAC data delivery to the two status methods; length gives the valid bytes, and AAC
 * also carries its channel count.
 */
package com.vallenix.engine.sdk.api;

/**
 * 音频处理后数据回调: the engine hands back the processed microphone audio and its status.
 */
public interface AudioProcessedDataCallback {
    void onProcessedPCMData(byte[] data, int length);

    void onProcessedAACData(byte[] data, int length, int channels);

    void onAudioStreamProcessCompleted();

    void onAudioEventDetected(int event, int value);
}
