/*
 * Enumerates the three ways a voice recording can be finished.
 */
package com.vallenix.horizon.voice_record

enum class FinishRecordingReason {
    Manual,
    Timeout,
    Other
}
