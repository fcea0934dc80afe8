/*
 * Two hooks through which the recording side asks for playout or recording to be restarted.
 */
package com.vallenix.engine.sdk.impl;

/**
 * Told when the audio recording has to be restarted.
 */
public interface AudioRecordingNeedRestartCallback {
    int onRestartPlayoutIfneeded(int streamType, boolean reset);

    int onRestartRecordIfneeded(int recordSource, boolean reset);
}
