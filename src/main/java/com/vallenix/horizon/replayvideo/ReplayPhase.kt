/*
 * Only LoadingPhase carries data, so two loading phases compare equal only when their start
 * positions match.
 */
package com.vallenix.horizon.replayvideo

/**
 * Where the replay stands. LoadingPhase follows a playback error and holds the position a retry
 * starts from.
 */
sealed interface ReplayPhase {
    /** Loaded, waiting for the first start. */
    data object ReadyPhase : ReplayPhase
    data object PlayingPhase : ReplayPhase
    data object CompletedPhase : ReplayPhase
    data class LoadingPhase(val startPositionMs: Long) : ReplayPhase
}
