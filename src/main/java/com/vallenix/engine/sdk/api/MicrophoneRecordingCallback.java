/*
 * Recorded audio arrives through one method per encoding: PCM gives a buffer and length, while the
 * three encoded forms also give an offset into the buffer.
 */
package com.vallenix.engine.sdk.api;

/**
 * 麦克风录制数据回调: the recorded audio in each of the encodings the device module can deliver.
 */
public interface MicrophoneRecordingCallback {
    void onMicrophoneRecordedPcmData(byte[] data, int length);

    void onMicrophoneRecordedAacData(byte[] aacData, int offset, int length);

    void onMicrophoneRecordedIsacData(byte[] isacData, int offset, int length);

    void onMicrophoneRecordedOpusData(byte[] opusData, int offset, int length);

    /**
     * A separate event with no data, raised when the no-speech timeout fires.
     */
    void onNoSpeechTimeoutEvent();
}
