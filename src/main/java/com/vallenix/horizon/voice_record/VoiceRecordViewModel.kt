/*
 * Records microphone PCM into a local file, exposes screen state as a StateFlow and one-off
 * results as a SharedFlow, and uploads a finished recording with retries. startRecording opens an
 * AudioFileWriter and starts the device microphone, whose PCM callback feeds the writer;
 * stopRecording finalizes the file and moves the state to VoiceRecordUiStateRecording with the
 * file's Uri. From that state, saveVoice runs a two-stage upload (file upload, then an update with
 * the returned id), and retryRecording discards the recording and returns to Idle. The
 * audioFileWriter field is shared by the PCM callback, stopRecording and closeRecordingFile, and
 * is non-null only while a file is open.
 */
package com.vallenix.horizon.voice_record

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.android.aries.dp.net.lib.exception.AriesApiException
import com.vallenix.engine.sdk.api.MicrophoneRecordingCallback
import com.vallenix.engine.sdk.api.YLDeviceCallback
import com.vallenix.engine.sdk.api.YLDeviceModule
import com.vallenix.horizon.pre_class.AudioFileWriter
import com.vallenix.horizon.voice_record.repository.AdultVoiceWarningData
import com.vallenix.horizon.voice_record.repository.QualityCheckFailResponseData
import com.vallenix.horizon.voice_record.repository.VoiceRecordRepository
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import app.json.JsonUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger2
import tracking.EventTracker
import app.text.UserInfoHolder

/**
 * The repository can be passed in; otherwise a new VoiceRecordRepository is created.
 */
class VoiceRecordViewModel(private val repository: VoiceRecordRepository = VoiceRecordRepository()) : ViewModel() {

    /**
     * Recording holds only between a successful startRecording and either stopRecording or a write
     * failure.
     */
    private val uiState = MutableStateFlow<VoiceRecordUiState>(VoiceRecordUiState.Idle)
    val uiStateFlow = uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val eventFlow = MutableSharedFlow<VoiceRecordEvent>()
    val events = eventFlow.asSharedFlow()

    private var audioFileWriter: AudioFileWriter? = null
    /**
     * trackEvent attaches this to every tracked event as record_source.
     */
    private var recordSource: String = ""
    /**
     * Non-null while a saveVoice coroutine runs; saveVoice checks it so two uploads never overlap.
     */
    private var uploadJob: Job? = null
    private var recordStartTime = 0L
    /**
     * Counts retries for the ViewModel's whole lifetime and is never reset.
     */
    private var retryCount = 0
    /**
     * The Uri of the last successfully saved recording, compared in isCurrentAudioSelected.
     */
    private var audioFileUri: Uri? = null

    fun setRecordSource(source: String) {
        recordSource = source
    }

    /**
     * Only the UI state changes; the audioFileUri field, shadowed by this parameter, stays as it
     * was.
     */
    fun setAudioFile(audioFileUri: Uri?) {
        uiState.value = VoiceRecordUiState.VoiceRecordUiStateRecording(audioFileUri)
    }

    fun startRecording(filesDir: File) {
        // Calls in any other state start a new recording, always into the same file name under
        // filesDir.
        if (uiState.value == VoiceRecordUiState.Recording) return

        // The file is opened before the microphone starts, so the first PCM callback already has a
        // writer.
        val writer = AudioFileWriter(File(filesDir, RECORD_FILE_NAME))
        try {
            writer.open()
        } catch (e: IOException) {
            Logger2.error(TAG, "create recording file failed", e)
            reportMicError()
            return
        }
        audioFileWriter = writer

        val result = YLDeviceModule.startRecordingMicrophone(object : MicrophoneRecordingCallback {
            override fun onMicrophoneRecordedPcmData(data: ByteArray, length: Int) {
                // The callback buffer can be longer than the valid data; with data.size 4096 and
                // length 1280, only the first 1280 bytes are written.
                writePcmData(if (length < data.size) data.copyOf(length) else data)
            }

            override fun onMicrophoneRecordedAacData(aacData: ByteArray, offset: Int, length: Int) {
            }

            override fun onMicrophoneRecordedIsacData(isacData: ByteArray, offset: Int, length: Int) {
            }

            override fun onMicrophoneRecordedOpusData(opusData: ByteArray, offset: Int, length: Int) {
            }

            override fun onNoSpeechTimeoutEvent() {
            }
        })

        // A negative result means the microphone did not start; the open file is closed and
        // dropped, and the state is not changed.
        if (result < 0) {
            Logger2.warning(TAG, "startRecordingMicrophone fail, result: $result")
            reportMicError()
            closeRecordingFile()
            return
        }

        // Set only on a successful start; stopRecording measures the duration from it.
        recordStartTime = System.currentTimeMillis()
        uiState.value = VoiceRecordUiState.Recording
    }

    fun stopRecording(finishReason: FinishRecordingReason) {
        if (uiState.value != VoiceRecordUiState.Recording) return
        // Other skips the StopClick event. Starting at 10000 ms and stopping at 25500 ms gives
        // record_duration "15500"; the clamp keeps it at 0 if the clock moved backwards.
        if (finishReason != FinishRecordingReason.Other) {
            val duration = (System.currentTimeMillis() - recordStartTime).coerceAtLeast(0L)
            trackEvent(
                "/click/voiceRecordPage/StopClick",
                mapOf(
                    "is_timeout" to (finishReason == FinishRecordingReason.Timeout).toString(),
                    "record_duration" to duration.toString(),
                )
            )
        }
        YLDeviceModule.stopRecordingMicrophone()
        val writer = audioFileWriter
        if (writer == null) return
        try {
            writer.finish()
            // The true flag marks a recording that has just finished; resetRecordingFlag clears
            // it. The finally block drops the writer whether finish succeeded or failed.
            uiState.value = VoiceRecordUiState.VoiceRecordUiStateRecording(Uri.fromFile(writer.file), true)
        } catch (e: IOException) {
            Logger2.error(TAG, "finish recording file failed", e)
            uiState.value = VoiceRecordUiState.Idle
        } finally {
            audioFileWriter = null
        }
    }

    fun resetRecordingFlag() {
        // Any other state, or a flag already false, is left untouched.
        val currentState = uiState.value as? VoiceRecordUiState.VoiceRecordUiStateRecording
        if (currentState != null && currentState.recordingFlag) {
            uiState.value = currentState.copy(recordingFlag = false)
        }
    }

    fun createDeviceModule() {
        // A negative result is only logged; no state or event changes.
        val result = YLDeviceModule.CreateDeviceModule(AudioRecordingListener())
        if (result < 0) {
            Logger2.warning(TAG, "create device module failed: result=$result")
        }
    }

    fun destroyDeviceModule() {
        // Only the microphone is stopped here; the open file is neither finished nor closed, and
        // the state stays as it is.
        if (uiState.value == VoiceRecordUiState.Recording) {
            YLDeviceModule.stopRecordingMicrophone()
        }
        val result = YLDeviceModule.DestroyDeviceModule()
        if (result < 0) {
            Logger2.warning(TAG, "destroy device module failed: result=$result")
        }
    }

    /**
     * Returns true only when an upload coroutine is launched; the outcome arrives later as a
     * RecordingFinished event. It returns false while a save is running, outside the review state,
     * or when the file is missing, reporting UploadFailed in that last case.
     */
    fun saveVoice(): Boolean {
        if (uploadJob?.isActive == true) return false
        val currentState = uiState.value as? VoiceRecordUiState.VoiceRecordUiStateRecording ?: return false
        val uri = currentState.uri
        // The Uri must be a path-backed Uri naming an existing regular file, such as the one built
        // by stopRecording.
        val voiceFile = uri?.path?.let { File(it) }?.takeIf { it.isFile }
        if (voiceFile == null) {
            logUploadFailure(FailReason.UploadFailed, IllegalStateException("invalid audio file uri: $uri"))
            reportSaveResult(false, FailReason.UploadFailed)
            return false
        }
        uploadJob = viewModelScope.launch {
            try {
                val uploadId = uploadVoiceFileWithRetry(voiceFile)
                if (uploadId == null) {
                    reportSaveResult(false, FailReason.UploadFailed)
                    return@launch
                }
                when (val result = updateVoiceResultWithRetry(uploadId)) {
                    is UploadResult.Success -> {
                        // Stored only after both stages succeed, which makes
                        // isCurrentAudioSelected true for this recording.
                        audioFileUri = uri
                        markVoiceCollected()
                        reportSaveResult(true, warning = result.warning)
                    }
                    is UploadResult.Failure -> reportSaveResult(false, result.reason)
                }
            } finally {
                // Runs on cancellation too, so a later saveVoice is not blocked.
                uploadJob = null
            }
        }
        return true
    }

    // The repository reports failures as a failed Result; any other thrown error counts as a failed attempt too.
    private suspend fun uploadVoiceFileWithRetry(voiceFile: File): String? {
        // Each of the MAX_RETRY_COUNT attempts is logged on failure. CancellationException is
        // rethrown, so retryRecording's cancel ends the loop without reporting a result.
        repeat(MAX_RETRY_COUNT) {
            val result = try {
                repository.uploadVoiceFile(voiceFile)
            } catch (exception: CancellationException) {
                throw exception
            } catch (throwable: Throwable) {
                Result.failure(throwable)
            }
            val failure = result.exceptionOrNull()
            if (failure == null) {
                return result.getOrNull()
            }
            logUploadFailure(FailReason.UploadFailed, failure)
        }
        return null
    }

    private suspend fun updateVoiceResultWithRetry(uploadId: String): UploadResult {
        // Status 10000 ends at once with a quality-check failure, and 10001 ends as a success
        // carrying a warning; neither is retried. Any other failure is logged and tried again, and
        // after the last attempt the result is UpdateFailed.
        repeat(MAX_RETRY_COUNT) {
            val result = try {
                repository.updateVoice(uploadId)
            } catch (exception: CancellationException) {
                throw exception
            } catch (throwable: Throwable) {
                Result.failure(throwable)
            }
            val failure = result.exceptionOrNull() ?: return UploadResult.Success()
            val aries = failure as? AriesApiException
            if (aries?.statusCode == STATUS_VOICE_QUALITY_CHECK_FAIL) {
                return parseQualityCheckFailure(aries)
            }
            if (aries?.statusCode == STATUS_ADULT_VOICE_DETECTED) {
                return parseAdultVoiceWarning(aries)
            }
            logUploadFailure(FailReason.UpdateFailed, failure)
        }
        return UploadResult.Failure(FailReason.UpdateFailed)
    }

    fun reportSaveResult(isSuccess: Boolean, failReason: FailReason? = null, warning: UploadWarning? = null) {
        // The reason becomes a short text for tracking, and a null reason becomes an empty
        // fail_reason.
        val failReasonText = when (failReason) {
            FailReason.UploadFailed -> "upload_fail"
            FailReason.UpdateFailed -> "update_fail"
            is FailReason.QualityCheckFailed -> "quality_check_fail"
            null -> ""
        }
        trackEvent(
            "/event/voiceRecordPage/SaveResult",
            mapOf(
                "save_result" to isSuccess.toString(),
                "fail_reason" to failReasonText,
            )
        )
        sendEvent(VoiceRecordEvent.RecordingFinished(isSuccess, failReason, warning))
    }

    fun isCurrentAudioSelected(): Boolean {
        val currentState = uiState.value as? VoiceRecordUiState.VoiceRecordUiStateRecording ?: return false
        // Both Uris must be non-null and equal, so nothing counts as selected before a successful
        // save.
        return currentState.uri != null && audioFileUri == currentState.uri
    }

    internal fun reportMicError() {
        trackEvent("/expose/voiceRecordPage/micErrorExpose", mapOf("error_reason" to "enable_fail"))
        sendEvent(VoiceRecordEvent.StartRecordingFailed)
    }

    fun retryRecording(popupSource: String? = null) {
        // Works only from the review state. Cancelling uploadJob stops any running save before the
        // selection is cleared and the state returns to Idle.
        if (uiState.value !is VoiceRecordUiState.VoiceRecordUiStateRecording) return
        retryCount++
        val params = mutableMapOf("retry_count" to retryCount.toString())
        popupSource?.let { params["popup_source"] = it }
        trackEvent("/click/voiceRecordPage/RetryClick", params)
        uploadJob?.cancel()
        audioFileUri = null
        uiState.value = VoiceRecordUiState.Idle
    }

    fun trackEvent(url: String, params: Map<String, String> = emptyMap()) {
        // Because the right-hand map wins in Map.plus, record_source always overrides a same-named
        // key in params.
        EventTracker.track(url, params + mapOf("record_source" to recordSource))
    }

    private fun writePcmData(pcmData: ByteArray) {
        try {
            audioFileWriter?.write(pcmData)
        } catch (e: IOException) {
            // Once recording is no longer in progress, a write failure is only logged.
            if (uiState.value != VoiceRecordUiState.Recording) {
                Logger2.error(TAG, "write recording file failed after recording stopped", e)
                return
            }
            Logger2.error(TAG, "write recording file failed", e)
            // During recording, a write failure stops the microphone, closes the file, returns to
            // Idle and reports a microphone error.
            YLDeviceModule.stopRecordingMicrophone()
            closeRecordingFile()
            uiState.value = VoiceRecordUiState.Idle
            reportMicError()
        }
    }

    private fun closeRecordingFile() {
        // A close failure is only logged, and the writer is always dropped.
        val writer = audioFileWriter ?: return
        try {
            writer.close(true)
        } catch (e: IOException) {
            Logger2.error(TAG, "close recording file failed", e)
        } finally {
            audioFileWriter = null
        }
    }

    private fun parseAdultVoiceWarning(aries: AriesApiException): UploadResult {
        // If the data is missing or fails to parse, the save still counts as a success, just
        // without a warning.
        val data = try {
            JsonUtils.parse(
                aries.data,
                AdultVoiceWarningData::class.java
            ) ?: error("adult voice warning response data is null")
        } catch (throwable: Throwable) {
            Logger2.error(TAG, "parse adult voice warning response failed", throwable)
            return UploadResult.Success()
        }
        Logger2.debug(TAG, "adult voice detected: data=$data")
        return UploadResult.Success(UploadWarning.AdultVoiceWarning(data))
    }

    private fun parseQualityCheckFailure(aries: AriesApiException): UploadResult {
        // Missing or unparsable data falls back to a plain UpdateFailed instead of
        // QualityCheckFailed.
        val data = try {
            JsonUtils.parse(
                aries.data,
                QualityCheckFailResponseData::class.java
            ) ?: error("quality check failure response data is null")
        } catch (throwable: Throwable) {
            Logger2.error(TAG, "parse quality check failure response failed", throwable)
            return UploadResult.Failure(FailReason.UpdateFailed)
        }
        Logger2.debug(TAG, "voice quality check failed: data=$data")
        return UploadResult.Failure(FailReason.QualityCheckFailed(data))
    }

    private fun logUploadFailure(reason: FailReason, throwable: Throwable?) {
        Logger2.info(TAG, "voice upload failed: reason=$reason", throwable)
    }

    private fun markVoiceCollected() {
        // Without stored user info, nothing is marked or saved.
        val userInfo = UserInfoHolder.getUserInfo() ?: return
        userInfo.markVoiceCollected()
        UserInfoHolder.saveUserInfo(userInfo)
    }

    fun sendEvent(event: VoiceRecordEvent) {
        // Launching in viewModelScope lets non-suspending callers emit.
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    private class AudioRecordingListener : YLDeviceCallback {
        /**
         * Both device callbacks are left empty.
         */
        override fun onAudioRecordingStart() {
        }

        override fun onAudioRecordingStop() {
        }
    }

    companion object {
        private const val TAG = "VoiceRecordViewModel"
        private const val RECORD_FILE_NAME = "voice_collect.wav"
        /**
         * Each stage gets two attempts, so one save makes at most four repository calls.
         */
        private const val MAX_RETRY_COUNT = 2
        private const val STATUS_ADULT_VOICE_DETECTED = 10001
        private const val STATUS_VOICE_QUALITY_CHECK_FAIL = 10000
    }
}
