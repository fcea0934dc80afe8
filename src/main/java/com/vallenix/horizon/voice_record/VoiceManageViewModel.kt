/*
 * Fetches the user's existing voice audio URL through the repository and reports the outcome to
 * the UI. A loading state flow blocks overlapping requests. Each result is emitted once as a
 * VoiceManageEvent: AudioLoaded for a non-blank URL, LoadFailed otherwise.
 */
package com.vallenix.horizon.voice_record

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.horizon.voice_record.repository.VoiceRecordRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger2

class VoiceManageViewModel : ViewModel() {
    private val repository = VoiceRecordRepository()

    private val loading = MutableStateFlow(false)

    val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()

    /**
     * With no replay or extra buffer, an event emitted while nothing collects is dropped.
     */
    private val eventFlow = MutableSharedFlow<VoiceManageEvent>()
    val events: SharedFlow<VoiceManageEvent> = eventFlow.asSharedFlow()

    fun loadUserVoice() {
        // The flag is set before launching, so a repeat call during a request returns at once.
        if (loading.value) {
            return
        }
        loading.value = true
        viewModelScope.launch {
            val result = repository.getVoiceAudioUrl()
            loading.value = false
            val audioUrl = result.getOrNull()
            if (audioUrl.isNullOrBlank()) {
                // A failed Result gives request_fail, and a successful but null or blank URL gives
                // empty_url.
                val reason = if (result.isFailure) "request_fail" else "empty_url"
                Logger2.e(
                    LOG_TAG,
                    "load existing voice failed: reason=$reason, audioUrl=$audioUrl",
                    result.exceptionOrNull()
                )
                eventFlow.emit(VoiceManageEvent.LoadFailed)
            } else {
                eventFlow.emit(VoiceManageEvent.AudioLoaded(audioUrl))
            }
        }
    }

    companion object {
        private const val LOG_TAG = "VoiceManageViewModel"
    }
}
