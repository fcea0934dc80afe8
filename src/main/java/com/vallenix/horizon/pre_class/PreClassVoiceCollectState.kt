package com.vallenix.horizon.pre_class

/**
 * The voice collection's current step and how many saves the quality check has refused so far.
 */
data class PreClassVoiceCollectState(
    val step: PreClassVoiceCollectStep = PreClassVoiceCollectStep.Voice,
    val failureCount: Int = 0
)
