/*
 * Idle and Recording are singletons. VoiceRecordUiStateRecording carries the take to play back;
 * its uri is nullable and recordingFlag defaults to false, so a stored voice doesn't play by
 * itself.
 */
package com.vallenix.horizon.voice_record

import android.net.Uri

/**
 * What the recorder shows: the start button, the running countdown, or a take to play back (a
 * finished recording, or the stored voice that the page was given).
 */
sealed class VoiceRecordUiState {
    data object Idle : VoiceRecordUiState()

    data object Recording : VoiceRecordUiState()

    /**
     * recordingFlag marks a take that has just been recorded, which plays once by itself.
     */
    data class VoiceRecordUiStateRecording(val uri: Uri?, val recordingFlag: Boolean = false) : VoiceRecordUiState()
}
