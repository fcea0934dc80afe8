/*
 * Either the stored voice's URL or a bare failure with no cause attached.
 */
package com.vallenix.horizon.voice_record

/**
 * The result of loading the user's stored voice.
 */
sealed class VoiceManageEvent {
    data class AudioLoaded(val url: String) : VoiceManageEvent()

    data object LoadFailed : VoiceManageEvent()
}
