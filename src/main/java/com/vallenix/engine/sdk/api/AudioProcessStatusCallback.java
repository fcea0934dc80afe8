/*
 * The same two status methods also appear in AudioProcessedDataCallback, alongside its data
 * methods.
 */
package com.vallenix.engine.sdk.api;

/**
 * 音频处理状态回调, called by the engine while it processes recorded audio.
 */
public interface AudioProcessStatusCallback {
    void onAudioStreamProcessCompleted();

    void onAudioEventDetected(int event, int value);
}
