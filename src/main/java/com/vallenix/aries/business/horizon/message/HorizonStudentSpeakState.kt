/*
 * Speak-state kinds, each bound to a fixed Int code, with zero meaning unknown.
 */
package com.vallenix.aries.business.horizon.message

enum class HorizonStudentSpeakState(val value: Int) {
    SPEAK_UNKNOWN(0),
    SPEAK_BREAK(1),
    SPEAK_START(2),
    SPEAK_END(3),
    BACK_CHANNEL(4),
    VAD_START(5),
    VAD_END(6)
}
