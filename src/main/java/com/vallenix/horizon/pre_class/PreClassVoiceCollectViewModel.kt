/*
 * Holds the current step and failure count as a StateFlow and sends navigation as one-shot actions
 * on a SharedFlow. Moving forward past the last step emits StartClass, and moving back from the
 * first step emits CloseActivity.
 */
package com.vallenix.horizon.pre_class

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.horizon.voice_record.FailReason
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tracking.EventTracker

class PreClassVoiceCollectViewModel : ViewModel() {

  companion object

  private val mutableState = MutableStateFlow(PreClassVoiceCollectState())
  val state = mutableState.asStateFlow()

  private val mutableActions = MutableSharedFlow<PreClassVoiceCollectAction>()
  val actions = mutableActions.asSharedFlow()

  /**
   * Set once the class start is emitted so that later advance calls are ignored; nothing shown
   * resets it.
   */
  var classStarting = false

  /**
   * Only quality-check failures are counted; other failures return SaveFailed without changing the
   * count. For example, the third quality failure raises the count to 3 and returns
   * QualityCheckNoAudio instead of the reasons.
   */
  fun handleFailure(failReason: FailReason?): PreClassVoiceSubmitResult {
    if (failReason !is FailReason.QualityCheckFailed) {
      return PreClassVoiceSubmitResult.SaveFailed
    }
    val failureCount = state.value.failureCount + 1
    mutableState.value = state.value.copy(failureCount = failureCount)
    return if (failureCount >= 3) {
      PreClassVoiceSubmitResult.QualityCheckNoAudio
    } else {
      PreClassVoiceSubmitResult.QualityCheckFailed(failReason.reasons)
    }
  }

  fun advanceStep(currentStep: PreClassVoiceCollectStep) {
    val step = state.value.step
    // A call for a step other than the current one is ignored, so a repeated call from the same
    // step cannot skip ahead two steps.
    if (step != currentStep || classStarting) return
    val values = PreClassVoiceCollectStep.entries
    if (step == values.last()) {
      classStarting = true
      viewModelScope.launch {
        mutableActions.emit(PreClassVoiceCollectAction.StartClass)
      }
      return
    }
    mutableState.value = state.value.copy(step = values[step.ordinal + 1])
  }

  fun previousStepOrCloseActivity() {
    EventTracker.track(
      "/click/voiceRecordPage/back",
      mapOf("step" to state.value.step.frogStep),
    )
    val values = PreClassVoiceCollectStep.entries
    // Every back press is tracked before this branch, including the one that closes the activity.
    if (state.value.step == values.first()) {
      viewModelScope.launch {
        mutableActions.emit(PreClassVoiceCollectAction.CloseActivity)
      }
      return
    }
    mutableState.value = state.value.copy(step = values[state.value.step.ordinal - 1])
  }
}
